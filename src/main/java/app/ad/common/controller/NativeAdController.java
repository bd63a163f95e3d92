/*
 * Wraps one native ad object and drives it for a host screen: resume, pause and destroy pass
 * straight through, and show renders it on the UI thread. The render callback stores the produced
 * view in adView and relays render, click, close and error events to the AdListener. removeAdView
 * later detaches that stored view from its parent. isAdReady combines the ad's rendered state with
 * the remote native ad config.
 */
package app.ad.common.controller;

import static app.ad.sdk.SdkConstants.SDK_TAG;

import ad.common.data.AdErrorInfo;
import ad.config.AdUnitConfig;
import ad.config.RemoteConfig;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.to.adsdk.nativead.NativeAdWrapBase;
import com.to.adsdk.nativead.NativeAdWrapListener;
import com.to.base.common.LogUtil;
import com.to.base.common.ThreadUtils;

public class NativeAdController {

    private static final String TAG = "ToNativeAd";

    private NativeAdWrapBase nativeAd;
    private AdListener listener;

    /**
     * Null until the render callback delivers a view, and reset to null only after removeAdView
     * has detached it from a parent.
     */
    private View adView;

    public NativeAdController(NativeAdWrapBase nativeAd, AdListener listener) {
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    public void onResume() {
        LogUtil.log(SDK_TAG, TAG, "onResume");
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    public void onPause () {
        LogUtil.log(SDK_TAG, TAG, "onPause");
        if (nativeAd != null) {
            nativeAd.pause();
        }
    }

    public void removeAdView() {
        LogUtil.log(SDK_TAG, TAG,"removeAdView");
        if (adView != null) {
            // The detach runs from the view's message queue, so adView and its parent are checked
            // again inside; either may have changed between posting and running.
            adView.post(new Runnable() {
                @Override
                public void run() {
                    if (adView != null && adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                        // Cleared only when the view actually had a parent, so a view that was
                        // never attached stays referenced.
                        adView = null;
                    }
                }
            });
        }
    }

    /**
     * Assumes nativeAd is non-null; the only caller, show, checks this first.
     */
    private void showNativeAd(Activity activity) {
        LogUtil.log(SDK_TAG, TAG, "showNativeAd");
        nativeAd.render(activity, new NativeAdWrapListener() {
            @Override
            public void onShow(View view, int layoutType) {
                super.onShow(view, layoutType);
                LogUtil.log(SDK_TAG, TAG, "onViewRender", "view是否为空", view == null);
                // Kept so removeAdView can find and detach the rendered view later.
                adView = view;
                if (listener != null) {
                    listener.onAdRendered(view);
                }
            }

            @Override
            public void onClick(View view) {
                LogUtil.log(SDK_TAG, TAG, "onAdClicked");
                if (listener != null) {
                    listener.onAdClicked(view);
                }
            }

            @Override
            public void onClose() {
                LogUtil.log(SDK_TAG, TAG, "onAdClosed");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onError(AdErrorInfo errorInfo) {
                LogUtil.log(SDK_TAG, TAG, "onAdError");
                if (listener != null) {
                    listener.onAdError(errorInfo);
                }
            }
        });
    }


    public void onDestroy() {
        LogUtil.log(SDK_TAG, TAG, "onDestroy");
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Returns true as soon as rendering is started or queued, not when the ad appears; the actual
     * result arrives through the listener. Off the main thread the render is posted with
     * runOnUiThread. A null activity or ad gives false.
     */
    public boolean show(final Activity activity) {
        LogUtil.log(SDK_TAG, TAG, "show");
        if (activity != null && nativeAd != null) {
            if (ThreadUtils.isMainThread()) {
                showNativeAd(activity);
            } else {
                activity.runOnUiThread(new Runnable() {
                                           @Override
                                           public void run() {
                                               showNativeAd(activity);
                                           }
                                       }
                );
            }

            return true;
        }
        return false;
    }

    /**
     * True only when the ad has rendered and a native config exists with autoRefresh set. For
     * example, a rendered ad with no config gives false.
     */
    public boolean isAdReady() {
        if (nativeAd != null && nativeAd.isRendered()) {
            AdUnitConfig unitConfig = RemoteConfig.getNativeAdConfig();
            if (unitConfig != null) {
                return unitConfig.autoRefresh;
            } else {
                return false;
            }
        }

        return false;
    }

}
