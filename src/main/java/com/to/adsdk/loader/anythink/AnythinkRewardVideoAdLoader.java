/*
 * Loads AnyThink rewarded-video ads and routes each AnyThink callback to either an AtRewardAd wrap
 * or the load listener. doLoad builds the AnyThink ad and binds the listeners. It then attaches
 * user and trace extras, starts the load and reports the request. loadFromCache rebinds the
 * callbacks of an already loaded wrap and passes no load listener. Load success and load failure
 * go to the listener. Show, click, close, reward and play-failure callbacks go to the wrap.
 */
package com.to.adsdk.loader.anythink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.download.AtDownloadListener;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.rewardvideo.AtRewardAd;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.base.common.LogUtil;
import com.to.base.network2.SdkApiClient;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * AnyThink激励视频广告加载器
 */
public class AnythinkRewardVideoAdLoader extends AnythinkAdLoaderBase<AtRewardAd> {

    public AnythinkRewardVideoAdLoader(Context context, AdWaterfall adWaterfall, AdLoadListener<AtRewardAd> adLoadListener) {
        super(context, adWaterfall, adLoadListener);
    }
    private static final String TAG = "ToATRewardVideoAdLoader";
    @Override
    protected void loadFromCache(AtRewardAd adWrapBase) {
        LogUtil.info("ToSdk", TAG, "onAdLoadedFromCache", getPosition());
        // Rebinding is needed because a preloaded ad drops its listener once it has loaded (see
        // onRewardedVideoAdLoaded). Without it, a cached ad would deliver no playback, click or
        // reward callbacks.
        bindListeners(adWrapBase, null);
    }

    @Override
    protected void doLoad(@NonNull AdLoadListener listener) {

        String preferredId = adConfig.getPreferredId();
        ATRewardVideoAd atRewardVideoAd = new ATRewardVideoAd(context, preferredId);
        AtRewardAd rewardAd = new AtRewardAd(atRewardVideoAd, adConfig);
        // Listeners are bound before load() so that callbacks raised by the load have a receiver.
        bindListeners(rewardAd, listener);

        // The user id and a trace JSON built from the SDK version travel with the load as local
        // extras. They are set before load() so they apply to this request.
        Map localExtrasMap = new HashMap();
        localExtrasMap.put("user_id", SdkApiClient.getUserId());
        localExtrasMap.put("user_custom_data", RewardAdBase.buildTraceJson(getSdkVersion()));
        atRewardVideoAd.setLocalExtra(localExtrasMap);

        atRewardVideoAd.load();
        // The request event is reported once the load has started, with trace info built from the
        // config alone.
        listener.onAdRequest(getDefaultAdInfo());
    }

    @Override
    protected void initLoader(Context context, AdWaterfall adWaterfall, AdLoadListener adLoadListener) {
        AdManager.getInstance().preloadAd(context, adWaterfall, adLoadListener);
    }


    private void bindListeners(final AtRewardAd atRewardAd, final AdLoadListener listener) {
        // Both the wrap and its underlying AnyThink ad must exist; otherwise no callbacks are
        // bound.
        if (null == atRewardAd) {
            return;
        }

        final ATRewardVideoAd atAd = atRewardAd.getAtAd();
        if (null == atAd) {
            return;
        }

        atAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                LogUtil.info("ToSdk", TAG, "onRewardedVideoAdLoaded from network", getPosition());
                if (isPreload()) {
                    // In preload mode the listener is removed once the ad has loaded, so this
                    // load's listener stops receiving callbacks. loadFromCache binds fresh ones
                    // when the cached wrap is used.
                    atAd.setAdListener(null);
                }
                // Trace info is built from what checkAdStatus reports for the ad now ready,
                // because this callback carries no ATAdInfo.
                listener.onAdLoaded(atRewardAd, wrapAdInfo(atAd.checkAdStatus().getATTopAdInfo()), false);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                LogUtil.info("ToSdk", TAG, "onRewardedVideoAdPlayEnd", getPosition());
                atRewardAd.onAdVideoEnd(atAdInfo);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                LogUtil.info("ToSdk", TAG, "onRewardedVideoAdPlayClicked", getPosition());
                atRewardAd.onAdClicked(atAdInfo);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                LogUtil.info("ToSdk", TAG, "onRewardedVideoAdClosed", getPosition());
                atRewardAd.onAdClosed(atAdInfo);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                LogUtil.info("ToSdk", TAG, "onRewardedVideoAdPlayStart", getPosition());
                atRewardAd.onAdShown(atAdInfo);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                LogUtil.info("ToSdk", TAG, "onRewardedVideoAdFailed", getPosition(), adError.printStackTrace());
                AdErrorInfo errData = new AdErrorInfo(adError);
                AdTraceInfo traceInfo = getDefaultAdInfo();
                // The listener is null when the binding came from loadFromCache, and then the
                // error is only logged.
                if (listener != null) {
                    listener.onAdError(errData, traceInfo);
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                LogUtil.info("ToSdk", TAG, "onRewardedVideoAdPlayFailed", getPosition(), adError.printStackTrace());
                atRewardAd.onAdFailed(adError, atAdInfo);
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                LogUtil.info("ToSdk", TAG, "onReward", getPosition());
                atRewardAd.onAdRewarded(atAdInfo);
            }
        });

        // Download events are tracked with this loader's config.
        atAd.setAdDownloadListener(new AtDownloadListener(adConfig));
    }
}
