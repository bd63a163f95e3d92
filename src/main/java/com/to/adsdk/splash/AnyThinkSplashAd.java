/*
 * Builds an ATSplashAd for the waterfall's current entry, with a fetch timeout taken from that
 * entry's extra JSON, and routes its callbacks to an AdStatusListener. Callers construct it, call
 * loadAd, and once onAdLoaded reports success they call show with a container. When loading fails,
 * or the loaded ad is not ready, it advances the AdWaterfall and asks AdManager to show the next
 * entry. An error is reported only when no entry remains. Load duration, show, click and errors
 * are reported through AnythinkAdLoader with the tag "10".
 */
package com.to.adsdk.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.download.AtDownloadListener;
import com.to.base.common.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anythink 开屏 广告封装
 */
public class AnyThinkSplashAd extends BaseSplashAd<ATSplashAd> {

    private static final String TAG = "ATSplashAdWrap";

    private ATSplashAd splashAd;

    private AdStatusListener listener;
    private ViewGroup container;

    public AnyThinkSplashAd(Activity activity, AdWaterfall source, ViewGroup container, AdStatusListener listener) {
        super(source);
        // The current entry's extra string may hold JSON such as {"fetchAdTimeout":3000}; empty
        // text, malformed JSON or a missing key leaves the timeout at 0.
        String configJson = source.getCurrentExtra();
        JSONObject jsonConfig = null;
        if (!TextUtils.isEmpty(configJson)) {
            try {
                jsonConfig = new JSONObject(configJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        int fetchAdTimeout = 0;
        if (jsonConfig != null) {
            fetchAdTimeout = jsonConfig.optInt("fetchAdTimeout");
        }
        LogUtil.log("ToSdk", TAG, "fetchAdTimeout", fetchAdTimeout);
        this.listener = listener;
        // Captured at construction, so the reported load duration includes any delay before loadAd
        // is called.
        final long start = System.currentTimeMillis();
        splashAd = new ATSplashAd(activity, getAdId(), null, new ATSplashAdListener() {

            @Override
            public void onAdLoaded() {
                LogUtil.log("ToSdk", TAG, "onAdLoaded");
                ad.banner.request.AdRequestManager.getInstance().requestSplashAd(getPlacementId(), toAdResult(splashAd.checkAdStatus().getATTopAdInfo()), AnyThinkSplashAd.this);
                com.to.adsdk.loader.AnythinkAdLoader.getInstance().reportLoadDuration("10", source, System.currentTimeMillis() - start, splashAd.checkAdStatus().getATTopAdInfo());
                // A load callback can still leave the ad not ready. The waterfall then moves to
                // its next entry, reusing the constructor's activity, container and listener, and
                // only an exhausted waterfall yields error -9992.
                if (!isValid()) {
                    if (source.tryNext()) {
                        AdManager.getInstance().showAd(activity, source, container, listener);
                    } else {
                        if (AnyThinkSplashAd.this.listener != null) {
                            AnyThinkSplashAd.this.listener.onAdError(new AdErrorInfo(1, String.valueOf(-9992), "ad not ready"), toAdResult(null));
                        }
                    }
                } else {
                    if (AnyThinkSplashAd.this.listener != null) {
                        AnyThinkSplashAd.this.listener.onAdLoaded(AnyThinkSplashAd.this, toAdResult(null));
                    }
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                AdTraceInfo adInfo = toAdResult(atAdInfo);
                LogUtil.log("ToSdk", TAG, "onAdShow");
                // Here listener is the constructor parameter captured by the callback; it holds
                // the same object as the field.
                if (listener != null) {
                    listener.onAdShow(adInfo);
                }
                com.to.adsdk.loader.AnythinkAdLoader.getInstance().reportStart("9000000041", "10", source, atAdInfo);
            }

            @Override
            public void onNoAdError(AdError adError) {
                LogUtil.log("ToSdk", TAG, "onNoAdError", adError);
                com.to.adsdk.loader.AnythinkAdLoader.getInstance().reportError("10", source, adError);
                if (source.tryNext()) {
                    AdManager.getInstance().showAd(activity, source, container, listener);
                } else {
                    // A null adError on the last entry ends the load with no callback to the
                    // listener.
                    if (listener != null && adError != null) {
                        listener.onAdError(new AdErrorInfo(adError), toAdResult(null));
                    }
                }
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                LogUtil.log("ToSdk", TAG, "onAdClick");
                if (listener != null) {
                    listener.onAdClick(toAdResult(atAdInfo));
                }
                com.to.adsdk.loader.AnythinkAdLoader.getInstance().reportStart("9000000042", "10", source, atAdInfo);
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd iatSplashEyeAd) {
                LogUtil.log("ToSdk", TAG, "onAdDismiss");
                if (AnyThinkSplashAd.this.listener != null) {
                    AnyThinkSplashAd.this.listener.onAdClose(toAdResult(atAdInfo));
                }
            }
        }, fetchAdTimeout);
        splashAd.setAdDownloadListener(new AtDownloadListener(source));
    }

    @Override
    public boolean isValid() {
        // Readiness is left entirely to the SDK's isAdReady, which is checked both in onAdLoaded
        // and in show.
        return splashAd.isAdReady();
    }

    public void loadAd() {
        Map<String, Object> serviceExtraInfo = new HashMap<String, Object>();
        // Width and height are passed as local extras only when positive; a size of 0 leaves the
        // key out.
        if (source.getWidth() > 0) {
            serviceExtraInfo.put("key_width", source.getWidth());
        }
        if (source.getHeight() > 0) {
            serviceExtraInfo.put("key_height", source.getHeight());
        }

        splashAd.setLocalExtra(serviceExtraInfo);
        splashAd.loadAd();
        // The request event is reported after loadAd returns, with no ad info yet.
        com.to.adsdk.loader.AnythinkAdLoader.getInstance().reportStart("9000000038", "10", source, null);
    }

    @Override
    public ATSplashAd getAd() {
        return splashAd;
    }

    private AdTraceInfo toAdResult(ATAdInfo atAdInfo) {
        return com.to.adsdk.loader.AnythinkAdLoader.getInstance().buildAdResult(source, atAdInfo);
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // A null or finishing activity returns without any callback, so the listener never learns
        // the show was skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isValid()) {
            this.container = container;
            splashAd.show(activity, container);
        } else {
            if (listener != null) {
                // An ad that is not ready at show time gives the same -9992 error as onAdLoaded,
                // with an empty trace.
                listener.onAdError(new AdErrorInfo(1, String.valueOf(-9992), "ad not ready"), createEmptyResult());
            }
        }

    }

    private AdTraceInfo createEmptyResult() {
        return com.to.adsdk.loader.AnythinkAdLoader.getInstance().buildAdResult(source, null);
    }
}
