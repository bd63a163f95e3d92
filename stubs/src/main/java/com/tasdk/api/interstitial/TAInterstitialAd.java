// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: an interstitial whose load answers
// on the main looper and whose show opens a placeholder dialog (tap = click, dismiss = close).
package com.tasdk.api.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.TAAdLoadListener;

import standin.PlaceholderDialog;

public class TAInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String slotId;
    private final TAAdLoadListener loadListener;
    private TAInterstitialAdEventListener eventListener;
    private TAAdInfo adInfo;

    public TAInterstitialAd(Context context, String slotId, TAAdLoadListener loadListener) {
        this.slotId = slotId;
        this.loadListener = loadListener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(slotId)) {
                if (loadListener != null) loadListener.onNoAdError(new TAAdError("-1", "slot id is empty"));
                return;
            }
            adInfo = new TAAdInfo(slotId, "interstitial");
            if (loadListener != null) loadListener.onAdLoaded(adInfo);
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public void setAdEventListener(TAInterstitialAdEventListener listener) {
        this.eventListener = listener;
    }

    public void show(Activity activity) {
        if (adInfo == null) return;
        final TAAdInfo info = adInfo;
        adInfo = null;
        PlaceholderDialog.show(activity, "Ad placeholder (TA interstitial " + slotId + ")", () -> {
            if (eventListener != null) eventListener.onAdClick(info);
        }, () -> {
            if (eventListener != null) eventListener.onAdClose(info);
        });
        handler.post(() -> {
            if (eventListener != null) {
                eventListener.onAdShow(info);
                eventListener.onVideoEnd(info);
            }
        });
    }
}
