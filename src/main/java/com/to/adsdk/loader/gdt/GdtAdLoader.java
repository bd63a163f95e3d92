/*
 * Base for the loaders in this package: it hands construction to AdLoader, turns the inherited
 * adConfig into the AdTraceInfo that subclasses attach to listener reports, and sets version "8"
 * on each builder passed to decorateEvent.
 */
package com.to.adsdk.loader.gdt;

import android.content.Context;

import com.to.adsdk.AdWaterfall;
import com.to.adsdk.base.AdWrapBase;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.ad.loader.AdLoader;
import com.to.tosdk.SdkConfig;

import ad.common.data.AdTraceInfo;

public abstract class GdtAdLoader<T extends AdWrapBase> extends AdLoader<T> {

    public GdtAdLoader(Context context, AdWaterfall config,
                       AdLoadListener listener) {
        super(context, config, listener);
    }

    protected AdTraceInfo getAdConfig() {
        // The fully qualified name is required because that singleton class has the same simple
        // name as this one.
        return com.to.adsdk.loader.GdtAdLoader.getInstance().buildResult(adConfig);
    }

    @Override
    protected void decorateEvent(SdkConfig.Builder builder) {
        builder.version("8");
    }
}
