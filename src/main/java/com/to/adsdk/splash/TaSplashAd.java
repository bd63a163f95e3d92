/*
 * Wraps a TASplashAd for the waterfall. The four-argument constructor creates the ad with a load
 * listener. On load, that listener checks readiness and either notifies the callback or falls
 * through to the next waterfall source. load() passes the waterfall's width and height as extras
 * and starts loading. show() attaches an event listener that feeds the callback and the loader
 * reports, then displays the ad in the container.
 */
package com.to.adsdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.TAAdLoadListener;
import com.tasdk.api.splash.TASplashAd;
import com.tasdk.api.splash.TASplashAdEventListener;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.loader.TAAdLoader;
import com.to.base.common.LogUtil;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Listener callbacks are mapped: show to onAdShow, dismissal to onAdClose, click to onAdClick.
 */
public class TaSplashAd extends BaseSplashAd<TASplashAd> {
  /**
   * 日志的tag
   */
  private static final String TAG = "TASplashAdWrap";
  private TASplashAd splashAd;
  private AdStatusListener callback;
  private ViewGroup container;

  public TaSplashAd(AdWaterfall source, TASplashAd ad) {
    super(source);
    this.splashAd = ad;
  }

  @Override
  public boolean isValid() {
    // Readiness is delegated to the SDK's isAdReady.
    return splashAd.isAdReady();
  }

  public void load() {
    Map<String, Object> map = new HashMap<>();
    // Only positive sizes are sent; for example, width 720 with height 0 yields a map holding
    // size_width alone.
    if (source.getWidth() > 0) {
      map.put("size_width", source.getWidth());
    }
    if (source.getHeight() > 0) {
      map.put("size_height", source.getHeight());
    }
    splashAd.setExtra(map);
    splashAd.loadAd();
    TAAdLoader.getInstance().reportEvent("9000000038", "10", source, null);
  }

  @Override
  public TASplashAd getAd() {
    return splashAd;
  }

  private AdTraceInfo buildAdInfo(TAAdInfo adInfo) {
    // adInfo may be null, as it is in the load listener and on the not-ready path.
    return TAAdLoader.getInstance().buildAdRequest(source, adInfo);
  }

  @Override
  public void show(Activity activity, ViewGroup container) {
    if (activity == null || activity.isFinishing()) {
      return;
    }
    if (isValid()) {
      this.container = container;
      // A new event listener is attached on each successful show, just before display.
      splashAd.setAdEventListener(new TASplashAdEventListener() {
        @Override
        public void onAdShow(TAAdInfo taAdInfo) {
          AdTraceInfo traceInfo = buildAdInfo(taAdInfo);
          LogUtil.i("ToSdk", TAG, "onAdShow");
          if (callback != null) {
            callback.onAdShow(traceInfo);
          }
          TAAdLoader.getInstance().reportEvent("9000000041", "10", source, taAdInfo);
        }

        @Override
        public void onAdDismiss(TAAdInfo taAdInfo) {
          LogUtil.i("ToSdk", TAG, "onAdDismiss");
          if (callback != null) {
            callback.onAdClose(buildAdInfo(taAdInfo));
          }
        }

        @Override
        public void onAdClick(TAAdInfo taAdInfo) {
          LogUtil.i("ToSdk", TAG, "onAdClick");
          if (callback != null) {
            callback.onAdClick(buildAdInfo(taAdInfo));
          }
          TAAdLoader.getInstance().reportEvent("9000000042", "10", source, taAdInfo);
        }
      });
      splashAd.show(activity, container);
    } else {
      if (callback != null) {
        callback.onAdError(new AdErrorInfo(1, String.valueOf(-9992), "ad not ready"),
            buildAdInfo(null));
      }
    }
  }

  public TaSplashAd(final Activity activity, AdWaterfall source, final ViewGroup container,
      AdStatusListener callback) {
    super(source);
    this.callback = callback;
    // Start time for the elapsed time reported in onAdLoaded.
    final long ts = System.currentTimeMillis();
    this.splashAd = new TASplashAd(activity, getAdId(),
        new TAAdLoadListener() {
          @Override
          public void onAdLoaded(TAAdInfo taAdInfo) {
            LogUtil.i("ToSdk", TAG, "onAdLoaded");
            TAAdLoader.getInstance()
                .reportElapsed("10", source, System.currentTimeMillis() - ts, taAdInfo);
            // A loaded ad is checked again with isValid; one that loaded but is not ready takes
            // the same fallback as a load error.
            if (isValid()) {
              if (callback != null) {
                //通知广告加载完成
                callback.onAdLoaded(TaSplashAd.this, buildAdInfo(null));
              }
            } else {
              if (source.tryNext()) {
                AdManager.getInstance().showAd(activity, source, container, callback);
              } else if (callback != null) {
                // Here type 1 with -9992 means the ad loaded but was not ready, and no waterfall
                // source is left.
                callback.onAdError(new AdErrorInfo(1, String.valueOf(-9992), "ad not ready"),
                    buildAdInfo(null));
              }
            }
          }

          @Override
          public void onNoAdError(TAAdError taAdError) {
            LogUtil.i("ToSdk", TAG, "onNoAdError", taAdError);
            TAAdLoader.getInstance().reportError("10", source, taAdError);
            if (source.tryNext()) {
              AdManager.getInstance().showAd(activity, source, container, callback);
            } else if (callback != null && taAdError != null) {
              // AdErrorInfo is built directly from the SDK error instead of from a code and
              // message.
              callback.onAdError(new AdErrorInfo(taAdError),
                  buildAdInfo(null));
            }
          }
        });
  }
}
