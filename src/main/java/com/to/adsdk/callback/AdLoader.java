/*
 * Two callbacks: loadAd takes AdErrorInfo and trace info, onLoadResult takes a loaded DrawAdWrap.
 */
package com.to.adsdk.callback;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import com.to.adsdk.draw.DrawAdWrap;

public interface AdLoader {

    void loadAd(AdErrorInfo info, AdTraceInfo traceInfo);

    void onLoadResult(DrawAdWrap drawAdWrap);
}
