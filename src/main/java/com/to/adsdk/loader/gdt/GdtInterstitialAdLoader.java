/*
 * Loads an interstitial by creating a GdtInterstitialAd that is given the listener directly, so
 * load results reach the caller from that object rather than from this class; this loader only
 * starts the load and reports the request.
 */
package com.to.adsdk.loader.gdt;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.fullscreen.GdtInterstitialAd;
import com.to.adsdk.ad.loader.AdLoadListener;

public class GdtInterstitialAdLoader extends GdtAdLoader<GdtInterstitialAd> {

    private static final String TAG = "ToGDTInterstitialAdLoader";

    public GdtInterstitialAdLoader(Context context, AdWaterfall config,
                                   AdLoadListener listener) {
        super(context, config, listener);
    }

    @Override
    protected void doLoad(@NonNull AdLoadListener listener) {
        // The context must be an Activity, or this cast throws ClassCastException before any
        // listener call.
        GdtInterstitialAd interstitialAd = new GdtInterstitialAd((Activity) context, adConfig, listener);
        interstitialAd.loadAd();
        // Reported right after the load is started, whatever its outcome.
        listener.onAdRequest(getAdConfig());
    }

    @Override
    protected void initLoader(Context context, AdWaterfall config, AdLoadListener listener) {
        // Interstitials start through AdManager.fetchAd, while the native loaders use loadAd.
        AdManager.getInstance().fetchAd(context, config, listener);
    }

}
