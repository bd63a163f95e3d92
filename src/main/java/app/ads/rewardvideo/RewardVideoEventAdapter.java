/*
 * Base class whose methods all have empty bodies, so a subclass overrides only the events it
 * needs. RewardVideoAdWrapper calls the playback ones (click, show, start, reward, close, end,
 * failure) as its reward ad reports them. It delivers onClosed at most once per wrapper.
 */
package app.ads.rewardvideo;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public class RewardVideoEventAdapter {
    public void onAdRequest(AdTraceInfo info) {
    }

    /**
     * 视频广告被点击
     *
     * @param rewardVideoInfo 视频广告相关数据
     */
    public void onPlayClicked(AdTraceInfo rewardVideoInfo) {
    }

    public void onAdShow(AdTraceInfo info) {
    }

    public void onPlayStart(AdTraceInfo info) {
    }

    /**
     * 视频播放达到激励条件回调
     *
     * @param rewardVideoInfo 视频广告相关数据
     */
    public void onReward(AdTraceInfo rewardVideoInfo) {
    }

    /**
     * 视频广告播放关闭回调，一个视频广告对象只会调用一次
     *
     * @param rewardVideoInfo 视频广告相关数据
     */
    public void onClosed(AdTraceInfo rewardVideoInfo) {
    }

    public void onAdLoaded(RewardVideoAdWrapper ad, AdTraceInfo info, boolean result) {

    }

    /**
     * 视频广告播放结束
     *
     * @param info 广告相关数据
     */
    public void onPlayEnd(AdTraceInfo info) {
    }

    /**
     * 视频播放失败回调
     */
    public void onPlayFailed(AdTraceInfo info, AdErrorInfo error) {
    }

    public void onAdError(AdErrorInfo error, AdTraceInfo info) {
    }
}
