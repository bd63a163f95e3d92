/*
 * Wraps a TTNativeExpressAd as a draw video ad that renders asynchronously. renderView stores the
 * callback, registers an interaction listener, attaches a download listener built from the source
 * and then starts rendering. The ad's own render and interaction callbacks are mapped onto the
 * stored DrawRenderCallback, and show and click events are reported through TTAdLoader.
 */
package com.to.adsdk.draw;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.download.TtDownloadListener;
import com.to.adsdk.loader.TTAdLoader;
import com.to.base.common.LogUtil;

import ad.common.data.AdErrorInfo;

public class TtDrawAdWrap extends DrawAdWrap {

    private static final String TAG = "TTDrawVideoAdWrap";

    private TTNativeExpressAd ad;

    public TtDrawAdWrap(TTNativeExpressAd ad, AdWaterfall source) {
        super(source);
        this.ad = ad;
    }

    /**
     * Validity means only that an ad was supplied; the base class's one-hour age check is
     * bypassed.
     */
    @Override
    public boolean isValid() {
        return this.ad != null;
    }

    private DrawRenderCallback listener;

    /**
     * 渲染广告
     *
     * @param callBack 广告渲染回调
     */
    public void renderView(Context context, DrawRenderCallback callBack) {
        LogUtil.i("ToSdk", TAG, "renderView", getPlacementId(), getAdId());

        if (ad == null) {
            if (callBack != null) {
                callBack.onRenderFail(new AdErrorInfo(1, "ad is empty", "ad is empty"));
            }
            return;
        }

        listener = callBack;

        // Registered before render() so that the render result callbacks can reach the stored
        // listener.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdShow(View view, int type) {
                LogUtil.i("ToSdk", TAG, "setExpressInteractionListener onAdShow", getPlacementId(), getAdId());

                sendEvent("9000000041");
            }

            @Override
            public void onAdClicked(View view, int type) {
                LogUtil.i("ToSdk", TAG, "setExpressInteractionListener onAdClicked", getPlacementId(), getAdId());

                sendEvent("9000000042");

                if (listener != null) {
                    listener.onClick(view);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.e("ToSdk", TAG, "setExpressInteractionListener onRenderFail", getPlacementId(), getAdId());

                if (listener != null) {
                    // Render failures become error type 3, carrying the ad SDK's numeric code as a
                    // string and its message.
                    listener.onRenderFail(new AdErrorInfo(3, String.valueOf(code), msg));
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtil.i("ToSdk", TAG, "setExpressInteractionListener onRenderSuccess", width, height, getPlacementId(), getAdId());

                // Success is reported here rather than in renderView, with the view the ad SDK
                // rendered.
                if (listener != null) {
                    listener.onRenderSuccess(view);
                }
            }
        });

        ad.setDownloadListener(new TtDownloadListener(source));
        ad.render();
    }

    /**
     * 发送广告上报事件
     */
    private void sendEvent(String sign) {
        // Reports under key "15" with the current source.
        TTAdLoader.getInstance().reportEvent(sign, "15", source);
    }

}
