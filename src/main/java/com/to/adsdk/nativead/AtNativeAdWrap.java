/*
 * Wraps one Anythink native ad so it can be shown through NativeAdWrapListener. render fetches the
 * NativeAd lazily from ATNative and attaches event and download listeners. It then lays the ad out
 * through a fresh AtNativeRenderer into one reused ATNativeAdView and hands that view to onShow.
 * Impression, click and close events are reported through AnythinkAdLoader, and the impression's
 * ATAdInfo is kept for the later close report. destroy, pause and resume reach the NativeAd only
 * after it has been fetched.
 */
package com.to.adsdk.nativead;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.NativeAd;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.download.AtDownloadListener;
import com.to.adsdk.loader.AnythinkAdLoader;
import com.to.adsdk.loader.BaseAdLoader;
import com.to.base.common.LogUtil;
import com.to.tosdk.SdkConfig;

import ad.common.data.AdErrorInfo;

public class AtNativeAdWrap extends NativeAdWrapBase
{
    public static final String TAG = "ATNativeAdWrap";
    /**
     * Created on the first render and reused by later ones, so every render lays out into the same
     * container view.
     */
    private ATNativeAdView nativeAdView;
    private NativeAd nativeAd;
    private ATNative atNative;
    /**
     * Set when the ad is impressed and reused for the close report, which has no ad info of its
     * own; a close before any impression reports with null.
     */
    private ATAdInfo adInfo;

    public AtNativeAdWrap(ATNative atNative, AdWaterfall config)
    {
        super(config);
        this.atNative = atNative;
    }

    @Override
    public void destroy()
    {
        if (nativeAd != null)
        {
            nativeAd.destory();
        }
    }

    @Override
    public void resume()
    {
        if (nativeAd != null)
        {
            nativeAd.onResume();
        }
    }

    @Override
    public void pause()
    {
        if (nativeAd != null)
        {
            nativeAd.onPause();
        }
    }

    /**
     * Fetches the ad from ATNative only while isValid() holds and caches it, so later calls return
     * the same ad; a null from ATNative leaves the field null and a later call tries again.
     */
    public NativeAd getNativeAd()
    {
        if (nativeAd == null && atNative != null && isValid())
        {
            nativeAd = atNative.getNativeAd();
        }
        return nativeAd;
    }

    @Override
    public void render(Context context, NativeAdWrapListener listener)
    {
        LogUtil.i("ToSdk", TAG, "renderView", source, atNative == null);
        if (getNativeAd() != null)
        {
            LogUtil.i("ToSdk", TAG, "mNativeAd not null");
            nativeAd.setNativeEventListener(new ATNativeEventListener()
            {
                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView)
                {

                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo)
                {
                    reportEvent("9000000042", atAdInfo);
                    if (listener != null)
                    {
                        listener.onClick(view);
                    }
                }

                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo)
                {
                    adInfo = atAdInfo;
                    reportEvent("9000000041", atAdInfo);
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView)
                {

                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i)
                {

                }
            });
            nativeAd.setAdDownloadListener(new AtDownloadListener(source));
            if (nativeAdView == null)
            {
                nativeAdView = new ATNativeAdView(context);
            }
            // A new renderer on each call; its onRendered callback sets the rendered flag that
            // reportEvent turns into the report tag, and its onClose reports the close.
            AtNativeRenderer renderer = new AtNativeRenderer(context, nativeAd, source);
            renderer.setCallback(new AtNativeRenderer.RenderCallback()
            {
                @Override
                public void onRendered()
                {
                    setRendered(true);
                }

                @Override
                public void onClose()
                {
                    reportEvent("9000000043", adInfo);
                    if (listener != null)
                    {
                        listener.onClose();
                    }
                }
            });
            try
            {
                // A layout failure is logged, and prepare and onShow still run after it.
                nativeAd.renderAdView(nativeAdView, renderer);
            }
            catch (Exception e)
            {
                LogUtil.e("ToSdk", TAG, "renderAdView", e);
                e.printStackTrace();
            }
            // Registers the renderer's click views on the ad view; an express ad takes a path that
            // creates no view binder, so the list is null then.
            nativeAd.prepare(nativeAdView, renderer.getClickViews(), null);
            if (listener != null)
            {
                listener.onShow(nativeAdView, position);
            }
        }
        else
        {
            LogUtil.e("ToSdk", TAG, "renderAdView error");
            if (listener != null)
            {
                listener.onError(
                        new AdErrorInfo(1, String.valueOf(BaseAdLoader.ERROR_CODE_RENDER_ERROR), BaseAdLoader.MSG_AD_RENDER_ERROR));
            }
        }
    }

    /**
     * Builds a report for the event code and ad info given. The tag is "2" once setRendered(true)
     * has run and null before, so the same event is tagged by whether the rendered flag was set.
     */
    private void reportEvent(String eventCode, ATAdInfo info)
    {
        String customString = isRendered() ? "2" : null;
        SdkConfig event = AnythinkAdLoader.getInstance()
                .buildRequest(eventCode, "11", source, info)
                .tag(customString).build();
        AnythinkAdLoader.getInstance().report(event);
    }
}
