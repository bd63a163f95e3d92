/*
 * Wraps a TABannerAd whose view exists only once the SDK renders it. show installs an event
 * listener and then asks the ad to show in the stored context. Rendered views go to the caller's
 * ViewShowListener; show, close and click events go to the BannerRouter with trace info built by
 * TAAdLoader and are reported as coded events, while the wrap listener's notify methods are not
 * called here.
 */
package com.to.adsdk.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ad.common.data.AdTraceInfo;
import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.banner.TABannerAd;
import com.tasdk.api.banner.TABannerAdEventListener;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.TAAdLoader;

public class TaBannerWrap extends BannerAdWrap<View> {
    private TABannerAd ad;

    public TaBannerWrap(Context context, AdWaterfall adSource) {
        super(context, adSource);
    }

    @Override
    public boolean isValid() {
        // Valid only after setAd has supplied an ad and the SDK reports it ready.
        return ad != null && ad.isAdReady();
    }

    public TABannerAd getAd() {
        return ad;
    }

    @Override
    public void destroyAd() {

    }

    @Override
    public void show(ViewShowListener listener) {
        // When the ad is not ready nothing happens and the caller's listener is never called.
        if (isValid()) {
            // Each call replaces any listener set by an earlier call.
            ad.setAdEventListener(new TABannerAdEventListener() {
                @Override
                public void onRendered(View view, TAAdInfo entity) {
                    if (listener != null) listener.onViewShown(view);
                }

                @Override
                public void onAdShow(TAAdInfo entity) {
                    if (adListener != null) {
                        adListener.dispatchRefresh(buildAdInfo(entity));
                    }
                    // Uses the same event codes for show, close and click as the ATBannerView
                    // wrapper.
                    trackEvent("9000000041", entity);
                }

                @Override
                public void onAdClose(TAAdInfo entity) {
                    if (adListener != null) {
                        adListener.dispatchClose(buildAdInfo(entity));
                    }
                    trackEvent("9000000043", entity);
                }

                @Override
                public void onAdClick(TAAdInfo entity) {
                    if (adListener != null) {
                        adListener.dispatchLoad(buildAdInfo(entity));
                    }
                    trackEvent("9000000042", entity);
                }

                @Override
                public void onAdError(TAAdInfo taAdInfo, TAAdError taAdError) {

                }
            });
            // The context must be an Activity here, or the cast throws ClassCastException.
            ad.show((Activity) context);
        }
    }

    public void setAd(TABannerAd ad) {
        this.ad = ad;
    }

    private AdTraceInfo buildAdInfo(TAAdInfo entity) {
        return TAAdLoader.getInstance().buildAdRequest(source, entity);
    }

    /**
     * Every event from this wrap goes through TAAdLoader with the same fixed "12" argument.
     */
    public void trackEvent(String event, TAAdInfo entity) {
        TAAdLoader.getInstance().reportEvent(event, "12", source, entity);
    }

}
