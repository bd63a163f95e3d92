// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: a reward video whose load answers
// on the main looper; show opens a placeholder dialog, the "video" ends at once and earns the reward,
// tap = click, dismiss = close.
package com.tasdk.api.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.TAAdLoadListener;

import standin.PlaceholderDialog;

public class TARewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String slotId;
    private final TAAdLoadListener loadListener;
    private TARewardVideoAdEventListener eventListener;
    private TAAdInfo adInfo;

    public TARewardVideoAd(Context context, String slotId, TAAdLoadListener loadListener) {
        this.slotId = slotId;
        this.loadListener = loadListener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(slotId)) {
                if (loadListener != null) loadListener.onNoAdError(new TAAdError("-1", "slot id is empty"));
                return;
            }
            adInfo = new TAAdInfo(slotId, "reward_video");
            if (loadListener != null) loadListener.onAdLoaded(adInfo);
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public void setAdEventListener(TARewardVideoAdEventListener listener) {
        this.eventListener = listener;
    }

    public void show(Activity activity) {
        if (adInfo == null) return;
        final TAAdInfo info = adInfo;
        adInfo = null;
        PlaceholderDialog.show(activity, "Ad placeholder (TA reward video " + slotId + ")", () -> {
            if (eventListener != null) eventListener.onClick(info);
        }, () -> {
            if (eventListener != null) eventListener.onClose(info);
        });
        handler.post(() -> {
            if (eventListener != null) {
                eventListener.onShow(info);
                eventListener.onVideoEnd(info);
                eventListener.onRewardEarned(info);
            }
        });
    }
}
