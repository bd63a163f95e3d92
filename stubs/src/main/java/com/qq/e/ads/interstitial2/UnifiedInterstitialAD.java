// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: an interstitial whose load answers on the main looper (a full-screen load gives a video ad, a
// plain load an image ad); show opens a placeholder dialog, a tap reports a click, dismiss a close.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import standin.PlaceholderDialog;

public class UnifiedInterstitialAD {
    private static final int PATTERN_IMAGE = 1;
    private static final int PATTERN_VIDEO = 2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private int patternType;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        load(PATTERN_IMAGE);
    }

    public void loadFullScreenAD() {
        load(PATTERN_VIDEO);
    }

    private void load(int pattern) {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                if (listener != null) listener.onNoAD(new AdError(4001, "posId is empty"));
                return;
            }
            patternType = pattern;
            loaded = true;
            if (listener != null) {
                listener.onADReceive();
                listener.onVideoCached();
            }
        });
    }

    public int getAdPatternType() {
        return patternType;
    }

    public boolean isValid() {
        return loaded;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void show(Activity activity) {
        showDialog(activity, "interstitial");
    }

    public void showFullScreenAD(Activity activity) {
        showDialog(activity, "full-screen interstitial");
    }

    private void showDialog(Activity activity, String kind) {
        if (!loaded) return;
        loaded = false;
        PlaceholderDialog.show(activity, "Ad placeholder (GDT " + kind + " " + posId + ")", () -> {
            if (listener != null) {
                listener.onADClicked();
                listener.onADLeftApplication();
            }
        }, () -> {
            if (patternType == PATTERN_VIDEO && mediaListener != null) mediaListener.onVideoPageClose();
            if (listener != null) listener.onADClosed();
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess();
                listener.onADOpened();
                listener.onADExposure();
            }
            if (patternType == PATTERN_VIDEO && mediaListener != null) {
                mediaListener.onVideoInit();
                mediaListener.onVideoReady(0);
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
        });
    }
}
