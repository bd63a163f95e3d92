// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a self-rendered native ad (a browser ad with text only) made from the request; registering
// its views reports the show once attached, and taps on the creative views report clicks.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTFeedAd implements TTNativeAd {
    private static final int INTERACTION_BROWSER = 2;
    private final String codeId;
    private TTAppDownloadListener downloadListener;

    TTFeedAd(String codeId) {
        this.codeId = codeId;
    }

    public String getTitle() {
        return "Ad placeholder";
    }

    public String getDescription() {
        return "Pangle native ad " + codeId;
    }

    public String getButtonText() {
        return "Open";
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_SMALL_IMG;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public View getAdView() {
        return null;
    }

    @Override
    public int getInteractionType() {
        return INTERACTION_BROWSER;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike(activity);
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                boolean creative = creativeViews != null && creativeViews.contains(view);
                view.setOnClickListener(v -> {
                    if (listener == null) return;
                    if (creative) {
                        listener.onAdCreativeClick(v, this);
                    } else {
                        listener.onAdClicked(v, this);
                    }
                });
            }
        }
        View.OnAttachStateChangeListener showReporter = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) listener.onAdShow(TTFeedAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        };
        if (container.isAttachedToWindow()) {
            showReporter.onViewAttachedToWindow(container);
        } else {
            container.addOnAttachStateChangeListener(showReporter);
        }
    }
}
