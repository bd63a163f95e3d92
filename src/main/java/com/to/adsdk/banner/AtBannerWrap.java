/*
 * Adapts an ATBannerView to the shared banner wrapper. The public on* methods take the view's
 * lifecycle events: each forwards to the BannerRouter set through setAdListener, reports a coded
 * event through AnythinkAdLoader, and the shown, closed and clicked handlers also notify the wrap
 * listener. Readiness comes from the view's own status check, and show only hands the
 * already-built view to the caller.
 */
package com.to.adsdk.banner;

import android.content.Context;
import android.os.Handler;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.to.adsdk.AdEventReporter;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.AnythinkAdLoader;
import com.to.base.common.LogUtil;

public class AtBannerWrap extends BannerAdWrap<ATBannerView> {
    private static final String TAG = "ATBannerAdWrap";

    public AtBannerWrap(Context context, ATBannerView view, AdWaterfall source) {
        super(context, source);
        this.view = view;
    }

    @Override
    public void destroyAd() {
        // The view is destroyed at once, while the router call is posted one second later and
        // builds its trace info from the source alone, since no ATAdInfo exists after destruction.
        if (view != null) view.destroy();
        if (adListener != null) {
            // Notify the removal a second after the view has been destroyed
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logEvent("ToSdk", TAG, "onBannerRemoved", getAdId());
                    adListener.dispatchShow(buildAdInfo(null));
                }
            }, 1000L);
        }
    }

    @Override
    public boolean isValid() {
        if (view != null) {
            ATAdStatusInfo statusInfo = view.checkAdStatus();
            // A null status is treated the same as not ready.
            if (statusInfo != null) return statusInfo.isReady();
        }
        return false;
    }

    public void onAdShown(AdTraceInfo entity, ATAdInfo atAdInfo) {
        trackEvent("9000000041", atAdInfo);
        if (adListener != null) adListener.dispatchRefresh(entity);

        notifyAdShow(entity);
    }

    public void onAdShowClosed(AdTraceInfo entity, ATAdInfo atAdInfo) {
        trackEvent("9000000043", atAdInfo);
        if (adListener != null) adListener.dispatchClose(entity);

        notifyAdClosed();
    }

    public void onAdFailed(AdError error, AdTraceInfo entity) {
        if (adListener != null) adListener.dispatchLoadFor(new AdErrorInfo(error), entity);
    }

    @Override
    public void show(ViewShowListener listener) {
        if (view != null) listener.onViewShown(view);
    }

    public void onAdClicked(AdTraceInfo entity, ATAdInfo atAdInfo) {
        trackEvent("9000000042", atAdInfo);
        if (adListener != null) adListener.dispatchLoad(entity);

        notifyAdClick(entity);
    }

    public void onAdLoaded(AdTraceInfo entity, ATAdInfo atAdInfo) {
        if (adListener != null) adListener.dispatchError(entity);

        // A fresh trace id is set on the source and not restored, so these three events and all
        // later reports from this wrap carry it, unlike onAdLoadFailed.
        source.setToken(AdEventReporter.generateTraceId());
        // The first event is sent without ad info; the next two carry the loaded ATAdInfo, and the
        // last uses the same code that onAdShown reports.
        trackEvent("9000000038", null);
        trackEvent("9000000039", atAdInfo);
        trackEvent("9000000041", atAdInfo);
    }

    public void onAdLoadFailed(AdError error, AdTraceInfo entity) {
        if (adListener != null) adListener.dispatchRoute(new AdErrorInfo(error), entity);
        // Report the failure under a fresh trace id, then restore the previous one
        String token = source.getToken();
        source.setToken(AdEventReporter.generateTraceId());
        trackEvent("9000000038", null);
        AnythinkAdLoader.getInstance().reportError("12", source, error);
        source.setToken(token);
    }

    /**
     * Every event from this wrap goes through AnythinkAdLoader with the same fixed "12" argument;
     * atAdInfo may be null.
     */
    public void trackEvent(String event, ATAdInfo atAdInfo) {
        AnythinkAdLoader.getInstance().reportStart(event, "12", source, atAdInfo);
    }

    private AdTraceInfo buildAdInfo(ATAdInfo entity) {
        return AnythinkAdLoader.getInstance().buildAdResult(source, entity);
    }

}
