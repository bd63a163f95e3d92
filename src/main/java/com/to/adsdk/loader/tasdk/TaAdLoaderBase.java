/*
 * Base for TA loaders: it builds trace records from TA ad info through the TAAdLoader singleton
 * and fills event builders from them. It mirrors the AnyThink base but reads its fields from the
 * trace record itself and sets no level.
 */
package com.to.adsdk.loader.tasdk;

import android.content.Context;

import com.tasdk.api.TAAdInfo;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.TAAdLoader;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.ad.loader.AdLoader;
import com.to.adsdk.base.AdWrapBase;
import com.to.tosdk.SdkConfig;

import ad.common.data.AdTraceInfo;

/**
 * TA广告加载上报基类
 */
public abstract class TaAdLoaderBase<T extends AdWrapBase> extends AdLoader<T> {
    public TaAdLoaderBase(Context context, AdWaterfall adWaterfall, AdLoadListener adLoadListener) {
        super(context, adWaterfall, adLoadListener);
    }

    protected AdTraceInfo getDefaultAdInfo() {
        // Trace info built from the config alone, used for request events and errors.
        return wrapAdInfo((TAAdInfo) null);
    }

    @Override
    protected void decorateEvent(SdkConfig.Builder eventBuilder) {

        eventBuilder.label("5");
    }

    @Override
    protected void onEventReported(SdkConfig.Builder eventBuilder, AdTraceInfo adTraceInfo) {
        if (adTraceInfo != null) {
            // The int cast truncates the eCPM. Nothing is set when the trace is null.
            eventBuilder.version(adTraceInfo.getAdSource())
                    .tag(adTraceInfo.getAdSourceAdId())
                    .code((int) adTraceInfo.getEcpm());
        }
    }

    protected AdTraceInfo wrapAdInfo(TAAdInfo adInfo) {
        return TAAdLoader.getInstance().buildAdRequest(adConfig, adInfo);
    }
}
