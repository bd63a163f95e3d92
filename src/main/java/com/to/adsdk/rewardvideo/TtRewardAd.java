/*
 * Wraps a loaded bytedance openadsdk TTRewardVideoAd and maps its interaction callbacks onto
 * RewardVideoPlayListener. show installs the interaction listener and a TtDownloadListener bound
 * to the waterfall source, then starts playback. Trace records come from the static
 * TTAdLoader.buildAdRequest using only the source. Shown, clicked and closed events are also
 * reported through the TTAdLoader instance.
 */
package com.to.adsdk.rewardvideo;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.BaseAdLoader;
import com.to.adsdk.loader.TTAdLoader;
import com.to.adsdk.download.TtDownloadListener;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.rewardvideo.RewardVideoPlayListener;

public class TtRewardAd extends RewardAdBase {

    private TTRewardVideoAd ttAd;

    public TtRewardAd(TTRewardVideoAd ttRewardVideoAd, AdWaterfall adWaterfall) {
        super(adWaterfall);
        ttAd = ttRewardVideoAd;
    }

    public AdTraceInfo buildInfo() {
        return TTAdLoader.buildAdRequest(source);
    }

    @Override
    public boolean isValid() {
        // Checks only that an ad object exists; the SDK is not asked about readiness or expiry.
        return ttAd != null;
    }

    public TTRewardVideoAd getTtAd() {
        return ttAd;
    }

    @Override
    public void show(Activity activity, RewardVideoPlayListener listener) {
        ttAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            public void onPlayClick() {
                if (listener != null) {
                    listener.onPlayClicked(buildInfo());
                }
                reportEvent("9000000042");
            }

            public void onPlayShown() {
                // Shown is reported before the listener runs, the reverse of clicks, which pass
                // the event on first.
                reportEvent("9000000041");
                if (listener != null) {
                    listener.onAdShow(buildInfo());
                    listener.onPlayStart(buildInfo());
                }
            }

            public void onPlayEnd() {
                if (listener != null) {
                    listener.onPlayEnd(buildInfo());
                }
            }

            public void onPlayRenderError() {
                if (listener != null) {
                    // Render errors use category 1 with BaseAdLoader's render error code and
                    // message.
                    listener.onPlayFailed(buildInfo(), new AdErrorInfo(1, String.valueOf(BaseAdLoader.ERROR_CODE_RENDER_ERROR), BaseAdLoader.MSG_AD_RENDER_ERROR));
                }
            }

            public void onPlayClose() {
                reportEvent("9000000043");
                if (listener != null) {
                    listener.onClosed(buildInfo());
                }
            }

            // The verify flag, amount, name, code and message are not passed on; the caller gets
            // onReward with only the trace record.
            public void onPlayReward(boolean isVerify, int amount, String name, int code, String msg) {
                if (listener != null) {
                    listener.onReward(buildInfo());
                }
            }

            // An empty-play callback produces no listener call and no report.
            public void onPlayEmpty() {

            }

        });

        // The download listener is set before playback starts, so download events from the ad are
        // tied to this waterfall source.
        ttAd.setDownloadListener(new TtDownloadListener(source));

        ttAd.showRewardVideoAd(activity);

    }

    private void reportEvent(String action) {
        TTAdLoader.getInstance().reportEvent(action, "14", source);
    }

}
