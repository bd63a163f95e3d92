// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a full-screen video shown as a placeholder dialog; the "video" completes at once, a tap reports
// a click, dismiss a close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class TTFullScreenVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (shown) return;
        shown = true;
        Dialog dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText("Ad placeholder (Pangle full-screen video " + codeId + ")");
        text.setOnClickListener(v -> {
            if (listener != null) listener.onAdVideoBarClick();
        });
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onAdClose();
        });
        dialog.show();
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoComplete();
            }
        });
    }
}
