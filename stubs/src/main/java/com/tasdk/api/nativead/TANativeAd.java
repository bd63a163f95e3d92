// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: a native ad whose load answers on
// the main looper; show has the app's renderer build the view, whose click views report clicks and
// whose ad view (the close button) reports a close.
package com.tasdk.api.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.TAAdLoadListener;

import java.util.List;
import java.util.Map;

public class TANativeAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String slotId;
    private final TAAdLoadListener loadListener;
    private TANativeAdEventListener eventListener;
    private Map<String, Object> extra;
    private TAAdInfo adInfo;
    private boolean paused;

    public TANativeAd(Context context, String slotId, TAAdLoadListener loadListener) {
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
            adInfo = new TAAdInfo(slotId, "native");
            if (loadListener != null) loadListener.onAdLoaded(adInfo);
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public void setAdEventListener(TANativeAdEventListener listener) {
        this.eventListener = listener;
    }

    public void show(Activity activity) {
        if (adInfo == null || eventListener == null) return;
        final TAAdInfo info = adInfo;
        TANativeAdRender render = eventListener.createRender(info);
        ViewGroup view = render == null ? null : render.createView(activity, new TANativeAdData(slotId));
        if (view == null) {
            eventListener.onAdError(info, new TAAdError("-2", "render returned no view"));
            return;
        }
        List<View> clickViews = render.getClickViews();
        if (clickViews != null) {
            for (View clickView : clickViews) {
                clickView.setOnClickListener(v -> {
                    if (eventListener != null) eventListener.onAdClick(info);
                });
            }
        }
        View closeView = render.getAdView();
        if (closeView != null) {
            closeView.setOnClickListener(v -> {
                if (eventListener != null) eventListener.onAdClose(info);
            });
        }
        handler.post(() -> {
            if (eventListener != null) {
                eventListener.onRendered(view, info);
                if (!paused) eventListener.onAdShow(info);
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        adInfo = null;
        eventListener = null;
    }
}
