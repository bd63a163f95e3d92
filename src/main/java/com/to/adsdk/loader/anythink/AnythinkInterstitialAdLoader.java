/*
 * Builds an ATInterstitial for the preferred unit id in the waterfall config, wraps it with that
 * config, attaches callbacks and starts the load. Load success and failure go to the
 * AdLoadListener, and show, click, close and video events go to the wrapper. When preloading, the
 * SDK listener is cleared after the first load, and loadFromCache rebinds the callbacks later
 * without a load listener. initLoader hands the whole request to the shared AdManager through
 * fetchAd.
 */
package com.to.adsdk.loader.anythink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.download.AtDownloadListener;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.fullscreen.AtInterstitialAd;
import com.to.base.common.LogUtil;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

/**
 * Each ATInterstitial is wrapped in AtInterstitialAd. Its show, click, close and video callbacks
 * go to the wrapper, and load results go to the load listener.
 */
public class AnythinkInterstitialAdLoader extends AnythinkAdLoaderBase<AtInterstitialAd> {

    /**
     * Log tag that labels every event this loader writes, next to the placement from getPosition.
     */
    private static final String tag = "ToATInterstitialAdLoader";

    public AnythinkInterstitialAdLoader(Context context, AdWaterfall adWaterfall, AdLoadListener<AtInterstitialAd> listener) {
        super(context, adWaterfall, listener);
    }

    @Override
    protected void loadFromCache(AtInterstitialAd adWrap) {
        LogUtil.logInfo("ToSdk", tag, "onAdLoadedFromCache", getPosition());
        // A cached ad gets no load listener. Only its display callbacks are bound again here.
        bindListener(adWrap, null);
    }

    @Override
    protected void doLoad(@NonNull AdLoadListener listener) {
        // The SDK request uses the config's preferred id, while the logs label events with
        // getPosition, so the two values may differ.
        String adUnitId = adConfig.getPreferredId();
        final ATInterstitial atInterstitial = new ATInterstitial(context, adUnitId);
        final AtInterstitialAd adWrap = new AtInterstitialAd(atInterstitial, adConfig);
        // The listener is bound before load() so that the load callbacks are in place when the
        // request starts.
        bindListener(adWrap, listener);
        atInterstitial.load();
        // This is reported right after load(), without waiting for the result.
        listener.onAdRequest(getDefaultAdInfo());
    }

    @Override
    protected void initLoader(Context context, AdWaterfall adWaterfall, AdLoadListener listener) {
        // This loader does no work of its own here. The context, waterfall and listener are passed
        // unchanged to the shared AdManager instance.
        AdManager.getInstance().fetchAd(context, adWaterfall, listener);
    }

    private void bindListener(final AtInterstitialAd adWrap, @NonNull final AdLoadListener listener) {
        LogUtil.logInfo("ToSdk", tag, "setInterstitialAdListener", getPosition());
        // A null wrapper or a null ATInterstitial returns here, and the ad is left without
        // callbacks.
        if (adWrap == null) {
            return;
        }
        final ATInterstitial atInterstitial = adWrap.getAtInterstitial();
        LogUtil.logInfo("ToSdk", tag, "setInterstitialAdListener", "atInterstitial", atInterstitial);
        if (atInterstitial == null) {
            return;
        }
        LogUtil.logInfo("ToSdk", tag, "setAdListener");
        // A new listener replaces any earlier one on this ATInterstitial, so the most recent bind
        // decides which load listener and wrapper receive the callbacks.
        atInterstitial.setAdListener(new ATInterstitialListener() {

            @Override
            public void onInterstitialAdLoaded() {
                LogUtil.logInfo("ToSdk", tag, "onInterstitialAdLoaded from network", getPosition());
                //加载从网络获得
                if (isPreload()) {
                    // Clearing the listener before reporting the load means later show, click and
                    // close events on a preloaded ad reach nobody until loadFromCache binds again.
                    // The captured listener and ad are still used on the next line.
                    atInterstitial.setAdListener(null);
                }
                // Trace info is taken from the top ad that checkAdStatus reports at the moment of
                // loading. The false argument matches what the banner and native loaders pass for
                // their network loads.
                listener.onAdLoaded(adWrap, wrapAdInfo(atInterstitial.checkAdStatus().getATTopAdInfo()), false);
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                if (adWrap != null) {
                    // The end of the video is reported to the wrapper as onAdLeft, not as a close.
                    // A close arrives separately through onInterstitialAdClose.
                    adWrap.onAdLeft(atAdInfo);
                }
                LogUtil.logInfo("ToSdk", tag, "onInterstitialAdVideoEnd", getPosition());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                if (adWrap != null) {
                    adWrap.onShow(atAdInfo);
                }
                LogUtil.logInfo("ToSdk", tag, "onInterstitialAdShow", getPosition());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                if (adWrap != null) {
                    adWrap.onClose(atAdInfo);
                }
                LogUtil.logInfo("ToSdk", tag, "onInterstitialAdClose", getPosition());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                if (adWrap != null) {
                    adWrap.onVideoStart(atAdInfo);
                }
                LogUtil.logInfo("ToSdk", tag, "onInterstitialAdVideoStart", getPosition());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                if (adWrap != null) {
                    adWrap.onVideoError(adError);
                }
                LogUtil.logInfo("ToSdk", tag, "onInterstitialAdVideoError", getPosition());
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // The error's stack trace text is logged along with the placement before the
                // failure is reported.
                LogUtil.logInfo("ToSdk", tag, "onInterstitialAdLoadFail", getPosition(), adError.printStackTrace());
                AdErrorInfo errorInfo = new AdErrorInfo(adError);
                // Nothing was filled, so there is no top ad to read, and the failure carries the
                // default trace info instead.
                AdTraceInfo defaultAdInfo = getDefaultAdInfo();
                listener.onAdError(errorInfo, defaultAdInfo);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                if (adWrap != null) {
                    // Clicks go only to the wrapper, so the load listener never learns of them.
                    adWrap.onClick(atAdInfo);
                }
                LogUtil.logInfo("ToSdk", tag, "onInterstitialAdClicked", getPosition());
            }
        });
        // A fresh download listener is attached on every bind, including binds for cached ads.
        atInterstitial.setAdDownloadListener(new AtDownloadListener(adConfig));
    }
}
