/*
 * Creates a NativeUnifiedAD with a callback that forwards the first returned ad or the SDK error
 * to the listener given to doLoad, then requests data and reports the request. Success and failure
 * reports both carry trace info from getAdConfig.
 */
package com.to.adsdk.loader.gdt;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.nativead.GdtNativeUnifiedAdWrap;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.base.common.LogUtil;

import ad.common.data.AdErrorInfo;

import java.util.List;

/**
 * Loads one GDT unified native ad and reports it wrapped as GdtNativeUnifiedAdWrap.
 */
public class GdtNativeUnifiedAdLoader extends GdtAdLoader<GdtNativeUnifiedAdWrap> {

    private static final String TAG = "ToGDTNativeUnifiedAdLoader";

    public GdtNativeUnifiedAdLoader(Context context, AdWaterfall config,
                                    AdLoadListener listener) {
        super(context, config, listener);
    }

    @Override
    protected void doLoad(@NonNull AdLoadListener listener) {
        NativeUnifiedAD nativeAd = new NativeUnifiedAD(context, getPosition(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                LogUtil.d("ToSdk", TAG, "onADLoaded");
                if (list != null && !list.isEmpty()) {
                    // The wrapper pairs the loader's adConfig with the SDK data object, and later
                    // list entries are ignored.
                    GdtNativeUnifiedAdWrap wrap = new GdtNativeUnifiedAdWrap(adConfig, list.get(0));
                    listener.onAdLoaded(wrap, getAdConfig(), false);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.d("ToSdk", TAG, "onNoAD");
                // The first argument 3 is shared with the other GDT loaders, and the SDK code is
                // converted to a String.
                listener.onAdError(new AdErrorInfo(3, String.valueOf(adError.getErrorCode()),
                        adError.getErrorMsg()), getAdConfig());
            }
        });
        // Asks for a single ad, so the callback's list normally holds at most one entry.
        nativeAd.loadData(1);
        // Sent right after loadData is called, not after a callback.
        listener.onAdRequest(getAdConfig());
    }

    @Override
    protected void initLoader(Context context, AdWaterfall config, AdLoadListener listener) {
        // AdManager.loadAd is the entry point for this loader type.
        AdManager.getInstance().loadAd(context, config, listener);
    }

}
