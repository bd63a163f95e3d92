/*
 * Shared base for the loaders that use the com.kwad.sdk API. It gives them the trace info that
 * KsAdLoader builds from adConfig, the position string parsed into a numeric id by KsAdLoader, and
 * a fixed version on the events they send.
 */
package com.to.adsdk.loader.ks;

import android.content.Context;

import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.KsAdLoader;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.ad.loader.AdLoader;
import com.to.adsdk.base.AdWrapBase;
import com.to.tosdk.SdkConfig;
import ad.common.data.AdTraceInfo;

public abstract class BaseKsAdLoader<T extends AdWrapBase> extends AdLoader<T> {

    public BaseKsAdLoader(Context context, AdWaterfall adWaterfall, AdLoadListener listener) {
        super(context, adWaterfall, listener);
    }

    protected AdTraceInfo buildLoadResult() {
        return KsAdLoader.getInstance().buildResult(adConfig);
    }

    protected long getKsPositionId() {
        return KsAdLoader.getInstance().parseAdCodeId(getPosition());
    }

    @Override
    protected void decorateEvent(SdkConfig.Builder builder) {
        builder.version("28");
    }
}
