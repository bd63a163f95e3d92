/*
 * Adapts an Anythink CustomNativeAd to the NativeAdInfo contract by forwarding each getter to the
 * wrapped ad, while the base class keeps the AdWaterfall it came from. Nothing is cached, so every
 * call reads the ad's current values.
 */
package com.to.adsdk.core.nativead.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.to.adsdk.AdWaterfall;

/**
 * Anythink 广告
 */
public class AnythinkNativeAdInfo extends NativeAdInfo {


    /**
     * Wrapped ad, set once in the constructor. Every getter dereferences it, so a null here fails
     * on the first call.
     */
    private CustomNativeAd adData;

    public AnythinkNativeAdInfo(AdWaterfall adWaterfall, CustomNativeAd adData) {
        super(adWaterfall);
        this.adData = adData;
    }

    @Override
    public String getAdChoiceIconUrl() {
        return adData.getAdChoiceIconUrl();
    }

    @Override
    public String getAdFrom() {
        return adData.getAdFrom();
    }

    @Override
    public Bitmap getAdLogo() {
        return adData.getAdLogo();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconImageUrl();
    }

    @Override
    public String getDescription() {
        return adData.getDescriptionText();
    }

    @Override
    public String getMainImageUrl() {
        return adData.getMainImageUrl();
    }

    @Override
    public View getAdIconView() {
        return adData.getAdIconView();
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }


    @Override
    public String getButtonText() {
        return adData.getCallToActionText();
    }

    /**
     * The context argument is not used. Only container and width reach the wrapped ad, which
     * builds the view itself.
     */
    @Override
    public View getAdMediaView(Context context, ViewGroup container, int width) {
        return adData.getAdMediaView(container, width);
    }
}
