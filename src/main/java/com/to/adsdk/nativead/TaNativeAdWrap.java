/*
 * Wraps a TANativeAd native ad whose readiness comes from the SDK rather than from the base hour.
 * When the ad is ready, render installs an event listener and shows the ad in the given Activity.
 * The SDK then asks the listener for a TaNativeAdRenderer and reports the rendered view, which is
 * stored for click callbacks; shows, clicks and closes are reported via TAAdLoader. resume, pause
 * and destroy forward to the SDK ad.
 */
package com.to.adsdk.nativead;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.nativead.TANativeAd;
import com.tasdk.api.nativead.TANativeAdEventListener;
import com.tasdk.api.nativead.TANativeAdRender;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.BaseAdLoader;
import com.to.adsdk.loader.TAAdLoader;
import com.to.base.common.LogUtil;
import com.to.tosdk.SdkConfig;

import ad.common.data.AdErrorInfo;

/**
 * 原生广告包装类
 */
public class TaNativeAdWrap extends NativeAdWrapBase {

    public static final String TAG = "TANativeAdWrap";

    private TANativeAd nativeAd;

    public TaNativeAdWrap(TANativeAd nativeAd, AdWaterfall source) {
        super(source);
        this.nativeAd = nativeAd;
    }

    /**
     * Set in onRendered; a click that arrives before rendering passes null to onClick.
     */
    private View adView;

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public boolean isValid() {
        if (nativeAd != null) {
            return nativeAd.isAdReady();
        }
        return false;
    }

    @Override
    public void resume() {
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    public void pause() {
        if (nativeAd != null) {
            nativeAd.pause();
        }
    }

    @Override
    public void render(final Context context, final NativeAdWrapListener listener) {
        LogUtil.i("ToSdk", TAG, "renderView", source);

        // isValid also covers a null ad, so the ad is only dereferenced when it is present and
        // ready.
        if (isValid()) {
            nativeAd.setAdEventListener(new TANativeAdEventListener() {
                @Override
                public void onAdShow(TAAdInfo taAdInfo) {
                    reportEvent("9000000041", taAdInfo);
                }

                @Override
                public void onAdClose(TAAdInfo taAdInfo) {
                    reportEvent("9000000043", taAdInfo);
                    if (listener != null) {
                        listener.onClose();
                    }
                }

                @Override
                public void onAdClick(TAAdInfo taAdInfo) {
                    reportEvent("9000000042", taAdInfo);
                    if (listener != null) {
                        listener.onClick(adView);
                    }
                }

                @Override
                public void onRendered(View view, TAAdInfo taAdInfo) {
                    // onShow fires here on rendering, not in onAdShow, which only reports.
                    adView = view;
                    if (listener != null) {
                        listener.onShow(view, position);
                    }
                }

                @Override
                public void onAdError(TAAdInfo taAdInfo, TAAdError taAdError) {
                    if (listener != null) {
                        listener.onError(new AdErrorInfo(taAdError));
                    }
                }

                @Override
                public TANativeAdRender createRender(TAAdInfo taAdInfo) {
                    // A new renderer is created for each ad info and holds this wrapper's current
                    // source.
                    return new TaNativeAdRenderer(source, taAdInfo);
                }
            });
            // The context must be an Activity; otherwise this cast throws ClassCastException.
            nativeAd.show((Activity) context);
        } else {
            LogUtil.e("ToSdk", TAG, "renderAdView error");
            if (listener != null) {
                // A missing or unready ad yields error type 1 with the loader's render-error code
                // and message.
                listener.onError(new AdErrorInfo(1, String.valueOf(BaseAdLoader.ERROR_CODE_RENDER_ERROR), BaseAdLoader.MSG_AD_RENDER_ERROR));
            }
        }
    }

    /**
     * 发送广告上报事件
     */
    private void reportEvent(String sign, TAAdInfo adInfo) {
        // Events get tag "2" once isRendered() is true, and no tag before that.
        String renderSuccess = isRendered() ? "2" : null;
        SdkConfig event = TAAdLoader.getInstance()
                .createEventBuilder(sign, "11", source, adInfo)
                .tag(renderSuccess)
                .build();
        TAAdLoader.getInstance().report(event);
    }

}
