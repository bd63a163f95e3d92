/*
 * Declares three trace-carrying entry points: one with error info, one binding a ToInterstitialAd,
 * and one for a plain event.
 */
package app.ads.interstitial;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public interface InterstitialAdHandle {

    void setListener(AdErrorInfo errorInfo, AdTraceInfo adTraceInfo);

    void attach(ToInterstitialAd ad, AdTraceInfo adTraceInfo);

    void onAdEvent(AdTraceInfo adTraceInfo);
}
