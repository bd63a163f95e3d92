/*
 * Adapts a loaded kwad-SDK full-screen video to the FullScreenAd contract. show first installs a
 * new interaction listener on the SDK ad and then displays it, so each call replaces the callbacks
 * set by the previous one. Every callback builds a new AdTraceInfo from the waterfall through
 * KsAdLoader and passes it to the caller's listener when one was given. Play start, click and
 * dismiss also report a tracking event tagged "13".
 */
package com.to.adsdk.fullscreen;

import android.app.Activity;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.interstitial.InterstitialAdListener;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.to.adsdk.AdWaterfall;

public class KsFullScreenVideoAdWrap extends FullScreenAd {

    private KsFullScreenVideoAd fullScreenAd;

    public KsFullScreenVideoAdWrap(KsFullScreenVideoAd ad, AdWaterfall source) {
        super(source);
        this.fullScreenAd = ad;
    }

    public AdTraceInfo toAdResult() {
        return com.to.adsdk.loader.KsAdLoader.getInstance().buildResult(source);
    }

    @Override
    public boolean isValid() {
        // Needs both a non-null SDK object and the SDK reporting the ad as enabled.
        return fullScreenAd != null && fullScreenAd.isAdEnable();
    }


    public KsFullScreenVideoAd getAd() {
        return fullScreenAd;
    }

    @Override
    public void show(final Activity activity, final InterstitialAdListener listener) {
        if (fullScreenAd != null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onPageDismiss() {
                    // On dismiss the tracking event is sent before the listener is told, which is
                    // the reverse of the start and click callbacks.
                    trackEvent("9000000043");
                    if (listener != null) {
                        listener.onClose(toAdResult());
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    if (listener != null) {
                        listener.onVideoEnd(toAdResult());
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    if (listener != null) {
                        // Errors are typed 3 and carry the SDK's code and extra as strings, so
                        // code 500 with extra 2 becomes "500" and "2".
                        listener.onVideoError(toAdResult(), new AdErrorInfo(3, String.valueOf(code), String.valueOf(extra)));
                    }
                }

                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onVideoPlayStart() {
                    if (listener != null) {
                        // onShow and onVideoStart receive the same trace object.
                        AdTraceInfo adTraceInfo = toAdResult();
                        listener.onShow(adTraceInfo);
                        listener.onVideoStart(adTraceInfo);
                    }
                    trackEvent("9000000041");
                }

                @Override
                public void onAdClicked() {
                    if (listener != null) {
                        listener.onClick(toAdResult());
                    }
                    trackEvent("9000000042");
                }
            });
            // With a null SDK ad nothing is displayed and the listener gets no callback at all.
            fullScreenAd.showFullScreenVideoAd(activity, null);
        }
    }

    private void trackEvent(String event) {
        com.to.adsdk.loader.KsAdLoader.getInstance().reportEvent(event, "13", source);
    }
}
