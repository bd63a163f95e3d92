/*
 * Wraps a TA SDK interstitial that is supplied through setTaInterstitial after construction, so
 * isValid returns false until then. Each show call attaches a new event listener bound to that
 * call's InterstitialAdListener, then shows the ad. An unready ad produces onVideoError instead.
 * Events carry trace results that TAAdLoader builds from the waterfall source and the SDK's ad
 * info, and show, click and close also report event ids through that loader.
 */
package com.to.adsdk.fullscreen;

import android.app.Activity;

import com.tasdk.api.TAAdInfo;
import com.tasdk.api.interstitial.TAInterstitialAd;
import com.tasdk.api.interstitial.TAInterstitialAdEventListener;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.TAAdLoader;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.interstitial.InterstitialAdListener;

public class TaInterstitialAd extends FullScreenAd {

    private TAInterstitialAd taAd;

    public TaInterstitialAd(AdWaterfall source) {
        super(source);
    }

    public TAInterstitialAd getTaInterstitial() {
        return taAd;
    }

    @Override
    public boolean isValid() {
        return taAd != null && taAd.isAdReady();
    }

    @Override
    public void show(Activity activity, final InterstitialAdListener listener) {
        if (taAd != null && taAd.isAdReady()) {
            // The event listener is attached here rather than when the ad is set, so it captures
            // the listener passed to this call.
            taAd.setAdEventListener(new TAInterstitialAdEventListener() {
                @Override
                public void onAdShow(TAAdInfo adInfo) {
                    if (listener != null) {
                        listener.onShow(buildAdResult(adInfo));
                        // A show also triggers onVideoStart, and each callback gets its own
                        // freshly built trace result.
                        listener.onVideoStart(buildAdResult(adInfo));
                    }
                    reportEvent("9000000041", adInfo);
                }

                @Override
                public void onAdClick(TAAdInfo adInfo) {
                    if (listener != null) {
                        listener.onClick(buildAdResult(adInfo));
                    }
                    reportEvent("9000000042", adInfo);
                }

                @Override
                public void onAdClose(TAAdInfo adInfo) {
                    reportEvent("9000000043", adInfo);
                    if (listener != null) {
                        listener.onClose(buildAdResult(adInfo));
                    }

                }

                @Override
                public void onVideoEnd(TAAdInfo adInfo) {
                    if (listener != null) {
                        listener.onVideoEnd(buildAdResult(adInfo));
                    }
                }
            });
            taAd.show(activity);
        } else {
            if (listener != null) {
                // This is the same not-ready error as AtInterstitialAd uses: type 1, code -9992,
                // and a null ad info.
                listener.onVideoError(buildAdResult(null), new AdErrorInfo(1, String.valueOf(-9992),
                        "ad not ready"));
            }
        }
    }

    private AdTraceInfo buildAdResult(TAAdInfo tAdInfo) {
        return TAAdLoader.getInstance().buildAdRequest(source, tAdInfo);
    }

    public void reportEvent(String eid, TAAdInfo taAdInfo) {
        TAAdLoader.getInstance().reportEvent(eid, "13", source, taAdInfo);
    }

    /**
     * Must be called before isValid or show can succeed. A null argument makes both treat the ad
     * as not ready.
     */
    public void setTaInterstitial(TAInterstitialAd taAd) {
        this.taAd = taAd;
    }
}
