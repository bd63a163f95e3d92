/*
 * Wraps an already loaded TTSplashAd as a BaseSplashAd and places its splash view into a caller's
 * container. Only the three-argument constructor binds the download and interaction listeners and
 * stores an AdStatusListener. With the two-argument constructor no callbacks or tracking events
 * are delivered, and show's errors go nowhere. Bound callbacks pass TTAdLoader traces to the
 * listener and report show and click events tagged "10".
 */
package com.to.adsdk.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.download.TtDownloadListener;
import com.to.base.common.LogUtil;

public class PangleSplashAd extends BaseSplashAd<TTSplashAd> {

    public static final String TAG = "TTSplashAdWrap";

    private TTSplashAd splashAd;
    private AdStatusListener listener;

    /**
     * Leaves listener null and binds no SDK listeners.
     */
    public PangleSplashAd(AdWaterfall source, TTSplashAd splashAd) {
        super(source);
        this.splashAd = splashAd;
    }

    private void bindInteractionListener() {
        splashAd.setDownloadListener(new TtDownloadListener(source));
        splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtil.log("ToSdk", TAG, "loadSplashAd onAdClicked", type);
                if (listener != null) {
                    listener.onAdClick(toAdResult());
                }
                trackEvent("9000000042");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtil.log("ToSdk", TAG, "loadSplashAd onAdShow", type);
                if (listener != null) {
                    listener.onAdShow(toAdResult());
                }
                trackEvent("9000000041");
            }

            // Time-over and skip both surface as onAdClose, so the listener cannot tell them
            // apart.
            @Override
            public void onAdTimeOver() {
                LogUtil.log("ToSdk", TAG, "loadSplashAd onAdTimeOver");
                if (listener != null) {
                    listener.onAdClose(toAdResult());
                }
            }

            @Override
            public void onAdSkip() {
                LogUtil.log("ToSdk", TAG, "loadSplashAd onAdSkip");
                if (listener != null) {
                    listener.onAdClose(toAdResult());
                }
            }
        });
    }

    private AdTraceInfo toAdResult() {
        return com.to.adsdk.loader.TTAdLoader.buildAdRequest(source);
    }

    @Override
    public boolean isValid() {
        // Only a null check; the SDK object is never asked whether it is still usable.
        return splashAd != null;
    }

    @Override
    public TTSplashAd getAd() {
        return splashAd;
    }

    public PangleSplashAd(AdWaterfall source, TTSplashAd splashAd, AdStatusListener adStatusListener) {
        super(source);
        this.splashAd = splashAd;
        listener = adStatusListener;
        bindInteractionListener();
    }

    private void trackEvent(String event) {
        com.to.adsdk.loader.TTAdLoader.getInstance().reportEvent(event, "10", source);
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        View view = null;
        AdErrorInfo error = null;
        // Error -9992 means there is no SDK object; -9994 means the SDK returned no splash view or
        // no container was given. For example, a valid ad with a null container reports -9994.
        if (!isValid()) {
            error = new AdErrorInfo(1, String.valueOf(-9992), "ad not ready");
        } else {
            view = splashAd.getSplashView();
            if (view == null || container == null) {
                error = new AdErrorInfo(1, String.valueOf(-9994), "ad view is null");
            }
        }
        if (error != null) {
            if (listener != null) {
                listener.onAdError(error, toAdResult());
            }
        } else {
            // Existing children are cleared so the splash view is the container's only child. The
            // container is non-null here because a null one sets an error above.
            container.removeAllViews();
            container.addView(view);
        }
    }
}
