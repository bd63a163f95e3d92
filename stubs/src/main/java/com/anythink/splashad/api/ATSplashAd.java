// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no registry serves: a splash whose load answers on the main looper
// (an empty placement fails); show puts a placeholder view in the container (a tap reports a click, "Skip" or
// the 5 s countdown a dismiss).
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private static final long SHOW_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    private final int fetchAdTimeout;
    private ATAppDownloadListener downloadListener;
    private Map<String, Object> localExtra;
    private ATAdInfo adInfo;

    /**
     * @param requestInfo a default network to request when the placement's config is missing; the
     *                    stand-in has none to call
     */
    public ATSplashAd(Context context, String placementId, Object requestInfo, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (listener != null) listener.onNoAdError(new AdError("3001", "placement id is empty"));
                return;
            }
            adInfo = new ATAdInfo(placementId, "splash", null);
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo != null, adInfo);
    }

    public void show(Activity activity, ViewGroup container) {
        if (adInfo == null || container == null) return;
        final ATAdInfo info = adInfo;
        adInfo = null;
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("Ad placeholder (TopOn splash " + placementId + ")");
        text.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick(info);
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
            if (listener != null) listener.onAdDismiss(info, null);
        };
        skip.setOnClickListener(v -> dismiss.run());
        container.addView(view);
        handler.post(() -> {
            if (listener != null) listener.onAdShow(info);
        });
        handler.postDelayed(dismiss, SHOW_MILLIS);
    }
}
