/*
 * Wraps a SplashAD and connects it to the waterfall's status callback. The four-argument
 * constructor builds the SplashAD with a listener that forwards its events to the AdStatusListener
 * and reports events and timings through GdtAdLoader. load() only fetches the ad, and show() later
 * renders it into a container. On a no-ad error the listener lets the waterfall try its next
 * source through AdManager.showAd, and sends an error to the callback only when tryNext returns
 * false.
 */
package com.to.adsdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.loader.GdtAdLoader;
import com.to.base.common.LogUtil;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import ad.banner.request.AdRequestManager;

/**
 * Listener callbacks are mapped: dismissal to onAdClose, presentation to onAdShow, click to
 * onAdClick.
 */
public class GdtSplashAd extends BaseSplashAd<SplashAD> {
  /**
   * 日志的tag
   */
  private static final String TAG = "GDTSplashAdWrap";
  private SplashAD splashAd;
  /**
   * Stays null when the two-argument constructor is used, so every callback step is skipped then.
   */
  private AdStatusListener callback;

  public GdtSplashAd(AdWaterfall source, SplashAD ad) {
    super(source);
    this.splashAd = ad;
  }

  @Override
  public boolean isValid() {
    // This only checks that an ad object exists, not that loading has finished.
    return splashAd != null;
  }

  private AdTraceInfo buildAdInfo() {
    return GdtAdLoader.getInstance().buildResult(source);
  }

  public void load() {
    LogUtil.i("ToSdk", TAG, "开始加载 开屏广告", getSlotId(), getAdId());
    // Nothing is displayed until show(); load results arrive through the listener given in the
    // constructor.
    splashAd.fetchAdOnly();
    if (callback != null) {
      callback.onAdRequest(buildAdInfo());
    }
    GdtAdLoader.getInstance().reportEvent("9000000038", "10", source);
  }

  @Override
  public SplashAD getAd() {
    return splashAd;
  }

  @Override
  public void show(Activity activity, ViewGroup container) {
    if (activity == null || activity.isFinishing()) {
      // A null or finishing activity returns silently, with no error sent to the callback.
      return;
    }
    if (isValid()) {
      splashAd.showAd(container);
    } else {
      if (callback != null) {
        // Type 1 with -9992 and "ad not ready" is the same not-ready error the other splash
        // wrappers send.
        callback.onAdError(new AdErrorInfo(1, String.valueOf(-9992), "ad not ready"),
            buildAdInfo());
      }
    }
  }

  public GdtSplashAd(Activity activity, AdWaterfall source, ViewGroup container,
      AdStatusListener callback) {
    super(source);
    this.callback = callback;
    // Start time for the load duration reported from onADLoaded.
    final long ts = System.currentTimeMillis();
    this.splashAd = new SplashAD(
        activity, getAdId(),
        new SplashADListener() {
          @Override
          public void onADDismissed() {
            LogUtil.d("ToSdk", TAG, "onADDismissed");
            if (callback != null) {
              callback.onAdClose(buildAdInfo());
            }
          }

          @Override
          public void onNoAD(AdError adError) {
            LogUtil.d("ToSdk", TAG, "onNoAD", adError.getErrorCode(),
                adError.getErrorMsg());
            GdtAdLoader.getInstance().reportError("10", source, adError);
            // When tryNext returns true, AdManager.showAd retries with the same activity,
            // container and callback, and this wrapper sends no error.
            if (source.tryNext()) {
              AdManager.getInstance().showAd(activity, source, container, callback);
            } else if (callback != null && adError != null) {
              // Type 3 carries the SDK's own error code and message.
              callback.onAdError(new AdErrorInfo(3, String.valueOf(adError.getErrorCode()),
                  adError.getErrorMsg()), buildAdInfo());
            }
          }

          @Override
          public void onADPresent() {
            LogUtil.d("ToSdk", TAG, "onADPresent");
            if (callback != null) {
              callback.onAdShow(buildAdInfo());
            }
            GdtAdLoader.getInstance().reportEvent("9000000041", "10", source);
          }

          @Override
          public void onADClicked() {
            LogUtil.d("ToSdk", TAG, "onADClicked");
            if (callback != null) {
              callback.onAdClick(buildAdInfo());
            }
            GdtAdLoader.getInstance().reportEvent("9000000042", "10", source);
          }

          @Override
          public void onADTick(long millisUntilFinished) {
            LogUtil.d("ToSdk", TAG, "onADTick", millisUntilFinished);
          }

          @Override
          public void onADExposure() {
            LogUtil.d("ToSdk", TAG, "onADExposure");
          }

          @Override
          public void onADLoaded(long expireTimestamp) {
            LogUtil.d("ToSdk", TAG, "onADLoaded", expireTimestamp);
            // AdRequestManager receives the placement id, trace info and this wrapper before the
            // callback hears of the load.
            AdRequestManager.getInstance().requestSplashAd(getPlacementId(), buildAdInfo(), GdtSplashAd.this);
            if (callback != null) {
              //通知广告加载完成
              callback.onAdLoaded(GdtSplashAd.this, buildAdInfo());
            }
            GdtAdLoader.getInstance().reportTime("10", source, System.currentTimeMillis() - ts);
          }
        });
  }
}
