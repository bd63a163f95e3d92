package com.to.adsdk.core.nativead.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.to.adsdk.AdWaterfall;

/**
 * Common view of a native ad across ad networks. Implementations return null for fields their
 * network does not supply, so callers must null-check every getter.
 */
public abstract class NativeAdInfo {

    /**
     * The waterfall entry that produced this ad, fixed at construction.
     */
    private AdWaterfall source;

    public NativeAdInfo(AdWaterfall source){
        this.source = source;
    }

    public AdWaterfall getSource() {
        return source;
    }

    /**
     * 获取广告图标
     * @return  图标url
     */
    public abstract String getIconUrl();

    /**
     * 获取广告描述
     * @return 广告描述
     */
    public abstract String getDescription();

    /**
     * 获取icon视图
     * @return 广告icon视图
     */
    public abstract View getAdIconView();

    /**
     * 获取主体图片url
     * @return  url
     */
    public abstract String getMainImageUrl();

    /**
     * 获取广告来源
     * @return 广告来源
     */
    public abstract String getAdFrom();

    /**
     * 获取广告标题
     * @return  广告标题
     */
    public abstract String getTitle();

    /**
     * 获取广告logo
     * @return  广告logo
     */
    public abstract Bitmap getAdLogo();

    /**
     * 获取CTA按钮文字
     * @return  CTA按钮文字
     */
    public abstract String getButtonText();


    /**
     * 获取广告素材视图
     * @return 广告素材视图
     */
    public abstract View getAdMediaView(Context context, ViewGroup container, int width);


    /**
     * 获取AdChoice按钮icon连接地址
     * @return  AdChoice  icon url
     */
    public abstract String getAdChoiceIconUrl();


}
