/*
 * Loads a reward video ad from TTAdSdk and delivers it to the listener wrapped as TtRewardAd.
 * Unlike the other loaders here, initLoader routes through AdManager.preloadAd. doLoad attaches
 * the current user id and a trace JSON built from the SDK version to the slot. It then relays the
 * SDK result with a fresh trace record from buildAdInfo.
 */
package com.to.adsdk.loader.pangle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.adsdk.rewardvideo.TtRewardAd;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.base.common.DensityUtil;
import com.to.base.common.LogUtil;
import com.to.base.network2.SdkApiClient;

import ad.common.data.AdErrorInfo;

public class PangleRewardVideoLoader extends PangleBaseLoader<TtRewardAd> {

    private final static String TAG = "ToTTRewardVideoAdLoader";

    public PangleRewardVideoLoader(Context context, AdWaterfall adConfig, AdLoadListener listener) {
        super(context, adConfig, listener);
    }


    @Override
    protected void initLoader(Context context, AdWaterfall adWaterfall, AdLoadListener loadListener) {
        AdManager.getInstance().preloadAd(context, adWaterfall, loadListener);
    }

    @Override
    protected void doLoad(@NonNull AdLoadListener loadListener) {
        // No ad count is set on this slot. The user id is the SdkApiClient value turned into a
        // string, the media extra comes from RewardAdBase.buildTraceJson, and orientation is fixed
        // at 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getPosition())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(DensityUtil.getScreenSize(DensityUtil.WIDTH), DensityUtil.getScreenSize(DensityUtil.HEIGHT))
                .setUserID(String.valueOf(SdkApiClient.getUserId()))
                .setMediaExtra(RewardAdBase.buildTraceJson(getSdkVersion()))
                .setOrientation(1)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.e("ToSdk", TAG, "loadAdFromPlatform onAdError", code, message, getPosition());
                // SDK errors become an AdErrorInfo with type 3 and the numeric code turned into a
                // string.
                loadListener.onAdError(new AdErrorInfo(3, String.valueOf(code), message), buildAdInfo());
            }

            // Both cache callbacks are empty, so delivery happens on load rather than once the
            // video is cached.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtil.d("ToSdk", TAG, "loadAdFromPlatform onRewardVideoAdLoad", getPosition());
                // This wrapper takes the SDK ad first and the waterfall entry second, the reverse
                // order of the other wrappers here.
                TtRewardAd wrap = new TtRewardAd(ad, adConfig);
                loadListener.onAdLoaded(wrap, buildAdInfo(), false);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
        // onAdRequest is sent after the SDK load has been started, with its own fresh trace
        // record.
        loadListener.onAdRequest(buildAdInfo());
    }
}
