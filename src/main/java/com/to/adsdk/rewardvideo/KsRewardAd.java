/*
 * Wraps a loaded KsRewardVideoAd and maps its interaction callbacks onto RewardVideoPlayListener.
 * show installs a new interaction handler that captures the caller's listener, then starts
 * playback, so each show call replaces the earlier handler. Trace records come from KsAdLoader
 * using only the waterfall source. Play, click and skip events are also reported through that
 * loader.
 */
package com.to.adsdk.rewardvideo;

import android.app.Activity;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.KsAdLoader;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.rewardvideo.RewardVideoPlayListener;

public class KsRewardAd extends RewardAdBase {
    private KsRewardVideoAd ksAd;

    public KsRewardAd(KsRewardVideoAd ksRewardVideoAd, AdWaterfall adWaterfall) {
        super(adWaterfall);
        ksAd = ksRewardVideoAd;
    }

    public AdTraceInfo buildInfo() {
        return KsAdLoader.getInstance().buildResult(source);
    }

    @Override
    public boolean isValid() {
        return ksAd != null && ksAd.isAdEnable();
    }

    public KsRewardVideoAd getKsAd() {
        return ksAd;
    }

    @Override
    public void show(Activity activity, RewardVideoPlayListener listener) {
        // The handler must be set before showRewardVideoAd so that events from the start of
        // playback reach the caller.
        ksAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            public void onVideoSkip() {
                // A skip counts as a close: it is reported with the same action code used for
                // closes and the caller gets onClosed.
                reportEvent("9000000043");
                if (listener != null) {
                    listener.onClosed(buildInfo());
                }
            }

            public void onRewardVerify() {
                if (listener != null) {
                    listener.onReward(buildInfo());
                }
            }

            public void onVideoEnd() {
                if (listener != null) {
                    listener.onPlayEnd(buildInfo());
                }
            }

            public void onVideoPlay() {
                reportEvent("9000000041");
                if (listener != null) {
                    AdTraceInfo info = buildInfo();
                    listener.onAdShow(info);
                    // Both the ad-shown and play-start calls share one trace record.
                    listener.onPlayStart(info);
                }
            }

            public void onVideoClicked() {
                if (listener != null) {
                    listener.onPlayClicked(buildInfo());
                }
                reportEvent("9000000042");
            }

            public void onVideoError(int code, int extra) {
                if (listener != null) {
                    // Playback errors use category 3, with the SDK's code and extra value carried
                    // as the error code and message strings.
                    listener.onPlayFailed(buildInfo(), new AdErrorInfo(3, String.valueOf(code), String.valueOf(extra)));
                }
            }
        });
        ksAd.showRewardVideoAd(activity, null);
    }

    private void reportEvent(String action) {
        KsAdLoader.getInstance().reportEvent(action, "14", source);
    }

}
