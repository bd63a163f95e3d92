// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: a reward video shown as a
// placeholder dialog; the "video" plays, ends and verifies the reward at once, a tap reports a click,
// and dismissing reports onVideoSkip, the only closing callback of this listener.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import standin.PlaceholderDialog;

public class KsRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long posId;
    private boolean shown;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    public interface RewardAdInteractionListener {
        void onVideoClicked();

        void onVideoPlay();

        void onVideoEnd();

        void onVideoError(int code, int extra);

        void onRewardVerify();

        void onVideoSkip();
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * @param videoPlayConfig play options; the stand-in has none to apply
     */
    public void showRewardVideoAd(Activity activity, Object videoPlayConfig) {
        if (shown) return;
        shown = true;
        PlaceholderDialog.show(activity, "Ad placeholder (Kuaishou reward video " + posId + ")", () -> {
            if (listener != null) listener.onVideoClicked();
        }, () -> {
            if (listener != null) listener.onVideoSkip();
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onVideoPlay();
                listener.onVideoEnd();
                listener.onRewardVerify();
            }
        });
    }
}
