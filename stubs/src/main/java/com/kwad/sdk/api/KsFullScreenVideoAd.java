// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: a full-screen video shown
// as a placeholder dialog; the "video" starts and ends at once, a tap reports a click, dismiss a close.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import standin.PlaceholderDialog;

public class KsFullScreenVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long posId;
    private boolean shown;
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(long posId) {
        this.posId = posId;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * @param videoPlayConfig play options; the stand-in has none to apply
     */
    public void showFullScreenVideoAd(Activity activity, Object videoPlayConfig) {
        if (shown) return;
        shown = true;
        PlaceholderDialog.show(activity, "Ad placeholder (Kuaishou full-screen video " + posId + ")", () -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            if (listener != null) listener.onPageDismiss();
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
            }
        });
    }
}
