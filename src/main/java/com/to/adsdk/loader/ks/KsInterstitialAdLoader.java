/*
 * Requests a full-screen video ad for the numeric position id and reports to the AdLoadListener.
 * The SDK listener is created inline, so each request has its own callbacks. The request, the
 * error and the success all carry trace info from buildLoadResult rather than details of the
 * returned ad. initLoader hands loading itself to AdManager.
 */
package com.to.adsdk.loader.ks;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.fullscreen.KsFullScreenVideoAdWrap;
import com.to.base.common.LogUtil;
import ad.common.data.AdErrorInfo;

import java.util.List;

/**
 * This loads through loadFullScreenVideoAd and wraps the result in KsFullScreenVideoAdWrap.
 */
public class KsInterstitialAdLoader extends BaseKsAdLoader<KsFullScreenVideoAdWrap> {
    private static final String tag = "ToKSInterstitialAdLoader";

    public KsInterstitialAdLoader(Context context, AdWaterfall adWaterfall, AdLoadListener listener) {
        super(context, adWaterfall, listener);
    }

    @Override
    protected void doLoad(@NonNull AdLoadListener listener) {

        KsScene scene = new KsScene.Builder(getKsPositionId()).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                com.to.base.common.LogUtil.log("ToSdk", tag, "loadInterstitialAd", "onError", code, msg, getPosition());
                // The SDK's integer code is passed as a string along with its message. The first
                // argument is fixed at 3, the same as in the reward loader.
                listener.onAdError(new AdErrorInfo(3, String.valueOf(code), msg), buildLoadResult());
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                LogUtil.log("ToSdk", tag, "loadInterstitialAd", "onFullScreenVideoAdLoad");
                // Only a non-empty list reaches the listener, and only its first ad is wrapped. A
                // null or empty list produces no callback.
                if (adList != null && adList.size() > 0) {
                    KsFullScreenVideoAd ksFullScreenVideoAd = adList.get(0);
                    listener.onAdLoaded(new KsFullScreenVideoAdWrap(ksFullScreenVideoAd, adConfig), buildLoadResult(), false);
                }
            }

            @Override
            public void onRequestResult(int i) {

            }
        });
        // The request is reported once the load call has been issued, with the same kind of trace
        // info as the outcome callbacks.
        listener.onAdRequest(buildLoadResult());
    }

    @Override
    protected void initLoader(Context context, AdWaterfall adWaterfall, AdLoadListener listener) {
        AdManager.getInstance().fetchAd(context, adWaterfall, listener);
    }
}
