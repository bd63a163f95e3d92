/*
 * Adapts a TANativeAdData to NativeAdInfo by forwarding getters to it. getAdFrom and
 * getAdChoiceIconUrl return null without consulting the ad.
 */
package com.to.adsdk.core.nativead.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.tasdk.api.nativead.TANativeAdData;
import com.to.adsdk.AdWaterfall;

/**
 * TA  广告
 */
public class TaNativeAdInfo extends NativeAdInfo {

    /**
     * Set once in the constructor and read by every forwarding getter, so it must be non-null.
     */
    private TANativeAdData adData;

    public TaNativeAdInfo(AdWaterfall adWaterfall, TANativeAdData adData) {
        super(adWaterfall);
        this.adData = adData;
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public String getDescription() {
        return adData.getDescription();
    }

    @Override
    public View getAdIconView() {
        return adData.getAdIconView();
    }

    @Override
    public String getAdFrom() {
        return null;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public Bitmap getAdLogo() {
        return adData.getAdLogo();
    }

    @Override
    public String getMainImageUrl() {
        return adData.getAdImageUrl();
    }

    @Override
    public String getButtonText() {
        return adData.getButtonText();
    }

    /**
     * Only the context is passed on. Container and width are ignored, so the returned view's size
     * does not depend on them here.
     */
    @Override
    public View getAdMediaView(Context context, ViewGroup container, int width) {
        return adData.getAdMediaView(context);
    }

    @Override
    public String getAdChoiceIconUrl() {
        return null;
    }
}
