// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a splash whose view is a placeholder; being attached reports the show, a tap a click, "Skip" a
// skip and the 5 s countdown the time-over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTSplashAd {
    private static final long SHOW_MILLIS = 5000;
    private static final int INTERACTION_BROWSER = 2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String codeId;
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private View splashView;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public View getSplashView() {
        if (splashView != null) return splashView;
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText("Ad placeholder (Pangle splash " + codeId + ")");
        text.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, INTERACTION_BROWSER);
        });
        TextView skip = new TextView(context);
        skip.setText("Skip");
        view.addView(text);
        view.addView(skip);
        final boolean[] ended = new boolean[1];
        skip.setOnClickListener(v -> {
            if (ended[0]) return;
            ended[0] = true;
            if (listener != null) listener.onAdSkip();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) listener.onAdShow(v, INTERACTION_BROWSER);
                handler.postDelayed(() -> {
                    if (ended[0]) return;
                    ended[0] = true;
                    if (listener != null) listener.onAdTimeOver();
                }, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        splashView = view;
        return view;
    }
}
