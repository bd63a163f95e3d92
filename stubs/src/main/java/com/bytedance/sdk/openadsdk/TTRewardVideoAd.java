// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a reward video shown as a placeholder dialog; the "video" plays to the end and verifies the
// reward at once, a tap reports a click, dismiss a close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import standin.PlaceholderDialog;

public class TTRewardVideoAd {
    private static final int REWARD_AMOUNT = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String codeId;
    private final String userId;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    public interface RewardAdInteractionListener {
        void onPlayShown();

        void onPlayClick();

        void onPlayClose();

        void onPlayEnd();

        void onPlayRenderError();

        void onPlayReward(boolean isVerify, int amount, String name, int code, String msg);

        void onPlayEmpty();
    }

    TTRewardVideoAd(String codeId, String userId) {
        this.codeId = codeId;
        this.userId = userId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown) return;
        shown = true;
        PlaceholderDialog.show(activity, "Ad placeholder (Pangle reward video " + codeId + ")", () -> {
            if (listener != null) listener.onPlayClick();
        }, () -> {
            if (listener != null) listener.onPlayClose();
        });
        handler.post(() -> {
            if (listener == null) return;
            listener.onPlayShown();
            listener.onPlayEnd();
            listener.onPlayReward(userId != null, REWARD_AMOUNT, "reward", 0, "");
        });
    }
}
