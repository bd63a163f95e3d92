/*
 * Loads native ads through ATNative for the placement from getPosition and reports to the
 * AdLoadListener. A success wraps the ATNative object in AtNativeAdWrap, with info from its top
 * ad. A failure reports the SDK error with getDefaultAdInfo. Before the request, the desired width
 * and height from adConfig are passed as local extras, plus the template auto-height keys when the
 * height is 0.
 */
package com.to.adsdk.loader.anythink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.nativead.AtNativeAdWrap;
import com.to.base.common.LogUtil;
import ad.common.data.AdErrorInfo;

import java.util.HashMap;
import java.util.Map;

public class AnythinkNativeAdLoader extends AnythinkAdLoaderBase<AtNativeAdWrap> {

    private static final String TAG = "ToATNativeAdLoader";
    private ATNative nativeAd;

    public AnythinkNativeAdLoader(Context context, AdWaterfall adConfig, AdLoadListener<AtNativeAdWrap> listener) {
        super(context, adConfig, listener);
    }

    @Override
    protected void doLoad(@NonNull AdLoadListener listener) {
        // The callback reads the nativeAd field, which is assigned when this constructor returns,
        // and results are expected only after makeAdRequest below, so the field is set by then.
        nativeAd = new ATNative(context, getPosition(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogUtil.logInfo("ToSdk", TAG, "loadNativeAd onNativeAdLoaded", AnythinkNativeAdLoader.this.getPosition());
                listener.onAdLoaded(new AtNativeAdWrap(nativeAd, adConfig), wrapAdInfo(nativeAd.checkAdStatus().getATTopAdInfo()), false);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogUtil.logError("ToSdk", TAG, "loadNativeAd onNativeAdLoadFail",
                        adError.getCode(), adError.getDesc(), AnythinkNativeAdLoader.this.getPosition());
                listener.onAdError(new AdErrorInfo(adError), getDefaultAdInfo());
            }
        });
        LogUtil.logInfo("ToSdk", TAG, "ATNativeAdWrap", adConfig.getWidth(), adConfig.getHeight());
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", adConfig.getWidth());//期望view的宽度
        localMap.put("key_height", adConfig.getHeight()); //期望view的高度
        // Only an exact 0 adds these keys. A negative height is passed only through key_height.
        if (adConfig.getHeight() == 0) {
            //高度为0时使用模板高度自适应
            localMap.put("tt_image_height", 0);   //穿山甲原生模板，0代表：模板高度自适应
            localMap.put("gdtad_height", -2);     //优量汇原生模板，-2代表：模板高度自适应
        }
        // The extras are set before makeAdRequest so that the request carries them.
        nativeAd.setLocalExtra(localMap);
        nativeAd.makeAdRequest();
        listener.onAdRequest(getDefaultAdInfo());
    }

    @Override
    protected void initLoader(Context context, AdWaterfall adWaterfall, AdLoadListener listener) {
        AdManager.getInstance().loadAd(context, adWaterfall, listener);
    }
}
