/*
 * Lifecycle callbacks for a displayed interstitial (show, click, video start, end or error, and
 * close), each receiving that ad's trace info.
 */
package app.ads.interstitial;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public interface InterstitialAdListener {

    void onClose(AdTraceInfo adTraceInfo);

    void onVideoEnd(AdTraceInfo adTraceInfo);

    void onClick(AdTraceInfo adTraceInfo);

    void onShow(AdTraceInfo adTraceInfo);

    void onVideoStart(AdTraceInfo adTraceInfo);

    void onVideoError(AdTraceInfo adTraceInfo, AdErrorInfo adErrorInfo);
}
