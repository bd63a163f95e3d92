/*
 * Loads a TA interstitial ad using the same steps as the banner loader. A TaInterstitialAd wrap is
 * created first, the TAInterstitialAd is attached to it, the load starts and the request is
 * reported. The load callback forwards either the wrap with trace info from its TAAdInfo, or the
 * converted error with config-only trace info.
 */
package com.to.adsdk.loader.tasdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.TAAdLoadListener;
import com.tasdk.api.interstitial.TAInterstitialAd;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.fullscreen.TaInterstitialAd;
import com.to.base.common.LogUtil;

import ad.common.data.AdErrorInfo;

/**
 * TA插屏广告加载器
 */
public class TAInterstitialAdLoader extends TaAdLoaderBase<TaInterstitialAd> {

    public TAInterstitialAdLoader(Context context, AdWaterfall adWaterfall, AdLoadListener<TaInterstitialAd> adLoadListener) {
        super(context, adWaterfall, adLoadListener);
    }
    private static final String TAG = "ToTAInterstitialAdLoader";

    @Override
    protected void doLoad(@NonNull final AdLoadListener listener) {
        String preferredId = adConfig.getPreferredId();
        // The wrap is built before the ad because the ad's listener, passed to its constructor,
        // captures it.
        final TaInterstitialAd taInterstitialAd = new TaInterstitialAd(adConfig);
        TAInterstitialAd ad = new TAInterstitialAd(context, preferredId, new TAAdLoadListener() {
            @Override
            public void onAdLoaded(TAAdInfo adInfo) {
                listener.onAdLoaded(taInterstitialAd, wrapAdInfo(adInfo), false);
            }

            @Override
            public void onAdError(TAAdError tAdError) {
                LogUtil.error("ToSdk", TAG, "loadAdFromPlatform onAdError", tAdError, getPosition());
                listener.onAdError(new AdErrorInfo(tAdError), getDefaultAdInfo());
            }
        });
        // The ad is attached before loadAd() so the wrap delivered by onAdLoaded already holds it.
        taInterstitialAd.setTaInterstitial(ad);
        ad.loadAd();
        // This is reported right after the load starts, not when it finishes, and uses config-only
        // trace info.
        listener.onAdRequest(getDefaultAdInfo());
    }

    @Override
    protected void initLoader(Context context, AdWaterfall adWaterfall, AdLoadListener adLoadListener) {
        AdManager.getInstance().fetchAd(context, adWaterfall, adLoadListener);
    }
}
