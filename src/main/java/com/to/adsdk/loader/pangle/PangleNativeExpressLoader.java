/*
 * Loads one native express ad from TTAdSdk and delivers it to the listener wrapped as
 * TtNativeAdWrap. Unlike the interstitial loaders, initLoader routes through AdManager.loadAd. The
 * express view size comes from the waterfall entry's width and height rather than from the screen.
 * doLoad relays the SDK's error or load callback with a fresh trace record from buildAdInfo.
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
import com.to.adsdk.nativead.TtNativeAdWrap;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.base.common.LogUtil;

import ad.common.data.AdErrorInfo;

import java.util.List;

public class PangleNativeExpressLoader extends PangleBaseLoader<TtNativeAdWrap> {

    private final static String TAG = "ToTTNativeExpressAdLoader";

    public PangleNativeExpressLoader(Context context, AdWaterfall adConfig, AdLoadListener listener) {
        super(context, adConfig, listener);
    }


    @Override
    protected void initLoader(Context context, AdWaterfall adConfig, AdLoadListener listener) {
        AdManager.getInstance().loadAd(context, adConfig, listener);
    }

    @Override
    protected void doLoad(@NonNull AdLoadListener listener) {
        // Width and height come from adConfig, so each waterfall entry sets the requested express
        // size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getPosition())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adConfig.getWidth(), adConfig.getHeight())
                .setImageAcceptedSize(640, 320)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);


        LogUtil.d("ToSdk", TAG, "开始加载 原生广告", getPosition());
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.e("ToSdk", TAG, "loadNativeExpressAd onAdError", code, message, getPosition());
                // SDK errors become an AdErrorInfo with type 3 and the numeric code turned into a
                // string.
                listener.onAdError(new AdErrorInfo(3, String.valueOf(code), message), buildAdInfo());
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns without calling the listener, so no result follows
                // the request.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                LogUtil.d("ToSdk", TAG, "loadNativeExpressAd onNativeAdLoad", getPosition());
                // Only the first ad in the list is wrapped and delivered.
                TTNativeExpressAd ttNativeExpressAd = ads.get(0);
                listener.onAdLoaded(new TtNativeAdWrap(adConfig, ttNativeExpressAd), buildAdInfo(), false);
            }
        });

        // onAdRequest is sent after the SDK load has been started, with its own fresh trace
        // record.
        listener.onAdRequest(buildAdInfo());
    }

}
