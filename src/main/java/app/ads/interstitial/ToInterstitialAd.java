/*
 * Wraps a FullScreenAd and displays it on an Activity, relaying its display events to an
 * InterstitialAdAdapter. The show method validates its inputs and then makes sure showAd runs on
 * the main thread, either directly or by posting it. showAd hands the SDK a new listener on each
 * call, and that listener logs every event and forwards it to the adapter.
 */
package app.ads.interstitial;

import android.app.Activity;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import com.to.adsdk.fullscreen.FullScreenAd;
import com.to.base.common.LogUtil;
import com.to.base.common.ThreadUtils;

/**
 * 插屏广告类
 */
public class ToInterstitialAd {

    private static final String TAG = "ToInterstitialAd";
    private FullScreenAd ad;
    /**
     * May be null; every forwarding callback checks it before use, so events are then only logged.
     */
    private InterstitialAdAdapter listener;

    public ToInterstitialAd(FullScreenAd ad, InterstitialAdAdapter listener) {
        this.ad = ad;
        this.listener = listener;
    }

    /**
     * Must run on the UI thread; show guarantees this before calling it.
     */
    private void showAd(final Activity activity) {
        LogUtil.log("ToSdk", TAG, "showInterstitialAd");

        // A fresh anonymous listener per call, so repeated shows each get their own callback
        // object.
        ad.show(activity, new InterstitialAdListener() {

            @Override
            public void onClose(AdTraceInfo adTraceInfo) {
                LogUtil.log("ToSdk", TAG, "onInterstitialAdClose");
                if(listener != null){
                    listener.onClose(adTraceInfo);
                }
            }

            @Override
            public void onVideoEnd(AdTraceInfo adTraceInfo) {
                LogUtil.log("ToSdk", TAG, "onInterstitialAdVideoEnd");

                if(listener != null){
                    listener.onVideoEnd(adTraceInfo);
                }
            }

            @Override
            public void onClick(AdTraceInfo adTraceInfo) {
                LogUtil.log("ToSdk", TAG, "onInterstitialAdClicked");

                if(listener != null){
                    listener.onClick(adTraceInfo);
                }
            }

            @Override
            public void onShow(AdTraceInfo adTraceInfo) {
                LogUtil.log("ToSdk", TAG, "onInterstitialAdShow");

                if(listener != null){
                    listener.onShow(adTraceInfo);
                }
            }

            @Override
            public void onVideoStart(AdTraceInfo adTraceInfo) {
                LogUtil.log("ToSdk", TAG, "onInterstitialAdVideoStart");

                if(listener!= null ){
                    listener.onVideoStart(adTraceInfo);
                }
            }

            @Override
            public void onVideoError(AdTraceInfo adTraceInfo, AdErrorInfo adErrorInfo) {
                LogUtil.log("ToSdk", TAG, "onInterstitialAdVideoError");

                if(listener != null ){
                    listener.onVideoError(adTraceInfo,adErrorInfo);
                }
            }
        });
    }


    public boolean show(final Activity activity) {
        // Without an Activity or an underlying ad nothing is shown and false tells the caller so.
        if (activity == null || ad == null) {
            return false;
        }

        // Show directly on the main thread, otherwise hand over to the UI thread
        if (ThreadUtils.isMainThread()) {
            showAd(activity);
        } else {
            // Posting is asynchronous, so show returns before showAd has run on this path.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAd(activity);
                }
            });
        }
        // True only means the display was requested or started, not that the ad appeared; failures
        // arrive later through onVideoError.
        return true;
    }
}
