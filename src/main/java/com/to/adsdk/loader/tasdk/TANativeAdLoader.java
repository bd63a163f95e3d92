/*
 * Loads a TA native ad. doLoad creates the TANativeAd with a listener that wraps the loaded ad in
 * a TaNativeAdWrap. Before starting the load it passes the desired width and height as extras,
 * plus a dislike switch taken from remote config, and it reports the request after the load
 * starts. The ad is kept in a field that the callback reads.
 */
package com.to.adsdk.loader.tasdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.TAAdLoadListener;
import com.tasdk.api.nativead.TANativeAd;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.nativead.AtNativeAdWrap;
import com.to.adsdk.nativead.TaNativeAdWrap;
import com.to.base.common.LogUtil;

import ad.config.AdUnitConfig;
import ad.config.RemoteConfig;
import ad.common.data.AdErrorInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * TA信息流广告加载器
 */
public class TANativeAdLoader extends TaAdLoaderBase<TaNativeAdWrap> {

    public TANativeAdLoader(Context context, AdWaterfall adWaterfall, AdLoadListener<AtNativeAdWrap> adLoadListener) {
        super(context, adWaterfall, adLoadListener);
    }
    private static final String TAG = "ToTANativeAdLoader";

    /**
     * The ad is held in a field because the listener is created inside the constructor call and
     * cannot see a local that is assigned from that call. The callback reads whatever ad the field
     * holds when it fires.
     */
    private TANativeAd nativeAd;

    @Override
    protected void doLoad(@NonNull final AdLoadListener listener) {

        nativeAd = new TANativeAd(context, getPosition(), new TAAdLoadListener() {
            @Override
            public void onAdLoaded(TAAdInfo adInfo) {
                LogUtil.info("ToSdk", TAG, "loadNativeAd onAdLoaded", getPosition());
                // Each successful load gets a new wrap that pairs the ad with this loader's
                // config.
                listener.onAdLoaded(new TaNativeAdWrap(nativeAd, adConfig), wrapAdInfo(adInfo), false);
            }

            @Override
            public void onAdError(TAAdError tAdError) {
                LogUtil.error("ToSdk", TAG, "loadNativeAd onAdError", tAdError, getPosition());
                listener.onAdError(new AdErrorInfo(tAdError), getDefaultAdInfo());
            }
        });
        LogUtil.info("ToSdk", TAG, "ATNativeAdWrap", adConfig.getWidth(), adConfig.getHeight());
        Map<String, Object> extra = new HashMap<>();
        extra.put("size_width", adConfig.getWidth()); // 期望宽度
        extra.put("size_height", adConfig.getHeight());   // 期望高度
        AdUnitConfig nativeAdConfig = RemoteConfig.getNativeAdConfig();
        // If there is no remote native config, or dislike is off, the key is left out entirely.
        if (nativeAdConfig != null && nativeAdConfig.useDislike) {
            extra.put("use_dislike", true);   // 配置开启时使用自己的dislike
        }
        // The extras are set before loadAd() so the size and dislike settings are part of this
        // request.
        nativeAd.setExtra(extra);
        nativeAd.loadAd();
        listener.onAdRequest(getDefaultAdInfo());
    }

    @Override
    protected void initLoader(Context context, AdWaterfall adWaterfall, AdLoadListener adLoadListener) {
        AdManager.getInstance().loadAd(context, adWaterfall, adLoadListener);
    }
}
