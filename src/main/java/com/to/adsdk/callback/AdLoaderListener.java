/*
 * Load-lifecycle callbacks tied to an AdTraceInfo; the completion callback also carries the
 * RewardAdBase and an isOneCaller flag.
 */
package com.to.adsdk.callback;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import com.to.adsdk.rewardvideo.RewardAdBase;

public interface AdLoaderListener {

    void onLoadStart(AdTraceInfo info);

    void onLoadComplete(RewardAdBase ad, AdTraceInfo info, boolean isOneCaller);

    void onLoadSuccess(AdErrorInfo errorInfo, AdTraceInfo info);
}
