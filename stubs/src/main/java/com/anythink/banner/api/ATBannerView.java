// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no registry serves: a banner view whose load answers on the main looper and fills it with a placeholder (being
// attached reports the show, a tap a click, "x" a close).
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;
    private ATAppDownloadListener downloadListener;
    private ATAdInfo adInfo;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (listener != null) listener.onBannerFailed(new AdError("3001", "placement id is empty"));
                return;
            }
            adInfo = new ATAdInfo(placementId, "banner", null);
            fill(adInfo);
            if (listener != null) listener.onBannerLoaded();
            if (isAttachedToWindow()) reportShow();
        });
    }

    private void fill(ATAdInfo info) {
        removeAllViews();
        LinearLayout content = new LinearLayout(getContext());
        TextView text = new TextView(getContext());
        text.setText("Ad placeholder (TopOn banner " + placementId + ")");
        text.setOnClickListener(v -> {
            if (listener != null) listener.onBannerClicked(info);
        });
        TextView close = new TextView(getContext());
        close.setText("x");
        close.setOnClickListener(v -> {
            removeAllViews();
            adInfo = null;
            if (listener != null) listener.onBannerClose(info);
        });
        content.addView(text);
        content.addView(close);
        addView(content);
    }

    private void reportShow() {
        if (shown || adInfo == null) return;
        shown = true;
        if (listener != null) listener.onBannerShow(adInfo);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShow();
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo != null, adInfo);
    }

    public void destroy() {
        removeAllViews();
        adInfo = null;
        listener = null;
    }
}
