// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no registry serves: a loaded native ad; renderAdView has the app's renderer build the view, prepare wires the click
// views (clicks) and the close view set in ExtraInfo (close), and being attached reports the impression.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final ATAdInfo adInfo;
    private final CustomNativeAd customNativeAd;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATAppDownloadListener downloadListener;
    private boolean impressed;

    NativeAd(ATAdInfo adInfo, CustomNativeAd customNativeAd) {
        this.adInfo = adInfo;
        this.customNativeAd = customNativeAd;
    }

    ATAdInfo getAdInfo() {
        return adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        View view = renderer.createView(adView.getContext(), adInfo.getNetworkFirmId());
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adView.removeAllViews();
        adView.addView(view);
        renderer.renderAdView(view, customNativeAd);
    }

    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams adChoiceParams) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (eventListener != null) eventListener.onAdClicked(adView, adInfo);
                });
            }
        }
        CustomNativeAd.ExtraInfo extraInfo = customNativeAd.getExtraInfo();
        if (extraInfo != null && extraInfo.getCloseView() != null) {
            extraInfo.getCloseView().setOnClickListener(v -> {
                if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(adView, adInfo);
            });
        }
        if (adView.isAttachedToWindow()) {
            reportImpression(adView);
        } else {
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    reportImpression(adView);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void reportImpression(ATNativeAdView adView) {
        if (impressed) return;
        impressed = true;
        if (eventListener != null) eventListener.onAdImpressed(adView, adInfo);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
