/*
 * Loads a full-screen video ad from TTAdSdk for an interstitial slot and delivers it to the
 * listener wrapped as PangleFullScreenVideoAd. initLoader routes the waterfall entry and listener
 * to AdManager.fetchAd. doLoad builds a one-ad slot sized to the screen, calls
 * loadFullScreenVideoAd, and forwards the SDK result to the listener together with a trace record
 * from buildAdInfo.
 */
package com.to.adsdk.loader.pangle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.fullscreen.PangleFullScreenVideoAd;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.base.common.DensityUtil;
import com.to.base.common.LogUtil;

import ad.common.data.AdErrorInfo;

public class PangleInterstitialFullScreenLoader extends PangleBaseLoader<PangleFullScreenVideoAd> {


    private final static String TAG = "ToTTInterstitialFullScreenAdLoader";

    public PangleInterstitialFullScreenLoader(Context context, AdWaterfall adConfig, AdLoadListener listener) {
        super(context, adConfig, listener);
    }


    @Override
    protected void initLoader(Context context, AdWaterfall adWaterfall, AdLoadListener loadListener) {
        AdManager.getInstance().fetchAd(context, adWaterfall, loadListener);
    }

    @Override
    protected void doLoad(@NonNull AdLoadListener listener) {
        // Slot settings match the interstitial express loader: a screen-sized express view, a 640
        // by 320 image size and one ad.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getPosition())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtil.getScreenSize(DensityUtil.WIDTH), DensityUtil.getScreenSize(DensityUtil.HEIGHT))
                .setImageAcceptedSize(640, 320)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.e("ToSdk", TAG, "loadAdFromPlatform onAdError", code, message, getPosition());
                // SDK errors become an AdErrorInfo with type 3 and the numeric code turned into a
                // string.
                listener.onAdError(new AdErrorInfo(3, String.valueOf(code), message), buildAdInfo());
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtil.d("ToSdk", TAG, "loadAdFromPlatform onFullScreenVideoAdLoad", getPosition());
                // The ad arrives directly rather than in a list and is wrapped as it is.
                PangleFullScreenVideoAd wrap = new PangleFullScreenVideoAd(adConfig, ad);
                listener.onAdLoaded(wrap, buildAdInfo(), false);
            }

            // Both cache callbacks do nothing, so the listener is told when the ad loads, not when
            // its video is cached.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });

        // onAdRequest is sent after the SDK load has been started, with its own fresh trace
        // record.
        listener.onAdRequest(buildAdInfo());
    }
}
