/*
 * Loads a TA banner ad. doLoad creates the TaBannerWrap first so the load callback can hand it to
 * the listener. It then attaches the TABannerAd, starts the load and reports the request. On
 * success the wrap is passed on with trace info built from the callback's TAAdInfo. On failure the
 * error is passed on with config-only trace info.
 */
package com.to.adsdk.loader.tasdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.TAAdLoadListener;
import com.tasdk.api.banner.TABannerAd;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.banner.TaBannerWrap;
import com.to.base.common.LogUtil;

import ad.common.data.AdErrorInfo;

/**
 * TA banner广告加载器
 */
public class TABannerAdLoader extends TaAdLoaderBase<TaBannerWrap> {

    public TABannerAdLoader(Context context, AdWaterfall adWaterfall, AdLoadListener<TaBannerWrap> adLoadListener) {
        super(context, adWaterfall, adLoadListener);
    }
    private static final String TAG = "ToTABannerAdLoader";

    @Override
    protected void doLoad(@NonNull final AdLoadListener listener) {
        String preferredId = adConfig.getPreferredId();
        final TaBannerWrap taBannerWrap = new TaBannerWrap(context, adConfig);
        TABannerAd ad = new TABannerAd(context, preferredId, new TAAdLoadListener() {
            @Override
            public void onAdLoaded(TAAdInfo adInfo) {
                listener.onAdLoaded(taBannerWrap, wrapAdInfo(adInfo), false);
            }

            @Override
            public void onAdError(TAAdError tAdError) {
                LogUtil.error("ToSdk", TAG, "loadAdFromPlatform onAdError", tAdError, getPosition());
                listener.onAdError(new AdErrorInfo(tAdError), getDefaultAdInfo());
            }
        });
        // The wrap must hold the ad before loadAd(), because onAdLoaded delivers the wrap and not
        // the ad.
        taBannerWrap.setAd(ad);
        ad.loadAd();
        listener.onAdRequest(getDefaultAdInfo());
    }

    @Override
    protected void initLoader(Context context, AdWaterfall adWaterfall, AdLoadListener adLoadListener) {
        // Banner loaders go through AdManager.requestAd, while both reward loaders use preloadAd.
        AdManager.getInstance().requestAd(context, adWaterfall, adLoadListener);
    }
}
