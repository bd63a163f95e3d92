// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: a banner whose load answers on
// the main looper and whose show renders a placeholder view (click reports a click, "x" a close).
package com.tasdk.api.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.TAAdLoadListener;

public class TABannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String slotId;
    private final TAAdLoadListener loadListener;
    private TABannerAdEventListener eventListener;
    private TAAdInfo adInfo;

    public TABannerAd(Context context, String slotId, TAAdLoadListener loadListener) {
        this.context = context;
        this.slotId = slotId;
        this.loadListener = loadListener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(slotId)) {
                if (loadListener != null) loadListener.onNoAdError(new TAAdError("-1", "slot id is empty"));
                return;
            }
            adInfo = new TAAdInfo(slotId, "banner");
            if (loadListener != null) loadListener.onAdLoaded(adInfo);
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public void setAdEventListener(TABannerAdEventListener listener) {
        this.eventListener = listener;
    }

    public void show(Activity activity) {
        if (adInfo == null) return;
        final TAAdInfo info = adInfo;
        LinearLayout view = new LinearLayout(activity);
        TextView text = new TextView(activity);
        text.setText("Ad placeholder (TA banner " + slotId + ")");
        text.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onAdClick(info);
        });
        TextView close = new TextView(activity);
        close.setText("x");
        close.setOnClickListener(v -> {
            view.setVisibility(android.view.View.GONE);
            if (eventListener != null) eventListener.onAdClose(info);
        });
        view.addView(text);
        view.addView(close);
        handler.post(() -> {
            if (eventListener != null) {
                eventListener.onRendered(view, info);
                eventListener.onAdShow(info);
            }
        });
    }
}
