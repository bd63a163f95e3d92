/*
 * Base for AnyThink loaders: it turns AnyThink ad info into the trace records a loader reports,
 * and copies that info onto each event builder. Subclasses pass the network's info to wrapAdInfo
 * after a load, or use getDefaultAdInfo before any info exists.
 */
package com.to.adsdk.loader.anythink;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.AnythinkAdLoader;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.ad.loader.AdLoader;
import com.to.adsdk.base.AdWrapBase;
import com.to.tosdk.SdkConfig;

import ad.common.data.AdTraceInfo;

/**
 * AnyThink（AT）广告加载上报基类
 */
public abstract class AnythinkAdLoaderBase<T extends AdWrapBase> extends AdLoader<T> {
    public AnythinkAdLoaderBase(Context context, AdWaterfall adWaterfall, AdLoadListener adLoadListener) {
        super(context, adWaterfall, adLoadListener);
    }

    /**
     * Trace info built from the config alone, for request events and load errors, where no
     * ATAdInfo exists.
     */
    protected AdTraceInfo getDefaultAdInfo() {
        return wrapAdInfo((ATAdInfo) null);
    }

    @Override
    protected void decorateEvent(SdkConfig.Builder eventBuilder) {

        eventBuilder.label("2");
    }

    @Override
    protected void onEventReported(SdkConfig.Builder eventBuilder, AdTraceInfo adTraceInfo) {
        if (adTraceInfo != null) {
            ATAdInfo atAdInfo = adTraceInfo.getAtAdInfo();
            if (atAdInfo != null) {
                // These fields are filled only when the trace carries ATAdInfo. The int cast
                // truncates the eCPM, so 12.7 is sent as 12.
                eventBuilder.version(String.valueOf(atAdInfo.getNetworkFirmId()))   // 广告来源
                        .tag(atAdInfo.getNetworkPlacementId())  // 代码位id（tag）
                        .level(atAdInfo.getEcpmLevel()) // 分层ID（level）
                        .code((int) atAdInfo.getEcpm());    // ecpm
            }
        }
    }

    protected AdTraceInfo wrapAdInfo(ATAdInfo atAdInfo) {
        return AnythinkAdLoader.getInstance().buildAdResult(adConfig, atAdInfo);
    }
}
