/*
 * Ad lifecycle callbacks for request, load, show, click, close and error, each with an
 * AdTraceInfo; only onAdLoaded also passes a BaseSplashAd.
 */
package com.to.adsdk.callback;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import com.to.adsdk.splash.BaseSplashAd;

public interface AdStatusListener {

    void onAdClose(AdTraceInfo info);

    void onAdShow(AdTraceInfo info);

    void onAdClick(AdTraceInfo info);

    void onAdError(AdErrorInfo error, AdTraceInfo info);

    void onAdLoaded(BaseSplashAd splashAd, AdTraceInfo info);

    void onAdRequest(AdTraceInfo info);
}
