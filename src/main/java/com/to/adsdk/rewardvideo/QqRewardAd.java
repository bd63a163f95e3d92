/*
 * Wraps a com.qq.e RewardVideoAD and implements RewardVideoPlayListener itself. Each of its
 * listener methods passes the event on to the listener saved by show; shown, clicked and closed
 * events are also uploaded through AdEventReporter. The wrapper can be built with the ad at once,
 * or from the waterfall alone and given the ad later through setQqAd. show calls into qqAd
 * directly, so the ad must be set first.
 */
package com.to.adsdk.rewardvideo;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.VideoAdValidity;
import com.to.adsdk.AdEventReporter;
import com.to.adsdk.AdWaterfall;
import com.to.tosdk.SdkConfig;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.rewardvideo.RewardVideoPlayListener;

public class QqRewardAd extends RewardAdBase implements RewardVideoPlayListener {
    private RewardVideoAD qqAd;

    private RewardVideoPlayListener listener;

    /**
     * Only the waterfall-only constructor sets this. With the other constructor it stays null, and
     * reportEvent then sends a null token.
     */
    private String preferredId;

    public QqRewardAd(RewardVideoAD rewardVideoAD, AdWaterfall adWaterfall) {
        super(adWaterfall);
        qqAd = rewardVideoAD;
    }

    public QqRewardAd(AdWaterfall adWaterfall) {
        super(adWaterfall);
        preferredId = adWaterfall.getPreferredId();
    }

    public RewardVideoAD getQqAd() {
        return qqAd;
    }

    @Override
    public boolean isValid() {
        if (qqAd == null) {
            return false;
        }
        VideoAdValidity validity = qqAd.checkValidity();
        // Any validity other than SHOWED or OVERDUE counts as usable, so an ad that has already
        // been displayed or has expired is rejected.
        return !VideoAdValidity.SHOWED.equals(validity) && !VideoAdValidity.OVERDUE.equals(validity);
    }

    @Override
    public void onPlayClicked(AdTraceInfo info) {
        if (listener != null) {
            listener.onPlayClicked(info);
        }
        reportEvent("9000000042");
    }

    @Override
    public void onAdShow(AdTraceInfo info) {
        if (listener != null) {
            listener.onAdShow(info);
        }
        // Show and click pass the event on first and report after; close reports first.
        reportEvent("9000000041");
    }

    @Override
    public void onPlayStart(AdTraceInfo info) {
        if (listener != null) {
            listener.onPlayStart(info);
        }
    }

    @Override
    public void onReward(AdTraceInfo info) {
        if (listener != null) {
            listener.onReward(info);
        }
    }

    @Override
    public void onClosed(AdTraceInfo info) {
        reportEvent("9000000043");
        if (listener != null) {
            listener.onClosed(info);
        }
    }

    public void setQqAd(RewardVideoAD qqAd) {
        this.qqAd = qqAd;
    }

    @Override
    public void show(Activity activity, RewardVideoPlayListener listener) {
        // The listener is saved before showAD so that callbacks fired during display find it.
        this.listener = listener;
        qqAd.showAD(activity);
    }

    private void reportEvent(String action) {
        // The request is built from this ad's ids: the action code goes into sign, the app id into
        // cookie, the placement into region, the slot into appId, the request id into remark and
        // the trace id into deviceId. It also carries fixed key "14" and version "8".
        SdkConfig request = new SdkConfig.Builder()
                .cookie(getAppId())
                .sign(action)
                .key("14")
                .version("8")
                .token(preferredId)
                .region(getPlacementId())
                .appId(getSlotId())
                .remark(getRequestId())
                .deviceId(getTraceId())
                .build();
        AdEventReporter.uploadAdEvent(request);
    }

    @Override
    public void onPlayEnd(AdTraceInfo info) {
        if (listener != null) {
            listener.onPlayEnd(info);
        }
    }

    @Override
    public void onPlayFailed(AdTraceInfo info, AdErrorInfo errorInfo) {
        if (listener != null) {
            listener.onPlayFailed(info, errorInfo);
        }
    }

}
