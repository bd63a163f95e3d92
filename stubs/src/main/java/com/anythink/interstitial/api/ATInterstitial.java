// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no registry serves: an interstitial whose load answers on the main looper; show opens a placeholder dialog (the
// "video" starts and ends at once, a tap reports a click, dismiss a close).
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import standin.PlaceholderDialog;

public class ATInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAppDownloadListener downloadListener;
    private ATAdInfo adInfo;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (listener != null) listener.onInterstitialAdLoadFail(new AdError("3001", "placement id is empty"));
                return;
            }
            adInfo = new ATAdInfo(placementId, "interstitial", null);
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo != null, adInfo);
    }

    public void show(Activity activity) {
        if (adInfo == null) return;
        final ATAdInfo info = adInfo;
        adInfo = null;
        PlaceholderDialog.show(activity, "Ad placeholder (TopOn interstitial " + placementId + ")", () -> {
            if (listener != null) listener.onInterstitialAdClicked(info);
        }, () -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdVideoStart(info);
                listener.onInterstitialAdVideoEnd(info);
            }
        });
    }
}
