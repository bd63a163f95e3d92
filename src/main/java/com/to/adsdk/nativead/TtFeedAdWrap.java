/*
 * Wraps one TT feed ad whose view comes from a factory renderer rather than from the SDK. render
 * picks the slot 15 renderer, inflates its layout once with the constructor context and fills it
 * from TtNativeAdInfo. It then registers the layout and the renderer's click views with the SDK
 * and passes the layout to onShow. Impressions and clicks are reported through TTAdLoader, and
 * depending on remote config the close view either opens the SDK dislike dialog or closes the ad
 * directly. destroy, pause and resume do nothing.
 */
package com.to.adsdk.nativead;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.download.TtDownloadListener;
import com.to.adsdk.loader.TTAdLoader;
import com.to.adsdk.core.nativead.info.TtNativeAdInfo;
import com.to.adsdk.nativead.render.InflatedAdViewBinder;
import com.to.adsdk.nativead.render.NativeAdRenderer;
import com.to.adsdk.nativead.render.NativeRenderFactory;
import com.to.base.common.LogUtil;

import java.util.List;

import ad.config.AdUnitConfig;
import ad.config.RemoteConfig;

/**
 * 信息流广告
 */
public class TtFeedAdWrap extends NativeAdWrapBase
{

    private TTFeedAd feedAd;
    /**
     * The constructor context inflates the layout and is cast to Activity for the dislike dialog,
     * so it must be an Activity when dislike is on.
     */
    private Context context;
    /**
     * Replaced on every render call, while adView is inflated only once.
     */
    private NativeAdRenderer renderer;
    private boolean rendered2;
    private NativeAdWrapListener listener;
    /**
     * Inflated on the first render that gets a renderer; once set, later renders skip inflating,
     * binding and onShow.
     */
    private View adView;

    public TtFeedAdWrap(Context context, AdWaterfall config, TTFeedAd feedAd)
    {
        super(config);
        this.context = context;
        this.feedAd = feedAd;
    }

    public TTFeedAd getFeedAd()
    {
        return feedAd;
    }

    @Override
    public void destroy()
    {
    }

    @Override
    public void resume()
    {

    }

    @Override
    public void pause()
    {

    }

    @Override
    public void render(Context context, NativeAdWrapListener listener)
    {
        this.listener = listener;
        // A new renderer on each call; the rendered flag follows whichever renderer this call got.
        renderer = NativeRenderFactory.createRenderer(source, "15");
        if (renderer instanceof InflatedAdViewBinder)
        {
            setRendered(true);
        }
        if (adView == null && renderer != null)
        {
            adView = LayoutInflater.from(this.context).inflate(renderer.getLayoutId(), null);
            if (feedAd != null)
            {
                renderer.renderAd(this.context, adView, new TtNativeAdInfo(source, feedAd));
            }

            bindInteraction(adView);
            // The listener is called without a null check, so render needs a non-null listener
            // here.
            listener.onShow(adView, position);
        }
    }

    /**
     * The same click-view list is passed as both the clickable and the creative views. Only
     * onAdCreativeClick notifies the listener and reports a click; onAdClicked just logs, and
     * onAdShow reports the impression.
     */
    private void bindInteraction(View adView)
    {
        final View container = adView;
        List<View> clickableViews = renderer.getClickViews();
        feedAd.registerViewForInteraction((ViewGroup) adView, clickableViews, clickableViews,
                new TTNativeAd.AdInteractionListener()
                {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad)
                    {
                        LogUtil.d("ToSdk", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad)
                    {
                        LogUtil.d("ToSdk", "onAdShow");
                        reportEvent("9000000041");
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad)
                    {
                        // Logs whether the tapped view is the whole ad layout.
                        LogUtil.d("ToSdk", "onAdCreativeClick",
                                Boolean.valueOf(view == container));
                        if (listener != null)
                        {
                            listener.onClick(view);
                        }
                        reportEvent("9000000042");
                        if (view != container && ad.getInteractionType() != 3)
                        {
                            ad.getInteractionType();
                        }
                    }
                });
        // Download progress goes to a TtDownloadListener for this waterfall.
        feedAd.setDownloadListener(new TtDownloadListener(source));

        renderer.applyVisibility();
        View dislike = renderer.getDislikeView();
        if (dislike != null && dislike.getVisibility() == View.VISIBLE)
        {
            // With dislike on, the close button opens the SDK dislike dialog and the ad closes
            // when the user picks an option. Otherwise the button closes the ad directly. A
            // missing config counts as dislike off.
            AdUnitConfig adUnitConfig = RemoteConfig.getNativeAdConfig();
            boolean useDislike = adUnitConfig != null ? adUnitConfig.useDislike : false;
            if (useDislike)
            {
                if (feedAd != null)
                {
                    // Fetched once while binding and shown on every close click; a null dialog
                    // leaves the close view with a handler that does nothing.
                    TTAdDislike dislikeDialog = feedAd.getDislikeDialog((Activity) context);
                    if (dislikeDialog != null)
                    {
                        dislikeDialog
                                .setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback()
                                {
                                    @Override
                                    public void onSelected(int i, String s, boolean b)
                                    {
                                        // Any chosen option closes the ad; cancelling the dialog
                                        // leaves it in place.
                                        onDislike(container);
                                    }

                                    @Override
                                    public void onShow()
                                    {

                                    }

                                    @Override
                                    public void onCancel()
                                    {

                                    }
                                });
                    }
                    dislike.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (dislikeDialog != null)
                            {
                                dislikeDialog.showDislikeDialog();
                            }
                        }
                    });
                }
            }
            else
            {
                dislike.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        onDislike(container);
                    }
                });
            }
        }
    }

    /**
     * Removes the layout from its parent, then reports the close and calls onClose; the layout
     * must have a parent at this point.
     */
    private void onDislike(View view)
    {
        ((ViewGroup) view.getParent()).removeView(view);
        reportEvent("9000000043");
        if (listener != null)
        {
            listener.onClose();
        }
    }

    /**
     * Sends the event code with the fixed "11" argument for this waterfall through TTAdLoader.
     */
    private void reportEvent(String eventCode)
    {
        TTAdLoader.getInstance().reportEvent(eventCode, "11", source);
    }
}
