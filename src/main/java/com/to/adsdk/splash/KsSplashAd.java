/*
 * Wraps a KsSplashScreenAd for the waterfall. With the four-argument constructor, load(container)
 * requests an ad by position id and stores it in splashAd when it arrives. show() then asks the ad
 * for a Fragment and swaps it into the container through the activity's support FragmentManager.
 * On a load error the waterfall may move on through AdManager.showAd. Display events become
 * AdStatusListener calls and KsAdLoader reports.
 */
package com.to.adsdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.loader.KsAdLoader;
import com.to.base.common.DebugTool;
import com.to.base.common.LogUtil;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public class KsSplashAd extends BaseSplashAd<KsSplashScreenAd> {
  /**
   * Used only for the waterfall hand-off in onError; show() takes its own activity argument.
   */
  private Activity activity;
  /**
   * 日志的tag
   */
  private static final String TAG = "KSSplashAdWrap";
  private KsSplashScreenAd splashAd;
  private AdStatusListener callback;
  /**
   * Read by load() to build the KsScene.
   */
  private long positionId;
  /**
   * Never reset, so a second show() of the same wrapper neither reports nor forwards another
   * impression.
   */
  private boolean impressionReported;

  public KsSplashAd(AdWaterfall source, KsSplashScreenAd ad) {
    super(source);
    this.splashAd = ad;
  }

  @Override
  public boolean isValid() {
    // Besides a stored ad, the SDK's isAdEnable must also return true.
    return splashAd != null && splashAd.isAdEnable();
  }

  private AdTraceInfo buildAdInfo() {
    return KsAdLoader.getInstance().buildResult(source);
  }

  public KsSplashAd(Activity activity, AdWaterfall source, long id, AdStatusListener callback) {
    super(source);
    this.activity = activity;
    this.callback = callback;
    this.positionId = id;
  }

  /**
   * 返回开屏广告缓存数据
   */
  @Override
  public KsSplashScreenAd getAd() {
    return splashAd;
  }

  /**
   * 按 Position ID 请求开屏广告
   */
  public void load(ViewGroup container ) {
    KsScene scene = new KsScene.Builder(positionId).build();
    KsLoadManager loadManager = KsAdSDK.getLoadManager();
    // With no load manager, only a log line results; onAdRequest below still runs.
    if (loadManager != null) {
      // Start time for the load duration reported when the ad arrives.
      final long ts = System.currentTimeMillis();
      loadManager
          .loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
              LogUtil.e("ToSdk",
                  TAG, "loadSplashAd onError", code, msg, getAdId());
              KsAdLoader.getInstance().reportError("10", source, code);
              if (source.tryNext()) {
                // The container given to load() is captured here so the next source can render
                // into it.
                AdManager.getInstance().showAd(activity, source, container, callback);
              } else if (callback != null) {
                callback.onAdError(new AdErrorInfo(3, String.valueOf(code), msg),
                    buildAdInfo());
              }
            }

            @Override
            public void onRequestResult(int resultCode) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
              LogUtil.i("ToSdk", TAG, "loadSplashAd onSplashScreenAdLoad");
              KsAdLoader.getInstance().reportTime("10", source, System.currentTimeMillis() - ts);
              // The ad is stored even if the SDK passes null; isValid then stays false and show()
              // reports not ready.
              splashAd = ad;
              if (KsSplashAd.this.callback != null) {
                //通知广告加载完成
                KsSplashAd.this.callback.onAdLoaded(KsSplashAd.this, buildAdInfo());
              }
            }
          });
      // Sent right after the request is issued, and only when a load manager exists.
      KsAdLoader.getInstance().reportEvent("9000000038", "10", source);
    } else {
      LogUtil.e("ToSdk", TAG, "KsAdSDK.getLoadManager() is null");
    }
    if (callback != null) {
      //通知开始加载
      callback.onAdRequest(buildAdInfo());
    }
    LogUtil.i("ToSdk", TAG, "开始加载 开屏广告", positionId);
  }

  @Override
  public void show(Activity activity, ViewGroup container) {
    if (!isValid()) {
      if (callback != null) {
        callback.onAdError(new AdErrorInfo(1, String.valueOf(-9992), "ad not ready"),
            buildAdInfo());
      }
      return;
    }
    Fragment fragment = splashAd
        .getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
          @Override
          public void onAdClicked() {
            DebugTool.show("广告点击");
            LogUtil.i("ToSdk", TAG, "loadSplashAd onAdClicked");
            KsAdLoader.getInstance().reportEvent("9000000042", "10", source);
          }

          @Override
          public void onAdShowError(int code, String extra) {
            // A show error goes straight to the callback as type 3; the waterfall does not advance
            // here.
            LogUtil.i("ToSdk", TAG, "loadSplashAd onAdShowError", code, extra);
            if (callback != null) {
              callback.onAdError(new AdErrorInfo(3, String.valueOf(code), extra),
                  buildAdInfo());
            }
          }

          @Override
          public void onSkippedAd() {
            LogUtil.i("ToSdk", TAG, "loadSplashAd onSkippedAd");
            if (callback != null) {
              // Skipping and a natural end both reach the listener as onAdClose.
              callback.onAdClose(buildAdInfo());
            }
          }

          @Override
          public void onAdShowEnd() {
            LogUtil.i("ToSdk", TAG, "loadSplashAd onAdShowEnd");
            if (callback != null) {
              callback.onAdClose(buildAdInfo());
            }
          }

          @Override
          public void onAdShowStart() {
            //展示只上报一次
            if (impressionReported) {
              return;
            }
            impressionReported = true;
            LogUtil.i("ToSdk", TAG, "loadSplashAd onAdShowStart");
            KsAdLoader.getInstance().reportEvent("9000000041", "10", source);
            if (callback != null) {
              // Impression start is forwarded as onAdShow; clicks are only reported, not
              // forwarded.
              callback.onAdShow(buildAdInfo());
            }
          }

          // Dismissal, render and play-end events are ignored; closing is signalled only by
          // onSkippedAd and onAdShowEnd.
          @Override
          public void onAdDismissed() {
          }

          @Override
          public void onAdRendered() {
          }

          @Override
          public void onAdPlayEnd() {
          }
        });
    // The fragment can be attached only through a FragmentActivity. Any other activity gets a log
    // line, and the ad is not shown with no callback. commitAllowingStateLoss lets the replace go
    // through even after the activity's state has been saved.
    if (activity instanceof FragmentActivity) {
      LogUtil.i("ToSdk", TAG, "loadSplashAd replace fragment");
      ((FragmentActivity) activity).getSupportFragmentManager()
          .beginTransaction()
          .replace(container.getId(), fragment)
          .commitAllowingStateLoss();
    } else {
      LogUtil.e("ToSdk", TAG, "loadSplashAd activity is not extend FragmentActivity");
    }
  }
}
