package app.ad.common.controller;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

import android.view.View;

/**
 * 广告回调监听
 */
public abstract class AdListener {

    /**
     * 广告已经加载
     */
    public abstract void onAdLoaded(NativeAdController adController, AdTraceInfo traceInfo, boolean isHasAd);

    /**
     * 广告展示出错
     */
    public abstract void onAdError(AdErrorInfo info);

    /**
     * 广告已展示
     */
    public abstract void onAdRendered(View nativeView);

    /**
     * 广告被点击
     */
    public abstract void onAdClicked(View nativeView);

    /**
     * 广告被关闭
     */
    public void onAdClosed(){}
}
