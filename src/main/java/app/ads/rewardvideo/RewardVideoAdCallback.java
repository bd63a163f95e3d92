package app.ads.rewardvideo;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

/**
 * Load-stage callbacks. In onAdError the error comes first, unlike onPlayFailed.
 */
public interface RewardVideoAdCallback {
    void onAdLoaded(AdTraceInfo traceInfo);

    /**
     * 广告被点击
     *
     * @param data ad 相关数据
     */
    void onAdClicked(AdTraceInfo data);

    /**
     * 广告失败
     *
     * @param error 失败信息
     */
    void onAdError(AdErrorInfo error, AdTraceInfo traceInfo);

}
