// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: a splash whose load answers on the
// main looper; show puts a placeholder view in the container (tap = click, "Skip" or 5 s = dismiss).
package com.tasdk.api.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.TAAdLoadListener;

import java.util.Map;

public class TASplashAd {
    private static final long SHOW_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String slotId;
    private final TAAdLoadListener loadListener;
    private TASplashAdEventListener eventListener;
    private Map<String, Object> extra;
    private TAAdInfo adInfo;

    public TASplashAd(Activity activity, String slotId, TAAdLoadListener loadListener) {
        this.slotId = slotId;
        this.loadListener = loadListener;
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(slotId)) {
                if (loadListener != null) loadListener.onNoAdError(new TAAdError("-1", "slot id is empty"));
                return;
            }
            adInfo = new TAAdInfo(slotId, "splash");
            if (loadListener != null) loadListener.onAdLoaded(adInfo);
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public void setAdEventListener(TASplashAdEventListener listener) {
        this.eventListener = listener;
    }

    public void show(Activity activity, ViewGroup container) {
        if (adInfo == null || container == null) return;
        final TAAdInfo info = adInfo;
        adInfo = null;
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("Ad placeholder (TA splash " + slotId + ")");
        text.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onAdClick(info);
        });
        TextView skip = new TextView(activity);
        skip.setText("Skip");
        view.addView(text);
        view.addView(skip);
        final boolean[] dismissed = new boolean[1];
        Runnable dismiss = () -> {
            if (dismissed[0]) return;
            dismissed[0] = true;
            container.removeView(view);
            if (eventListener != null) eventListener.onAdDismiss(info);
        };
        skip.setOnClickListener(v -> dismiss.run());
        container.addView(view);
        handler.post(() -> {
            if (eventListener != null) eventListener.onAdShow(info);
        });
        handler.postDelayed(dismiss, SHOW_MILLIS);
    }
}
