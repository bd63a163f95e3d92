/*
 * Wraps a tasdk TARewardVideoAd for the shared reward video interface. The ad is supplied after
 * construction through setTaAd. show checks that the ad is present and ready, installs an event
 * listener that captures the caller's listener, and starts playback; if the ad is not ready it
 * reports a failure at once. Each SDK event becomes a listener call with a trace record built by
 * TAAdLoader from the waterfall source and the event's TAAdInfo. Shown, clicked and closed events
 * are also reported through TAAdLoader.
 */
package com.to.adsdk.rewardvideo;

import android.app.Activity;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.rewardvideo.TARewardVideoAd;
import com.tasdk.api.rewardvideo.TARewardVideoAdEventListener;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.TAAdLoader;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.rewardvideo.RewardVideoPlayListener;

/**
 * tasdk 的 Rewardvideo 广告扩展类。
 */
public class TaRewardAd extends RewardAdBase {

    /**
     * Null until setTaAd is called; isValid and show both treat null as not ready.
     */
    private TARewardVideoAd taAd;

    public TaRewardAd(AdWaterfall adWaterfall) {
        super(adWaterfall);
    }

    public TARewardVideoAd getTaAd() {
        return taAd;
    }

    @Override
    public boolean isValid() {
        return taAd != null && taAd.isAdReady();
    }

    public void setTaAd(TARewardVideoAd taAd) {
        this.taAd = taAd;
    }

    @Override
    public void show(Activity activity, RewardVideoPlayListener listener) {
        if (taAd != null && taAd.isAdReady()) {
            // A new event listener is set on every show and replaces any earlier one, so events
            // reach only the most recent caller.
            taAd.setAdEventListener(new TARewardVideoAdEventListener() {
                public void onVideoEnd(TAAdInfo info) {
                    if (listener != null) {
                        listener.onPlayEnd(buildInfo(info));
                    }
                }

                public void onClick(TAAdInfo info) {
                    if (listener != null) {
                        listener.onPlayClicked(buildInfo(info));
                    }
                    reportEvent("9000000042", info);
                }

                public void onRewardEarned(TAAdInfo info) {
                    if (listener != null) {
                        listener.onReward(buildInfo(info));
                    }
                }

                public void onError(TAAdInfo info, TAAdError adError) {
                    if (listener != null) {
                        listener.onPlayFailed(buildInfo(info), new AdErrorInfo(adError));
                    }
                }

                public void onClose(TAAdInfo info) {
                    // The close is reported before the caller's onClosed runs.
                    reportEvent("9000000043", info);
                    if (listener != null) {
                        listener.onClosed(buildInfo(info));
                    }
                }

                public void onShow(TAAdInfo info) {
                    if (listener != null) {
                        listener.onAdShow(buildInfo(info));
                        // One show event yields two separately built trace records, one for
                        // ad-shown and one for play-start.
                        listener.onPlayStart(buildInfo(info));
                    }
                    reportEvent("9000000041", info);
                }
            });
            taAd.show(activity);
        } else {
            if (listener != null) {
                // Same failure as the Anythink wrapper, category 1 with code "-9992". buildInfo
                // gets null because there is no event info.
                listener.onPlayFailed(buildInfo(null), new AdErrorInfo(1, String.valueOf(-9992), "ad not ready"));
            }
        }
    }

    private AdTraceInfo buildInfo(TAAdInfo info) {
        return TAAdLoader.getInstance().buildAdRequest(source, info);
    }

    public void reportEvent(String action, TAAdInfo info) {
        TAAdLoader.getInstance().reportEvent(action, "14", source, info);
    }

}
