/*
 * Callback contract for the lifecycle of a splash ad, from request through show and click to the
 * ways it can end; every event carries the ad's trace info.
 */
package ad.common.data.activity;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public interface SplashAdListener {
    void onAdClicked(AdTraceInfo traceInfo);

    void onAdShown(AdTraceInfo traceInfo);

    void onAdDismissed(AdTraceInfo traceInfo);

    void onAdSkipped(AdTraceInfo traceInfo);

    void onAdTimeout(AdTraceInfo traceInfo);

    void onAdRequest(AdTraceInfo traceInfo);

    void onAdError(AdErrorInfo errorInfo, AdTraceInfo traceInfo);
}
