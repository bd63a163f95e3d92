/*
 * Lays out an Anythink native ad into the placeholder view the SDK renders into. For express ads
 * the SDK's own media view fills the placeholder. Otherwise a renderer that NativeRenderFactory
 * picks for the slot inflates a layout and fills it from AnythinkNativeAdInfo. The close control
 * goes either through the SDK's dislike callback or through a direct click, and both end in
 * onDislike, which detaches the view and calls RenderCallback.onClose.
 */
package com.to.adsdk.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.core.nativead.info.AnythinkNativeAdInfo;
import com.to.adsdk.nativead.render.InflatedAdViewBinder;
import com.to.adsdk.nativead.render.NativeAdRenderer;
import com.to.adsdk.nativead.render.NativeRenderFactory;
import com.to.base.common.DeviceInfo;

import java.util.List;

import ad.config.AdUnitConfig;
import ad.config.RemoteConfig;

public class AtNativeRenderer implements ATNativeAdRenderer<CustomNativeAd>
{

    private static final String TAG = "ATNativeRender";
    /**
     * Stored by createView; it picks the renderer and decides in onDislike how much of the parent
     * to clear.
     */
    int slotId;
    RenderCallback callback;
    Context context;
    /**
     * Set only on the non-express path; until then getClickViews returns null.
     */
    private NativeAdRenderer viewBinder;
    private NativeAd nativeAd;
    private AdWaterfall config;
    View placeholderView;

    public AtNativeRenderer(Context context, NativeAd nativeAd, AdWaterfall config)
    {
        this.context = context;
        this.nativeAd = nativeAd;
        this.config = config;
    }

    /**
     * Routes the SDK's close-button callback to onDislike with the ad's container view; does
     * nothing when no NativeAd was given.
     */
    private void bindDislike(View view)
    {
        if (nativeAd != null)
        {
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener()
            {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo)
                {
                    onDislike(view);
                }
            });
        }
    }

    /**
     * Returns the same match-parent FrameLayout on every call, creating it on the first, and
     * records the slot id for renderAdView.
     */
    public View createView(Context context, int slotId)
    {
        this.slotId = slotId;
        if (placeholderView == null)
        {
            placeholderView = new FrameLayout(context);
            placeholderView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return placeholderView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd)
    {
        if (customNativeAd.isNativeExpress())
        {
            // The media view is requested at the container's current width and added full width
            // with wrapping height; no view binder is created on this path.
            view.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            View mediaView = customNativeAd
                    .getAdMediaView(view, view.getWidth());
            ((ViewGroup) view).addView(mediaView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bindDislike(view);
            return;
        }
        // onRendered fires only for an InflatedAdViewBinder, and before the layout is inflated, so
        // the rendered flag is already set when inflation starts.
        viewBinder = NativeRenderFactory.createRenderer(config, String.valueOf(slotId));
        if (viewBinder instanceof InflatedAdViewBinder)
        {
            if (callback != null)
            {
                callback.onRendered();
            }
        }
        if (viewBinder != null)
        {
            View adView = LayoutInflater.from(context).inflate(viewBinder.getLayoutId(), null);
            ((ViewGroup) view).addView(adView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            AnythinkNativeAdInfo nativeAdInfo = new AnythinkNativeAdInfo(config, customNativeAd);
            viewBinder.renderAd(context, adView, nativeAdInfo);
            // Visibility is applied before the dislike view's visibility is read, so the check
            // below sees the state the binder leaves.
            viewBinder.applyVisibility();

            View dislike = viewBinder.getDislikeView();

            // With dislike on, the close view is handed to the SDK and its dislike callback closes
            // the ad. Otherwise a direct click closes it. A missing config counts as dislike off.
            if (dislike != null && dislike.getVisibility() == View.VISIBLE)
            {
                AdUnitConfig adUnitConfig = RemoteConfig.getNativeAdConfig();
                boolean useDislike = adUnitConfig != null ? adUnitConfig.useDislike : false;
                if (useDislike)
                {
                    bindDislike(view);
                    customNativeAd.setExtraInfo(
                            new CustomNativeAd.ExtraInfo.Builder().setCloseView(dislike).build());
                }
                else
                {
                    dislike.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            onDislike(view);
                        }
                    });
                }
            }
        }
    }


    /**
     * A click that DeviceInfo.isFastClick() flags is dropped, with no removal and no callback. For
     * slot 8 every child of the parent is removed, siblings included; for other slots only this
     * view goes. onClose is called even when the view has no parent.
     */
    private void onDislike(View view)
    {
        if (DeviceInfo.isFastClick())
        {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
        {
            if ("8".equals(String.valueOf(slotId)))
            {
                parent.removeAllViews();
            }
            else
            {
                parent.removeView(view);
            }
        }

        if (callback != null)
        {
            callback.onClose();
        }
    }

    /**
     * Null when no view binder was made; the caller passes this on to NativeAd.prepare.
     */
    public List<View> getClickViews()
    {
        if (viewBinder != null)
        {
            return viewBinder.getClickViews();
        }
        return null;
    }

    public void setCallback(RenderCallback callback)
    {
        this.callback = callback;
    }

    public interface RenderCallback
    {
        void onRendered();

        void onClose();
    }
}
