/*
 * Abstract base for full-screen ads: each subclass takes an AdWaterfall, wraps one SDK ad object
 * and implements show to display it and report events to an InterstitialAdListener.
 */
package com.to.adsdk.fullscreen;

import android.app.Activity;

import app.ads.interstitial.InterstitialAdListener;

import com.to.adsdk.AdWaterfall;
import com.to.adsdk.base.AdWrapBase;

public abstract class FullScreenAd extends AdWrapBase {

    public interface AdStatusCallback {
        void onAdEvent();

        void onAdStatus();
    }

    public FullScreenAd(AdWaterfall source) {
        super(source);
    }

    public abstract void show(Activity activity, InterstitialAdListener listener);
}
