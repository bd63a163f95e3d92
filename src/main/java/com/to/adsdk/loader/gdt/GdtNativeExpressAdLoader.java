/*
 * Requests one express native ad through NativeExpressAD2 and forwards the outcome to the
 * AdLoadListener given to doLoad. The anonymous callback wraps a successful result in
 * GdtNativeAdWrap or turns the SDK AdError into an AdErrorInfo. Both paths attach trace info built
 * by getAdConfig. doLoad registers the callback, sizes the ad from adConfig, sets video options,
 * starts the load and then reports the request.
 */
package com.to.adsdk.loader.gdt;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.nativead.GdtNativeAdWrap;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.base.common.LogUtil;

import ad.common.data.AdErrorInfo;

import java.util.List;

public class GdtNativeExpressAdLoader extends GdtAdLoader<GdtNativeAdWrap> {

    private static final String TAG = "ToGDTNativeExpressAdLoader";

    public GdtNativeExpressAdLoader(Context context, AdWaterfall config,
                                    AdLoadListener listener) {
        super(context, config, listener);
    }

    @Override
    protected void doLoad(@NonNull AdLoadListener listener) {
        NativeExpressAD2 nativeAd = new NativeExpressAD2(context, getPosition(), new NativeExpressAD2.AdLoadListener() {
            @Override
            public void onADLoaded(List<NativeExpressADData2> list) {
                LogUtil.d("ToSdk", TAG, "onADLoaded");
                // Only a non-null, non-empty list leads to onAdLoaded, and only its first element
                // is wrapped.
                if (list != null && !list.isEmpty()) {
                    // reports the success to the listener passed to doLoad, as the errors are
                    listener.onAdLoaded(new GdtNativeAdWrap(adConfig, list.get(0)),
                            getAdConfig(), false);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.d("ToSdk", TAG, "onNoAD");
                // The numeric SDK code is stringified, for example 5004 becomes "5004", and the
                // message is passed on unchanged.
                listener.onAdError(new AdErrorInfo(3, String.valueOf(adError.getErrorCode()),
                        adError.getErrorMsg()), getAdConfig());
            }
        });
        // The height comes from adConfig.getHeight(). A value of 0 maps to WRAP_CONTENT (-2), so
        // a 0 here lets the height follow the content.
        int adHeight = adConfig.getHeight() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : adConfig.getHeight();
        // The width from adConfig is passed unchanged; only the height gets the zero mapping.
        nativeAd.setAdSize(adConfig.getWidth(), adHeight);
        // These options must be attached before loadAd below so that the request uses them.
        VideoOption2.Builder builder = new VideoOption2.Builder();
        builder.setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .setDetailPageMuted(false) // 详情页面播放视频时为有声
                .setMaxVideoDuration(0) // 设置允许的视频下载最大时长
                .setMinVideoDuration(0); // 设置允许的视频下载最小时长
        nativeAd.setVideoOption2(builder.build());
        // A single ad is requested, which matches the callback's use of only list.get(0).
        nativeAd.loadAd(1); // 加载广告
        // This request report follows the load call directly, so it does not wait for either
        // callback.
        listener.onAdRequest(getAdConfig());
    }

    @Override
    protected void initLoader(Context context, AdWaterfall config, AdLoadListener listener) {
        // Starts this loader through AdManager.loadAd, the same entry point the unified native
        // loader uses.
        AdManager.getInstance().loadAd(context, config, listener);
    }

}
