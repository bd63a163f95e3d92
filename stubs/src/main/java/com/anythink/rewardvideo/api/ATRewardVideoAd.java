// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no registry serves: a reward video whose load answers on the main looper; show opens a placeholder dialog (the
// "video" plays to the end and rewards at once, a tap reports a click, dismiss a close). The
// "user_custom_data" local extra comes back in the ad info, as with server-side verification.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.PlaceholderDialog;

public class ATRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAppDownloadListener downloadListener;
    private Map<String, Object> localExtra;
    private ATAdInfo adInfo;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (listener != null) listener.onRewardedVideoAdFailed(new AdError("3001", "placement id is empty"));
                return;
            }
            Object customData = localExtra == null ? null : localExtra.get("user_custom_data");
            adInfo = new ATAdInfo(placementId, "reward_video", customData == null ? null : String.valueOf(customData));
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo != null, adInfo);
    }

    public void show(Activity activity) {
        if (adInfo == null) return;
        final ATAdInfo info = adInfo;
        adInfo = null;
        PlaceholderDialog.show(activity, "Ad placeholder (TopOn reward video " + placementId + ")", () -> {
            if (listener != null) listener.onRewardedVideoAdPlayClicked(info);
        }, () -> {
            if (listener != null) listener.onRewardedVideoAdClosed(info);
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayStart(info);
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
            }
        });
    }
}
