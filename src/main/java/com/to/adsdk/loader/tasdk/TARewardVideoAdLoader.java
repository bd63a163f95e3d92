/*
 * Loads a TA rewarded-video ad using the same sequence as the other TA loaders. A TaRewardAd wrap
 * is created, the TARewardVideoAd is attached to it, the load starts and the request is reported.
 * The callback forwards either the wrap with trace info from its TAAdInfo, or the converted error
 * with config-only trace info.
 */
package com.to.adsdk.loader.tasdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.TAAdLoadListener;
import com.tasdk.api.rewardvideo.TARewardVideoAd;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.rewardvideo.TaRewardAd;
import com.to.base.common.LogUtil;

import ad.common.data.AdErrorInfo;

/**
 * TA激励视频广告加载器
 */
public class TARewardVideoAdLoader extends TaAdLoaderBase<TaRewardAd> {

    public TARewardVideoAdLoader(Context context, AdWaterfall adWaterfall, AdLoadListener<TaRewardAd> adLoadListener) {
        super(context, adWaterfall, adLoadListener);
    }
    private static final String TAG = "ToATRewardVideoAdLoader";

    @Override
    protected void doLoad(@NonNull final AdLoadListener listener) {
        String preferredId = adConfig.getPreferredId();
        final TaRewardAd taRewardAd = new TaRewardAd(adConfig);
        TARewardVideoAd ad = new TARewardVideoAd(context, preferredId, new TAAdLoadListener() {
            @Override
            public void onAdLoaded(TAAdInfo adInfo) {
                listener.onAdLoaded(taRewardAd, wrapAdInfo(adInfo), false);
            }

            @Override
            public void onAdError(TAAdError tAdError) {
                LogUtil.error("ToSdk", TAG, "loadAdFromPlatform onAdError", tAdError, getPosition());
                // No TAAdInfo exists on failure, so the trace carries only config data.
                listener.onAdError(new AdErrorInfo(tAdError), getDefaultAdInfo());
            }
        });
        // The ad is attached before loadAd() so the wrap delivered on success already holds it.
        taRewardAd.setTaAd(ad);
        ad.loadAd();
        listener.onAdRequest(getDefaultAdInfo());
    }

    @Override
    protected void initLoader(Context context, AdWaterfall adWaterfall, AdLoadListener adLoadListener) {
        // Like the AnyThink reward loader, this goes through AdManager.preloadAd.
        AdManager.getInstance().preloadAd(context, adWaterfall, adLoadListener);
    }
}
