// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: the "not interested" dialog of a native ad; picking the reason reports onSelected.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;

public class TTAdDislike {
    private static final String[] REASONS = {"Not interested", "Seen too often"};
    private final Activity activity;
    private DislikeInteractionCallback callback;

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    TTAdDislike(Activity activity) {
        this.activity = activity;
    }

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(REASONS, (d, which) -> {
                    if (callback != null) callback.onSelected(which, REASONS[which], false);
                })
                .setOnCancelListener(d -> {
                    if (callback != null) callback.onCancel();
                })
                .create();
        dialog.show();
        if (callback != null) callback.onShow();
    }
}
