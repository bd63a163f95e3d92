/*
 * Adapts a TTFullScreenVideoAd to the FullScreenAd contract. The constructor binds the interaction
 * and download listeners once. show only records the caller's InterstitialAdListener in a field
 * and then displays the ad, so the callbacks read whichever listener the latest show supplied.
 * Show, bar click and close also report tracking events tagged "13" through TTAdLoader.
 */
package com.to.adsdk.fullscreen;

import android.app.Activity;

import ad.common.data.AdTraceInfo;
import app.ads.interstitial.InterstitialAdListener;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.download.TtDownloadListener;

public class PangleFullScreenVideoAd extends FullScreenAd {

    /**
     * Null until show is called; callbacks that arrive before then still send tracking events but
     * notify nobody.
     */
    private InterstitialAdListener listener;
    private TTFullScreenVideoAd fullScreenAd;

    public PangleFullScreenVideoAd(AdWaterfall source, TTFullScreenVideoAd fullScreenAd) {
        super(source);
        this.fullScreenAd = fullScreenAd;
        bindListeners(fullScreenAd);
    }

    public AdTraceInfo toAdResult() {
        return com.to.adsdk.loader.TTAdLoader.buildAdRequest(source);
    }

    @Override
    public boolean isValid() {
        // Only checks for a non-null SDK object; no readiness is queried.
        return fullScreenAd != null;
    }

    public TTFullScreenVideoAd getAd() {
        return fullScreenAd;
    }

    @Override
    public void show(Activity activity, InterstitialAdListener listener) {
        // Stored before the ad is displayed so the already-bound callbacks can reach it from the
        // first event.
        this.listener = listener;
        if (fullScreenAd != null) {
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    private void bindListeners(TTFullScreenVideoAd ttFullScreenVideoAd) {
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onShow(toAdResult());
                }
                trackEvent("9000000041");
            }

            @Override
            public void onAdVideoBarClick() {
                if (listener != null) {
                    listener.onClick(toAdResult());
                }
                trackEvent("9000000042");
            }

            @Override
            public void onAdClose() {
                // Close is tracked before the listener hears of it, while show and click notify
                // the listener first.
                trackEvent("9000000043");
                if (listener != null) {
                    listener.onClose(toAdResult());
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoEnd(toAdResult());
                }
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        ttFullScreenVideoAd.setDownloadListener(new TtDownloadListener(source));
    }

    private void trackEvent(String event) {
        com.to.adsdk.loader.TTAdLoader.getInstance().reportEvent(event, "13", source);
    }


}
