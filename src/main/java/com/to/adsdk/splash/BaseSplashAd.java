/*
 * Abstract base for waterfall splash ads: subclasses expose their underlying ad object and show it
 * into a container.
 */
package com.to.adsdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.to.adsdk.AdWaterfall;
import com.to.adsdk.base.AdWrapBase;

public abstract class BaseSplashAd<T> extends AdWrapBase {

  public BaseSplashAd(AdWaterfall source) {
    super(source);
  }

  public abstract T getAd();

  public abstract void show(Activity activity, ViewGroup container);
}
