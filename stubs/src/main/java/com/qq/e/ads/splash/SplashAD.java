// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: a splash fetched on the main looper; showAd puts a placeholder view in the container (a tap
// reports a click, "Skip" or the 5 s countdown a dismiss).
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final long SHOW_MILLIS = 5000;
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                if (listener != null) listener.onNoAD(new AdError(4001, "posId is empty"));
                return;
            }
            loaded = true;
            if (listener != null) listener.onADLoaded(System.currentTimeMillis() + EXPIRE_MILLIS);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) return;
        loaded = false;
        LinearLayout view = new LinearLayout(container.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(container.getContext());
        text.setText("Ad placeholder (GDT splash " + posId + ")");
        text.setOnClickListener(v -> {
            if (listener != null) listener.onADClicked();
        });
        TextView skip = new TextView(container.getContext());
        skip.setText("Skip");
        view.addView(text);
        view.addView(skip);
        final boolean[] dismissed = new boolean[1];
        Runnable dismiss = () -> {
            if (dismissed[0]) return;
            dismissed[0] = true;
            container.removeView(view);
            if (listener != null) listener.onADDismissed();
        };
        skip.setOnClickListener(v -> dismiss.run());
        container.addView(view);
        handler.post(() -> {
            if (listener != null) {
                listener.onADPresent();
                listener.onADExposure();
                listener.onADTick(SHOW_MILLIS);
            }
        });
        handler.postDelayed(dismiss, SHOW_MILLIS);
    }
}
