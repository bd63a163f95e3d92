/*
 * Holds no ad yet always reports itself valid. Its show displays nothing and immediately calls
 * onClose with a result built from the app and slot ids.
 */
package com.to.adsdk.fullscreen;

import android.app.Activity;

import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.AdResultFactory;

import app.ads.interstitial.InterstitialAdListener;

public class NoopInterstitialAd extends FullScreenAd {

  public NoopInterstitialAd(AdWaterfall source) {
    super(source);
  }

  @Override
  public void show(Activity activity, InterstitialAdListener listener) {
    if (listener != null) {
      listener.onClose(AdResultFactory.buildResult(getAppId(), getSlotId()));
    }
  }

  @Override
  public boolean isValid() {
    return true;
  }
}
