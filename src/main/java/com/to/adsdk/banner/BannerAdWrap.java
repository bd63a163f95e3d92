/*
 * Holds the state shared by banner wrappers: the context, the typed banner view, a BannerRouter
 * for routed ad events and an AdWrapListener for show, close and click callbacks, with the
 * AdWaterfall source kept by AdWrapBase. Subclasses supply show and destroyAd and call the notify
 * methods, each of which does nothing until setWrapListener has supplied a listener.
 */
package com.to.adsdk.banner;

import android.content.Context;
import android.view.View;

import ad.banner.view.BannerRouter;
import ad.common.data.AdTraceInfo;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.base.AdWrapBase;

public abstract class BannerAdWrap<T extends View> extends AdWrapBase {

    protected Context context;
    /**
     * Stays null until a subclass constructor or setView assigns it, so subclasses check it before
     * use.
     */
    protected T view;
    protected BannerRouter adListener;
    protected AdWrapListener listener;

    public BannerAdWrap(Context context, AdWaterfall source) {
        super(source);
        this.context = context;
    }

    public abstract void destroyAd();

    public void notifyAdClick(AdTraceInfo entity) {
        if (listener != null) {
            listener.onAdClicked(entity);
        }
    }

    public void notifyAdShow(AdTraceInfo entity) {
        if (listener != null) {
            listener.onAdShown(entity);
        }
    }

    public void notifyAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public AdWaterfall getSource() {
        return source;
    }

    /**
     * Width and height come from the waterfall source's configuration, not from measuring the
     * view.
     */
    public int getWidth() {
        return source.getWidth();
    }

    public abstract void show(ViewShowListener listener);

    public T getView() {
        return view;
    }

    public int getHeight() {
        return source.getHeight();
    }

    public Context getContext() {
        return context;
    }

    public void setView(T view) {
        this.view = view;
    }

    public void setAdListener(BannerRouter listener) {
        this.adListener = listener;
    }

    public void setWrapListener(AdWrapListener listener) {
        this.listener = listener;
    }

    public interface AdWrapListener {
        void onAdShown(AdTraceInfo entity);

        void onAdClosed();

        void onAdClicked(AdTraceInfo entity);
    }

    public interface ViewCallback {
        void onViewReady(View view);
    }

    public interface ViewShowListener {
        void onViewShown(View view);
    }

}
