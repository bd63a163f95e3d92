/*
 * Specialises the timed ad wrapper for draw video ads, whose subclasses must produce the ad's view
 * and report the outcome through a DrawRenderCallback.
 */
package com.to.adsdk.draw;

import android.content.Context;

import com.to.adsdk.AdWaterfall;
import com.to.adsdk.base.AdWrapBase;

/**
 * 信息流视频广告包装类
 */
public abstract class DrawAdWrap extends AdWrapBase {

    public DrawAdWrap(AdWaterfall source) {
        super(source);
    }

    /**
     * 渲染广告
     */
    public abstract void renderView(Context context, DrawRenderCallback callBack);

}
