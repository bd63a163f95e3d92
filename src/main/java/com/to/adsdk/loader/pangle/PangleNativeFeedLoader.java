/*
 * Loads one feed ad from TTAdSdk and delivers it wrapped as TtFeedAdWrap, which also receives the
 * context. initLoader routes through AdManager.loadAd. doLoad requests a single ad with an image
 * size but no express view size, then relays the SDK result with a fresh trace record from
 * buildAdInfo.
 */
package com.to.adsdk.loader.pangle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.nativead.TtFeedAdWrap;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.base.common.LogUtil;

import ad.common.data.AdErrorInfo;

import java.util.List;

public class PangleNativeFeedLoader extends PangleBaseLoader<TtFeedAdWrap> {

    private final static String TAG = "ToTTNativeFeedAdLoader";

    public PangleNativeFeedLoader(Context context, AdWaterfall adConfig, AdLoadListener listener) {
        super(context, adConfig, listener);
    }


    @Override
    protected void initLoader(Context context, AdWaterfall adConfig, AdLoadListener listener) {
        AdManager.getInstance().loadAd(context, adConfig, listener);
    }



    @Override
    protected void doLoad(@NonNull AdLoadListener listener) {
        // No express size is set here, only the 640 by 320 image size and a count of one.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getPosition())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.e("ToSdk", TAG, "loadFeedAd onAdError", code, message, getPosition());
                // SDK errors become an AdErrorInfo with type 3 and the numeric code turned into a
                // string.
                listener.onAdError(new AdErrorInfo(3, String.valueOf(code), message), buildAdInfo());
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // The load is logged before the list check, so an empty result still logs but then
                // returns without calling the listener.
                LogUtil.i("ToSdk", TAG, "loadFeedAd onFeedAdLoad", getPosition());
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // Only the first ad is used, and the loader's context is passed into its wrapper.
                TTFeedAd ad = ads.get(0);
                listener.onAdLoaded(new TtFeedAdWrap(context, adConfig, ad), buildAdInfo(), false);
            }
        });

        // onAdRequest is sent after the SDK load has been started, with its own fresh trace
        // record.
        listener.onAdRequest(buildAdInfo());
    }

}
