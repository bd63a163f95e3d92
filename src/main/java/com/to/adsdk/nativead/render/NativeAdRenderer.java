/*
 * Contract for drawing a native ad: a layout resource to inflate, renderAd to fill a root view
 * from NativeAdInfo, and accessors for the views it bound.
 */
package com.to.adsdk.nativead.render;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.to.adsdk.core.nativead.info.NativeAdInfo;

import java.util.List;

/**
 * 渲染view
 */
public interface NativeAdRenderer {

    TextView getInstallButton();

    int getLayoutId();

    View getDislikeView();

    void renderAd(Context context, View rootView, NativeAdInfo info);

    List<View> getClickViews();

    void applyVisibility();

}
