/*
 * Supplies the TA native SDK with a view for one ad. createView picks a NativeAdRenderer from the
 * source and the mapped source type, inflates that renderer's layout and fills it, and the view
 * getters then delegate to that renderer.
 */
package com.to.adsdk.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tasdk.api.TAAdInfo;
import com.tasdk.api.nativead.TANativeAdData;
import com.tasdk.api.nativead.TANativeAdRender;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.TAAdLoader;
import com.to.adsdk.core.nativead.info.TaNativeAdInfo;
import com.to.adsdk.nativead.render.NativeAdRenderer;
import com.to.adsdk.nativead.render.NativeRenderFactory;

import java.util.List;

public class TaNativeAdRenderer implements TANativeAdRender {

    private NativeAdRenderer renderer;

    private TAAdInfo adInfo;
    private AdWaterfall adSource;

    public TaNativeAdRenderer(AdWaterfall adSource, TAAdInfo adInfo) {
        this.adSource = adSource;
        this.adInfo = adInfo;
    }

    @Override
    public View getAdView() {
        // Returns the renderer's dislike view; like the other getters, it returns null until
        // createView has found a renderer.
        if (renderer != null) {
            return renderer.getDislikeView();
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        if (renderer != null) {
            // The title slot is filled with the renderer's install button.
            return renderer.getInstallButton();
        }
        return null;
    }

    @Override
    public ViewGroup createView(Context context, TANativeAdData taNativeAdData) {
        renderer = NativeRenderFactory.createRenderer(adSource, TAAdLoader.getInstance().mapSourceType(adInfo.getSourceType()));
        if (renderer != null) {
            // Inflated with no parent, so the view comes back detached; the layout's root must be
            // a ViewGroup or the cast throws.
            ViewGroup adViewContainer = (ViewGroup) LayoutInflater.from(context).inflate(renderer.getLayoutId(), null);
            renderer.renderAd(context, adViewContainer, new TaNativeAdInfo(adSource, taNativeAdData));
            return adViewContainer;
        }
        // If no renderer exists for this source type, the SDK gets a null view.
        return null;
    }

    @Override
    public List<View> getClickViews() {
        if (renderer != null) {
            return renderer.getClickViews();
        }
        return null;
    }

}
