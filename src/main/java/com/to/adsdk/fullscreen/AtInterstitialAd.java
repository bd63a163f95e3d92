/*
 * Wraps a ready AnyThink interstitial so callers can check readiness, show it, and receive show,
 * click, close and video callbacks through an InterstitialAdListener. show stores the listener,
 * and the public on* methods forward events to it, so those methods reach a listener only after
 * show has run. Each forwarded event carries a trace result that AnythinkAdLoader builds from the
 * waterfall source and the SDK's ad info. Show, click and close also report an event id through
 * the same loader.
 */
package com.to.adsdk.fullscreen;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.AnythinkAdLoader;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.interstitial.InterstitialAdListener;

public class AtInterstitialAd extends FullScreenAd {

  private ATInterstitial atInterstitial;

  private InterstitialAdListener listener;

  public AtInterstitialAd(ATInterstitial atInterstitial,
      AdWaterfall source) {
    super(source);
    this.atInterstitial = atInterstitial;
  }

  public ATInterstitial getAtInterstitial() {
    return atInterstitial;
  }

  private AdTraceInfo buildAdResult(ATAdInfo adInfo) {
    return AnythinkAdLoader.getInstance().buildAdResult(source, adInfo);
  }

  @Override
  public boolean isValid() {
    return atInterstitial != null && atInterstitial.isAdReady();
  }

  public void onAdLeft(ATAdInfo adInfo) {
    if (listener != null) {
      listener.onVideoEnd(buildAdResult(adInfo));
    }
  }

  public void onShow(ATAdInfo atAdInfo) {
    AdTraceInfo ad = buildAdResult(atAdInfo);
    if (listener != null) {
      listener.onShow(ad);
    }
    reportEvent("9000000041", atAdInfo);
  }

  public void onClose(ATAdInfo adInfo) {
    // The close event is reported before the listener is notified, whereas onShow and onClick
    // notify the listener first and report afterwards.
    reportEvent("9000000043", adInfo);
    if (listener != null) {
      listener.onClose(buildAdResult(adInfo));
    }
  }

  public void onVideoStart(ATAdInfo adInfo) {
    if (listener != null) {
      listener.onVideoStart(buildAdResult(adInfo));
    }
  }

  @Override
  public void show(Activity activity, InterstitialAdListener listener) {
    this.listener = listener;
    // Readiness is checked again here rather than relying on an earlier isValid call. A missing or
    // unready ad produces onVideoError with a null ad info instead of a show call.
    if (atInterstitial != null && atInterstitial.isAdReady()) {
      atInterstitial.show(activity);
    } else if (listener != null) {
      listener.onVideoError(buildAdResult(null),
          new AdErrorInfo(1, String.valueOf(-9992),
              "ad not ready"));
    }
  }

  public void onClick(ATAdInfo adInfo) {
    if (listener != null) {
      listener.onClick(buildAdResult(adInfo));
    }
    reportEvent("9000000042", adInfo);
  }

  public void onVideoError(AdError error) {
    if (listener != null) {
      listener.onVideoError(buildAdResult(null), new AdErrorInfo(error));
    }
  }

  public void reportEvent(String eid, ATAdInfo atAdInfo) {
    AnythinkAdLoader.getInstance().reportStart(eid, "13", source, atAdInfo);
  }

}
