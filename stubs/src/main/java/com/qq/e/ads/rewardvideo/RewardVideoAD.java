// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: a reward video whose load answers on the main looper; show opens a placeholder dialog, the
// "video" completes and rewards at once, a tap reports a click, dismiss a close.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.HashMap;
import java.util.Map;

import standin.PlaceholderDialog;

public class RewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions verificationOptions;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                if (listener != null) listener.onError(new AdError(4001, "posId is empty"));
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public VideoAdValidity checkValidity() {
        return shown ? VideoAdValidity.SHOWED : VideoAdValidity.VALID;
    }

    public void showAD(Activity activity) {
        if (!loaded || shown) return;
        shown = true;
        PlaceholderDialog.show(activity, "Ad placeholder (GDT reward video " + posId + ")", () -> {
            if (listener != null) listener.onADClick();
        }, () -> {
            if (listener != null) listener.onADClose();
        });
        handler.post(() -> {
            if (listener == null) return;
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            if (verificationOptions != null) {
                reward.put("userId", verificationOptions.userId);
                reward.put("customData", verificationOptions.customData);
            }
            reward.put("transId", posId + "-" + System.currentTimeMillis());
            listener.onReward(reward);
        });
    }
}
