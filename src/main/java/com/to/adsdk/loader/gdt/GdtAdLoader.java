package com.to.adsdk.loader.gdt;

import android.content.Context;

import com.to.adsdk.AdWaterfall;
import com.to.adsdk.base.AdWrapBase;
import com.to.adsdk.loader.AdTraceManager;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.loader.core.AdLoader;
import com.to.tosdk.TrackEvent;

import ad.common.data.AdTraceInfo;

/**
 * Base for GDT loaders. It supplies per-call trace info and tags tracking events.
 */
public abstract class GdtAdLoader<T extends AdWrapBase> extends AdLoader<T> {

    public GdtAdLoader(Context context, AdWaterfall config,
                       AdLoadListener listener) {
        super(context, config, listener);
    }

    protected AdTraceInfo getAdConfig() {
        // Builds a new AdTraceInfo from adConfig on every call; nothing is cached.
        return AdTraceManager.getInstance().buildTraceInfo(adConfig);
    }

    @Override
    protected void decorateEvent(TrackEvent.Builder builder) {
        // Every tracking event from GDT loaders carries version "8".
        builder.version("8");
    }
}
