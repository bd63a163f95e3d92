/*
 * Loads banner ads through ATBannerView and routes its callbacks: load results go to an
 * AdLoadListener, while show, click, close and auto-refresh events go to the AtBannerWrap that
 * holds the view. doLoad builds the view and wrap, sizes the view and sets its placement from
 * getPosition, attaches the callback before starting the request, and then reports the request. A
 * wrap taken from cache is rebound with no load listener, so only its wrap receives events.
 * Failures are reported with getDefaultAdInfo, and successes with info that wrapAdInfo builds from
 * the SDK's ATAdInfo.
 */
package com.to.adsdk.loader.anythink;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.download.AtDownloadListener;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.banner.AtBannerWrap;
import com.to.base.common.LogUtil;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public class AnythinkBannerAdLoader extends AnythinkAdLoaderBase<AtBannerWrap> {

    private static final String tag = "ToATBannerAdLoader";

    private ATBannerView bannerView;
    private AtBannerWrap bannerWrap;

    public AnythinkBannerAdLoader(Context context, AdWaterfall adWaterfall, AdLoadListener<AtBannerWrap> listener) {
        super(context, adWaterfall, listener);
    }

    @Override
    protected void loadFromCache(AtBannerWrap adWrap) {
        LogUtil.logInfo("ToSdk", tag, "onAdLoadedFromCache", getPosition());
        // Passing null as the listener means a cached banner reports no load or failure again,
        // while its display events still reach adWrap.
        bindListener(adWrap, null);
    }

    @Override
    protected void doLoad(AdLoadListener listener) {
        bannerView = new ATBannerView(context);
        bannerWrap = new AtBannerWrap(context, bannerView, adConfig);
        configureView(bannerView);
        // The callback is bound before loadAd so that it is in place before any result arrives,
        // and onAdRequest is sent only after the request has been started.
        bindListener(bannerWrap, listener);
        bannerView.loadAd();
        if (listener != null) {
            listener.onAdRequest(getDefaultAdInfo());
        }
    }

    @Override
    protected void initLoader(Context context, AdWaterfall adWaterfall, AdLoadListener listener) {
        AdManager.getInstance().requestAd(context, adWaterfall, listener);
    }

    private void configureView(ATBannerView bannerView) {
        // Values of 0 or below fall back to WRAP_CONTENT. For example, 0 gives WRAP_CONTENT and
        // 150 stays 150. The width from getWidth is used unchanged.
        int height = adConfig.getHeight();
        if (height <= 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(adConfig.getWidth(), height);
        bannerView.setLayoutParams(layoutParams);
        bannerView.setPlacementId(getPosition());
    }

    private void bindListener(final AtBannerWrap adWrap, final AdLoadListener listener) {
        // A null wrap is ignored. The view comes from the wrap rather than the bannerView field,
        // so a cached wrap keeps using its own view.
        if (adWrap == null) {
            return;
        }
        final ATBannerView bannerView = adWrap.getView();
        bannerView.setBannerAdListener(new ATBannerListener() {

            @Override
            public void onBannerLoaded() {
                LogUtil.logInfo("ToSdk", tag, "onBannerLoaded", getPosition());
                AdTraceInfo adTraceInfo = wrapAdInfo(bannerView.checkAdStatus().getATTopAdInfo());
                // For a preload, the callback is removed from the view once the ad has loaded, so
                // show, click, close and refresh events that follow are no longer passed to adWrap
                // through it.
                if (isPreload()) {
                    bannerView.setBannerAdListener(null);
                }
                if (listener != null) {
                    listener.onAdLoaded(adWrap, adTraceInfo, false);
                }
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                LogUtil.logInfo("ToSdk", tag, "onBannerShow", getPosition());
                AdTraceInfo adTraceInfo = wrapAdInfo(atAdInfo);
                adWrap.onAdShown(adTraceInfo, atAdInfo);
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                LogUtil.logInfo("ToSdk", tag, "onBannerClose", getPosition());
                adWrap.onAdShowClosed(wrapAdInfo(atAdInfo), atAdInfo);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                LogUtil.logInfo("ToSdk", tag, "onBannerFailed", getPosition(), adError.printStackTrace());
                if (listener != null) {
                    listener.onAdError(new AdErrorInfo(adError), getDefaultAdInfo());
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                LogUtil.logInfo("ToSdk", tag, "onBannerClicked", getPosition());
                AdTraceInfo adTraceInfo = wrapAdInfo(atAdInfo);
                adWrap.onAdClicked(adTraceInfo, atAdInfo);
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                LogUtil.logInfo("ToSdk", tag, "onBannerAutoRefreshed", getPosition(), bannerView.getWidth(), bannerView.getHeight());
                // Auto-refresh results go only to the wrap and never to the load listener, which
                // sees only the first load.
                adWrap.onAdLoaded(wrapAdInfo(atAdInfo), atAdInfo);
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                LogUtil.logInfo("ToSdk", tag, "onBannerAutoRefreshFail", getPosition(), adError.printStackTrace());
                adWrap.onAdLoadFailed(adError, getDefaultAdInfo());
            }
        });
        // Each bound view also gets a download listener built from the same adConfig.
        bannerView.setAdDownloadListener(new AtDownloadListener(adConfig));
    }
}
