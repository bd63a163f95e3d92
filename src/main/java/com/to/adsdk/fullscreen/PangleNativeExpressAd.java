/*
 * Adapts a TTNativeExpressAd to the FullScreenAd contract and displays it through
 * showInteractionExpressAd. The constructor binds the interaction and download listeners and then
 * starts rendering. show only records the caller's listener and displays the ad. Show, click and
 * dismiss pass a TTAdLoader trace to that listener and report events tagged "13".
 */
package com.to.adsdk.fullscreen;

import android.app.Activity;
import android.view.View;

import ad.common.data.AdTraceInfo;
import app.ads.interstitial.InterstitialAdListener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.download.TtDownloadListener;

public class PangleNativeExpressAd extends FullScreenAd {
    private TTNativeExpressAd nativeAd;
    /**
     * Set by show; events before then are only tracked.
     */
    private InterstitialAdListener listener;

    public PangleNativeExpressAd(AdWaterfall source, TTNativeExpressAd ttNativeExpressAd) {
        super(source);
        nativeAd = ttNativeExpressAd;
        bindListeners(ttNativeExpressAd);
        // Rendering begins right after binding, at construction time. Render success and failure
        // reach the empty handlers below, so isValid and show do not depend on the render outcome.
        ttNativeExpressAd.render();
    }

    public AdTraceInfo toAdResult() {
        return com.to.adsdk.loader.TTAdLoader.buildAdRequest(source);
    }

    @Override
    public boolean isValid() {
        // Only a null check; render state is not considered.
        return nativeAd != null;
    }

    @Override
    public void show(Activity activity, InterstitialAdListener listener) {
        this.listener = listener;
        if (nativeAd != null) {
            nativeAd.showInteractionExpressAd(activity);
        }
    }

    private void bindListeners(TTNativeExpressAd ttNativeExpressAd) {
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                // Dismiss is tracked before the listener is notified, unlike click and show.
                trackEvent("9000000043");
                if (listener != null) {
                    listener.onClose(toAdResult());
                }
            }

            @Override
            public void onAdClicked(View view, int type) {
                if (listener != null) {
                    listener.onClick(toAdResult());
                }
                trackEvent("9000000042");
            }

            @Override
            public void onAdShow(View view, int type) {
                if (listener != null) {
                    listener.onShow(toAdResult());
                }
                trackEvent("9000000041");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

            }
        });

        ttNativeExpressAd.setDownloadListener(new TtDownloadListener(source));
    }

    private void trackEvent(String event) {
        com.to.adsdk.loader.TTAdLoader.getInstance().reportEvent(event, "13", source);
    }
}
