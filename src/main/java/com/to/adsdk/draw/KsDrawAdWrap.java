/*
 * Wraps a KsDrawAd as a draw video ad whose view is fetched synchronously. renderView stores the
 * caller's callback, registers an interaction listener on the ad, then fetches the view and
 * reports success at once. The listener later logs playback events, uploads show and click events
 * built from the source's fields, and forwards clicks with the stored view. Validity depends only
 * on whether an ad was supplied.
 */
package com.to.adsdk.draw;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsDrawAd;
import com.to.adsdk.AdEventReporter;
import com.to.adsdk.AdWaterfall;
import com.to.base.common.LogUtil;
import com.to.tosdk.SdkConfig;

import ad.common.data.AdErrorInfo;

public class KsDrawAdWrap extends DrawAdWrap {

    private static final String TAG = "KSDrawVideoAdWrap";

    private KsDrawAd ad;

    public KsDrawAdWrap(KsDrawAd ad, AdWaterfall source) {
        super(source);
        this.ad = ad;
    }

    /**
     * Overrides the one-hour expiry: a wrapper that holds an ad stays valid regardless of age.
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

        // With no ad, the callback, if there is one, gets error code 1, and nothing is stored or
        // bound.
        if (ad == null) {
            if (callBack != null) {
                callBack.onRenderFail(new AdErrorInfo(1, "ad is empty", "ad is empty"));
            }
            return;
        }

        // Stored before binding so the click handler, which reads this field, forwards to the
        // newest callback.
        listener = callBack;

        bindListener(ad);

        // Kept in a field because onAdClicked passes this same view to onClick.
        drawView = ad.getDrawView(context);
        if (callBack != null) {
            callBack.onRenderSuccess(drawView);
        }
    }

    private View drawView;

    /**
     * 绑定监听回调
     *
     * @param ad 广告
     */
    private void bindListener(KsDrawAd ad) {
        ad.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {

            @Override
            public void onVideoPlayStart() {
                LogUtil.i("ToSdk", TAG, "onVideoPlayStart", getPlacementId(), getAdId());
            }

            @Override
            public void onVideoPlayError() {
                LogUtil.i("ToSdk", TAG, "onVideoPlayError", getPlacementId(), getAdId());
            }

            @Override
            public void onVideoPlayEnd() {
                LogUtil.i("ToSdk", TAG, "onVideoPlayEnd", getPlacementId(), getAdId());
            }

            @Override
            public void onAdShow() {
                LogUtil.i("ToSdk", TAG, "onAdShow", getPlacementId(), getAdId());

                sendEvent("9000000041");
            }

            @Override
            public void onVideoPlayPause() {
                LogUtil.i("ToSdk", TAG, "onVideoPlayPause", getPlacementId(), getAdId());
            }

            @Override
            public void onVideoPlayResume() {
                LogUtil.i("ToSdk", TAG, "onVideoPlayResume", getPlacementId(), getAdId());
            }

            @Override
            public void onAdClicked() {
                LogUtil.i("ToSdk", TAG, "onAdClicked", getPlacementId(), getAdId());

                sendEvent("9000000042");

                if (listener != null) {
                    listener.onClick(drawView);
                }
            }

        });
    }

    /**
     * 发送广告上报事件
     */
    private void sendEvent(String sign) {
        // Key "15" and version "28" are fixed. The other fields come from the getters, so cookie
        // carries the source token and region the source name, and any of them is null without a
        // source.
        AdEventReporter.uploadAdEvent(new SdkConfig.Builder()
                .cookie(getAppId())
                .sign(sign)
                .key("15")
                .version("28")
                .token(getAdId())
                .region(getPlacementId())
                .appId(getSlotId())
                .remark(getRequestId())
                .deviceId(getTraceId())
                .build());
    }

}
