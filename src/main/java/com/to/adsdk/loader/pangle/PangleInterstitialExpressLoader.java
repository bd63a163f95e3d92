/*
 * Loads one interstitial express ad from TTAdSdk and hands it to the listener wrapped as
 * PangleNativeExpressAd. initLoader passes the waterfall entry and listener to AdManager.fetchAd.
 * doLoad builds the slot from the position, asks TTAdNative for an interaction express ad, and
 * relays the SDK's error or load callback to the listener with a trace record from buildAdInfo.
 */
package com.to.adsdk.loader.pangle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.fullscreen.PangleNativeExpressAd;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.base.common.DensityUtil;
import com.to.base.common.LogUtil;

import ad.common.data.AdErrorInfo;

import java.util.List;

public class PangleInterstitialExpressLoader extends PangleBaseLoader<PangleNativeExpressAd> {


    private final static String TAG = "ToTTInterstitialExpressAdLoader";

    public PangleInterstitialExpressLoader(Context context, AdWaterfall adConfig, AdLoadListener<PangleNativeExpressAd> listener) {
        super(context, adConfig, listener);
    }


    @Override
    protected void initLoader(Context context, AdWaterfall adWaterfall, AdLoadListener loadListener) {
        AdManager.getInstance().fetchAd(context, adWaterfall, loadListener);
    }

    @Override
    protected void doLoad(@NonNull AdLoadListener listener) {
        // The express view is sized to the full screen from DensityUtil, and only one ad is
        // requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getPosition())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtil.getScreenSize(DensityUtil.WIDTH), DensityUtil.getScreenSize(DensityUtil.HEIGHT))
                .setImageAcceptedSize(640, 320)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.e("ToSdk", TAG, "loadInteractionExpressAd onAdError", code, message, getPosition());
                // SDK errors become an AdErrorInfo with type 3 and the numeric code turned into a
                // string.
                listener.onAdError(new AdErrorInfo(3, String.valueOf(code), message), buildAdInfo());
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns without calling the listener, so neither onAdLoaded
                // nor onAdError follows.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                LogUtil.d("ToSdk", TAG, "loadInteractionExpressAd onNativeExpressAdLoad", getPosition());
                // Only the first ad in the list is wrapped and delivered.
                TTNativeExpressAd ttNativeExpressAd = ads.get(0);
                listener.onAdLoaded(new PangleNativeExpressAd(adConfig, ttNativeExpressAd), buildAdInfo(), false);
            }
        });

        // onAdRequest is sent after the SDK load has been started, with its own fresh trace
        // record.
        listener.onAdRequest(buildAdInfo());
    }
}
