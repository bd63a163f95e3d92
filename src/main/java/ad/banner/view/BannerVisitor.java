/*
 * Declares two callbacks: one receives a banner controller with trace info, the other an error
 * with trace info.
 */
package ad.banner.view;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public interface BannerVisitor {

    void visitBannerView(BannerAdController bannerAdController, AdTraceInfo adTraceInfo);

    void visitBannerRouter(AdErrorInfo adErrorInfo, AdTraceInfo adTraceInfo);
}
