/*
 * Callback contract for one ad load: a request notice, a failure with its error info, and a
 * success carrying the ad and whether it came from the local cache.
 */
package com.to.adsdk.ad.loader;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public interface AdLoadListener<T> {
    /**
     * 广告请求
     */
    void onAdRequest(AdTraceInfo info);

    /**
     * 广告加载失败
     */
    void onAdError(AdErrorInfo adError, AdTraceInfo info);

    /**
     * 广告加载成功
     *
     * @param reload 是否为本地缓存加载，true表示本地缓存加载
     */
    void onAdLoaded(T adWrapBase, AdTraceInfo info, boolean reload);
}
