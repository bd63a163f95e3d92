/*
 * Wraps one TT express ad, whose view is built by the SDK. render binds the interaction listener
 * and starts the SDK render. The finished view arrives in onRenderSuccess, where it is cached,
 * given a white background and passed to onShow; later renders hand the cached view straight to
 * onShow. Clicks and impressions are reported through TTAdLoader.
 */
package com.to.adsdk.nativead;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.download.TtDownloadListener;
import com.to.adsdk.loader.TTAdLoader;
import com.to.base.common.LogUtil;

import app.ad.sdk.ActivityStackManager;

/**
 * 模版广告
 */
public class TtNativeAdWrap extends NativeAdWrapBase
{

    public static final String TAG = "TTNativeAdWrap";
    private TTNativeExpressAd expressAd;
    /**
     * Null until onRenderSuccess; while it stays null, each render binds the listener again and
     * renders again.
     */
    private View renderedView;
    /**
     * The listener from the latest render; callbacks read it when they fire, so a later render
     * redirects them.
     */
    private NativeAdWrapListener listener;


    public TtNativeAdWrap(AdWaterfall config, TTNativeExpressAd ad)
    {
        super(config);
        expressAd = ad;
    }


    @Override
    public void destroy()
    {
        if (expressAd != null)
        {
            expressAd.destroy();
        }
    }

    /**
     * Returns -1 when there is no ad, otherwise the SDK's image mode.
     */
    public int getImageMode()
    {
        return expressAd == null ? -1 : expressAd.getImageMode();
    }


    @Override
    public void pause()
    {
    }

    @Override
    public void resume()
    {
    }

    @Override
    public void render(Context context, NativeAdWrapListener listener)
    {
        this.listener = listener;
        if (renderedView == null)
        {
            bindExpressListener(expressAd);
            expressAd.render();
        }
        else if (listener != null)
        {
            listener.onShow(renderedView, position);
        }
    }

    private void bindExpressListener(TTNativeExpressAd ad)
    {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener()
        {
            @Override
            public void onAdClicked(View view, int type)
            {
                LogUtil.i("ToSdk", "TTNativeAdWrap", "onAdClicked");
                if (listener != null)
                {
                    listener.onClick(view);
                }
                reportEvent("9000000042");
            }

            @Override
            public void onAdShow(View view, int type)
            {
                LogUtil.i("ToSdk", "TTNativeAdWrap", "onAdShow");
                reportEvent("9000000041");
            }

            @Override
            public void onRenderFail(View view, String msg, int code)
            {
                // A failed render is only logged, so the listener gets no callback and
                // renderedView stays null.
                LogUtil.i("ToSdk", "TTNativeAdWrap", "onRenderFail", msg, code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height)
            {
                LogUtil.i("ToSdk", "TTNativeAdWrap", "onRenderSuccess", width, height);

                renderedView = view;
                renderedView.setBackgroundColor(ActivityStackManager.getApplication()
                        .getResources().getColor(android.R.color.white));
                if (listener != null)
                {
                    listener.onShow(view, position);
                }

            }
        });
        // A TtDownloadListener is attached only for interaction type 4; other types return here
        // with just the interaction listener set.
        int interactionType = ad.getInteractionType();
        if (interactionType != 4)
        {
            return;
        }
        ad.setDownloadListener(new TtDownloadListener(source));
    }

    private void reportEvent(String eventCode)
    {
        TTAdLoader.getInstance().reportEvent(eventCode, "11", source);
    }
}
