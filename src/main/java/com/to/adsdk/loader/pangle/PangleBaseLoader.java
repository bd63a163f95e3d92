/*
 * Common base for the TTAdSdk format loaders. Construction goes straight to AdLoader, every event
 * builder is stamped with version "15", and each buildAdInfo call makes a fresh trace record from
 * adConfig through the TTAdLoader singleton.
 */
package com.to.adsdk.loader.pangle;

import android.content.Context;

import com.to.adsdk.AdWaterfall;
import com.to.adsdk.base.AdWrapBase;
import com.to.adsdk.loader.TTAdLoader;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.ad.loader.AdLoader;
import com.to.tosdk.SdkConfig;

import ad.common.data.AdTraceInfo;

public abstract class PangleBaseLoader<T extends AdWrapBase> extends AdLoader<T> {



    public PangleBaseLoader(Context context, AdWaterfall adConfig, AdLoadListener listener) {
        super(context, adConfig, listener);
    }

    @Override
    protected void decorateEvent(SdkConfig.Builder builder) {
        builder.version("15");
    }

    protected AdTraceInfo buildAdInfo() {
        return TTAdLoader.getInstance().buildAdRequest(adConfig);
    }
}
