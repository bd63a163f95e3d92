/*
 * Wraps a NativeExpressADData2 native ad. render registers an event listener and then asks the ad
 * to render. Render success hands the ad's view and the wrapper's position to the stored
 * NativeAdWrapListener, and close notifies it; exposure, click and close are reported through
 * GdtAdLoader under key "11". isValid is not overridden, so the base one-hour expiry applies.
 */
package com.to.adsdk.nativead;

import android.content.Context;

import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.GdtAdLoader;
import com.to.base.common.LogUtil;

import ad.common.data.AdTraceInfo;

/**
 * 原生广告包装类
 */
public class GdtNativeAdWrap extends NativeAdWrapBase {

    public static final String TAG = "GDTNativeAdWrap";

    private NativeAdWrapListener renderListener;

    private NativeExpressADData2 adData;

    public GdtNativeAdWrap(AdWaterfall source, NativeExpressADData2 adData) {
        super(source);
        this.adData = adData;
    }

    @Override
    public void destroy() {
        if (adData != null) {
            adData.destroy();
        }
    }

    /**
     * Builds a trace record for the current source through the loader.
     */
    public AdTraceInfo getAdRecord() {
        return GdtAdLoader.getInstance().buildResult(source);
    }

    @Override
    public void render(Context context, NativeAdWrapListener listener) {
        // With no ad data this returns without calling the listener at all.
        if (adData == null) {
            return;
        }

        renderListener = listener;

        adData.setAdEventListener(new AdEventListener() {
            @Override
            public void onRenderFail() {
                // Render failure is only logged; the listener hears nothing, so callers see
                // neither onShow nor onError.
                LogUtil.d("ToSdk", TAG, "onRenderFail: " + adData);
            }

            @Override
            public void onExposed() {
                LogUtil.d("ToSdk", TAG, "onExposed: " + adData);
                sendEvent("9000000041");
            }

            @Override
            public void onClick() {
                LogUtil.d("ToSdk", TAG, "onClick: " + adData);
                sendEvent("9000000042");
            }

            @Override
            public void onRenderSuccess() {
                LogUtil.d("ToSdk", TAG, "onRenderSuccess: " + adData);

                if (renderListener != null) {
                    renderListener.onShow(adData.getAdView(), position);
                }
            }

            @Override
            public void onAdClosed() {
                LogUtil.d("ToSdk", TAG, "onAdClosed: " + adData);
                sendEvent("9000000043");
                if (renderListener != null) {
                    renderListener.onClose();
                }
            }
        });
        // Rendering starts only after the listener is set, so its render callbacks are caught.
        adData.render();
    }

    /**
     * 发送广告上报事件
     */
    private void sendEvent(String eventTag) {
        GdtAdLoader.getInstance().reportEvent(eventTag, "11", source);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
