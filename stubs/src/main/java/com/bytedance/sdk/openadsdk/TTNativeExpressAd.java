// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a template ad; render builds a placeholder view of the accepted size (being attached reports the
// show, a tap a click), and an interaction ad shows that view in a dialog (closing it reports the dismiss).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd implements TTNativeAd {
    private static final int INTERACTION_BROWSER = 2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String codeId;
    private final String kind;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private View expressView;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, String codeId, String kind, float width, float height) {
        this.context = context;
        this.codeId = codeId;
        this.kind = kind;
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    @Override
    public int getInteractionType() {
        return INTERACTION_BROWSER;
    }

    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }

    public void render() {
        TextView view = new TextView(context);
        view.setText("Ad placeholder (Pangle " + kind + " " + codeId + ")");
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? (int) width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? (int) height : ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, getInteractionType());
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, getInteractionType());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        expressView = view;
        handler.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, width, height);
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (expressView == null) return;
        if (expressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(expressView);
        dialog.setOnDismissListener(d -> {
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
        dialog.show();
    }

    public void destroy() {
        listener = null;
        expressView = null;
    }
}
