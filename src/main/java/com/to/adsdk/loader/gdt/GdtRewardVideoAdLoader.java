/*
 * Loads a rewarded video through RewardVideoAD and relays the SDK's lifecycle callbacks to a
 * QqRewardAd wrapper. The wrapper and one AdTraceInfo are created first and captured by the
 * anonymous listener. Load success goes to the AdLoadListener, while show, expose, click,
 * completion, reward and close events go to the wrapper with that same trace object. Before
 * loading, the wrapper is linked to the SDK object and server-side verification options are set.
 * The request is then reported.
 */
package com.to.adsdk.loader.gdt;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.rewardvideo.QqRewardAd;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.base.common.LogUtil;
import com.to.base.network2.SdkApiClient;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

import java.util.Map;

public class GdtRewardVideoAdLoader extends GdtAdLoader<QqRewardAd> {

    private static final String TAG = "ToGDTRewardVideoAdLoader";

    public GdtRewardVideoAdLoader(Context context, AdWaterfall config, AdLoadListener listener) {
        super(context, config, listener);
    }

    @Override
    protected void doLoad(@NonNull AdLoadListener listener) {
        // Created before the SDK object so the callbacks below can capture it and report playback
        // events to it after it has been handed out.
        QqRewardAd rewardAd = new QqRewardAd(adConfig);
        // Computed once so every lifecycle event of this ad shares one trace object, unlike
        // onError, which builds its own.
        AdTraceInfo adTraceInfo = getAdConfig();
        // The listener is fixed at construction, so each doLoad call gets its own RewardVideoAD
        // and wrapper.
        RewardVideoAD rewardVideoAD = new RewardVideoAD(context, getPosition(),
                new RewardVideoADListener() {
                    // ---------------------奖励广告开始----------------------
                    @Override
                    public void onADLoad() {
                        // 奖励广告加载完成
                        LogUtil.i("ToSdk", TAG, "loadRewardVideoAd onRewardVideoAdLoad", getPosition());
                        // The wrapper is handed out here, and later show, play and reward
                        // callbacks update that same instance.
                        listener.onAdLoaded(rewardAd, adTraceInfo, false);
                    }

                    @Override
                    public void onVideoCached() {
                        // 视频缓存完成
                    }

                    // The SDK show event maps to onAdShow and expose maps to onPlayStart, so show
                    // is reported as separate from playback starting.
                    @Override
                    public void onADShow() {
                        // 奖励广告展示成功
                        rewardAd.onAdShow(adTraceInfo);
                    }

                    @Override
                    public void onADExpose() {
                        // 奖励广告展示曝光
                        rewardAd.onPlayStart(adTraceInfo);
                    }

                    @Override
                    public void onADClick() {
                        // 奖励广告点击时调用
                        rewardAd.onPlayClicked(adTraceInfo);
                    }

                    @Override
                    public void onVideoComplete() {
                        // 视频播放完成
                        rewardAd.onPlayEnd(adTraceInfo);
                    }

                    // The SDK's map argument is not used; only the captured trace info goes to the
                    // wrapper.
                    @Override
                    public void onReward(Map<String, Object> map) {
                        // 发放奖励回调
                        rewardAd.onReward(adTraceInfo);
                    }

                    @Override
                    public void onADClose() {
                        // 奖励广告关闭时回调
                        rewardAd.onClosed(adTraceInfo);
                    }

                    @Override
                    public void onError(AdError adError) {
                        // 广告请求失败
                        LogUtil.e("ToSdk", TAG, "loadRewardVideoAd onAdError",
                                adError.getErrorCode(), adError.getErrorMsg(), getPosition());
                        // The failure report calls getAdConfig again rather than reusing the
                        // captured adTraceInfo.
                        listener.onAdError(new AdErrorInfo(3,
                                String.valueOf(adError.getErrorCode()), adError.getErrorMsg()), getAdConfig());
                    }
                    // ---------------------奖励广告结束----------------------
                });
        // Linked before loadAD, so the wrapper already holds the SDK object when onADLoad hands it
        // to the listener.
        rewardAd.setQqAd(rewardVideoAD);
        // Verification data is set before loading. The user id is stringified whatever type
        // getUserId returns, and the custom data is trace JSON built from getSdkVersion.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(String.valueOf(SdkApiClient.getUserId()))
                .setCustomData(RewardAdBase.buildTraceJson(getSdkVersion()))
                .build());
        rewardVideoAD.loadAD(); // 加载广告
        // Reported immediately after loadAD is called, before onADLoad or onError is received.
        listener.onAdRequest(getAdConfig());
    }

    @Override
    protected void initLoader(Context context, AdWaterfall config, AdLoadListener listener) {
        // Reward videos start through AdManager.preloadAd, unlike the native loaders, which use
        // loadAd.
        AdManager.getInstance().preloadAd(context, config, listener);
    }
}
