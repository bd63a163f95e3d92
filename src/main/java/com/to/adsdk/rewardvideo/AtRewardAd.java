/*
 * Wraps a loaded Anythink reward video so it can be shown through the shared RewardAdBase
 * interface. show saves the caller's listener and starts playback only when the ad reports ready;
 * otherwise it fails at once. The public onAd* methods then pass each event to that saved
 * listener, building a fresh trace record from the waterfall source and the event's ATAdInfo.
 * Shown, clicked and closed events are also reported through the AnythinkAdLoader singleton,
 * whether or not a listener is set.
 */
package com.to.adsdk.rewardvideo;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.AnythinkAdLoader;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.rewardvideo.RewardVideoPlayListener;

/**
 * Anythink 的 Rewardvideo 广告扩展类。
 */
public class AtRewardAd extends RewardAdBase {

    private ATRewardVideoAd atAd;
    /**
     * Null until show is called, so events that arrive earlier reach only the event report and not
     * the caller.
     */
    private RewardVideoPlayListener listener;

    public AtRewardAd(ATRewardVideoAd rewardVideoAD, AdWaterfall adWaterfall) {
        super(adWaterfall);
        atAd = rewardVideoAD;
    }

    private AdTraceInfo buildInfo(ATAdInfo info) {
        return AnythinkAdLoader.getInstance().buildAdResult(source, info);
    }

    public ATRewardVideoAd getAtAd() {
        return atAd;
    }

    @Override
    public boolean isValid() {
        return atAd != null && atAd.isAdReady();
    }

    public void onAdVideoEnd(ATAdInfo info) {
        if (listener != null) {
            listener.onPlayEnd(buildInfo(info));
        }
    }

    public void onAdClicked(ATAdInfo info) {
        if (listener != null) {
            listener.onPlayClicked(buildInfo(info));
        }
        reportEvent("9000000042", info);
    }

    public void onAdClosed(ATAdInfo info) {
        reportEvent("9000000043", info);
        if (listener != null) {
            listener.onClosed(buildInfo(info));
        }
    }

    public void onAdShown(ATAdInfo info) {
        if (listener != null) {
            listener.onAdShow(buildInfo(info));
            // One show event is passed on as both ad-shown and play-start, and each call gets its
            // own trace record.
            listener.onPlayStart(buildInfo(info));
        }
        reportEvent("9000000041", info);
    }

    @Override
    public void show(Activity activity, RewardVideoPlayListener listener) {
        this.listener = listener;
        if (atAd != null && atAd.isAdReady()) {
            atAd.show(activity);
        } else {
            if (this.listener != null) {
                // The not-ready path passes a null ATAdInfo, so the trace is built from the source
                // alone; the error uses category 1 and the fixed code string "-9992".
                this.listener.onPlayFailed(buildInfo(null), new AdErrorInfo(1, String.valueOf(-9992), "ad not ready"));

            }
        }
    }

    public void onAdFailed(AdError adError, ATAdInfo info) {
        if (listener != null) {
            listener.onPlayFailed(buildInfo(info), new AdErrorInfo(adError));
        }
    }

    public void onAdRewarded(ATAdInfo info) {
        if (listener != null) {
            listener.onReward(buildInfo(info));
        }
    }

    public void reportEvent(String action, ATAdInfo info) {
        AnythinkAdLoader.getInstance().reportStart(action, "14", source, info);
    }

}
