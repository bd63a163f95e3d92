/*
 * Overloaded onShowResult: implementations receive either an AdErrorInfo or a BannerAdWrap, each
 * with trace info.
 */
package com.to.adsdk.callback;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import com.to.adsdk.banner.BannerAdWrap;

public interface AdShowCallback {

    void onShowResult(AdErrorInfo error, AdTraceInfo traceInfo);

    void onShowResult(BannerAdWrap ad, AdTraceInfo adTraceInfo);
}
