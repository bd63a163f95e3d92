/*
 * Playback events a RewardAdBase reports during show. RewardVideoAdWrapper implements it, logging
 * each event and passing it to its RewardVideoEventAdapter.
 */
package app.ads.rewardvideo;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public interface RewardVideoPlayListener {
    void onPlayClicked(AdTraceInfo data);

    void onAdShow(AdTraceInfo data);

    void onPlayStart(AdTraceInfo data);

    void onReward(AdTraceInfo data);

    void onClosed(AdTraceInfo data);

    void onPlayEnd(AdTraceInfo data);

    /**
     * 视频播放失败回调
     */
    void onPlayFailed(AdTraceInfo data, AdErrorInfo error);
}
