/*
 * Base for native ad renderers: it keeps the style number and uses the remote native-ad config to
 * decide whether the view from getDislikeView is shown or set INVISIBLE.
 */
package com.to.adsdk.nativead.render;

import ad.config.AdUnitConfig;
import ad.config.RemoteConfig;

import android.view.View;

public abstract class AdConfig implements NativeAdRenderer {

    protected int style;

    public AdConfig(int style) {
        this.style = style;
    }

    /**
     *  设置关闭按钮的可见性，由远程配置决定
     */
    public void applyVisibility(){
        View dislikeView = getDislikeView();
        if (dislikeView != null){
            AdUnitConfig config = RemoteConfig.getNativeAdConfig();
            boolean preload = config != null && config.preload;
            // The view is hidden only when the subclass asks for it and the config is null or
            // preload is false. INVISIBLE keeps the button's layout space.
            if (shouldHideUntilRewarded() && !preload){
                dislikeView.setVisibility(View.INVISIBLE);
            } else {
                dislikeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     *  远程配置未开启时是否隐藏关闭按钮，默认隐藏
     */
    protected boolean shouldHideUntilRewarded(){
        return true;
    }
}
