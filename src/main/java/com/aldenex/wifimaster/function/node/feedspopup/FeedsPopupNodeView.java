package com.aldenex.wifimaster.function.node.feedspopup;

import android.view.View;

import com.hopemobi.ak.Code888;
import com.lib.common.base.BaseApplication;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.node.SystemProbe;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;

import app.FeatureFlags;
import app.sdk.config.feed.FeedItem;
import clean.ChannelCleaner;

/**
 * Reports each popup event to PageEventTracker under FEEDS_NODE_POPUP_A. Extra calls run only when
 * FeatureFlags.enabled is true, and always after the tracking call.
 */
public class FeedsPopupNodeView implements FeedsPopupCallback {
    @Override
    public void onGoClick() {
        // The Chinese label is the element name sent with the click event; changing it changes
        // what is reported.
        PageEventTracker.trackElementClick(AppSaPage.FEEDS_NODE_POPUP_A,"点击立即前往");
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.DbProbe.probeSchema();
        }
    }

    @Override
    public void onMisClick() {
        PageEventTracker.trackElementClick(AppSaPage.FEEDS_NODE_POPUP_A,"误点击");
        if (FeatureFlags.enabled) {
            ChannelCleaner.cleanChannel();
        }
    }

    @Override
    public void onEnter(String button) {
        // The button argument is passed on unchanged as the source of the enter event.
        PageEventTracker.trackElementClick(AppSaPage.FEEDS_NODE_POPUP_A, button);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeNetworkState();
            com.aldenex.wifimaster.core.font.StartupTasks.runTasks();
            com.aldenex.wifimaster.core.model.EventLogger.resetSystemState();
            com.aldenex.wifimaster.constant.EnvironmentChecks.checkClassLoader();
        }
    }

    @Override
    public View createView(FeedItem feedItem,String scenes) {
        // Inflating with the application instance means the view takes the application theme
        // rather than an activity's.
        BaseApplication context = BaseApplication.getInstance();
        if (FeatureFlags.enabled) {
            SystemProbe.clearAndHashPackage();
        }
        // With a null root, the layout's root layout params are ignored until a parent adds the
        // view.
        View view = View.inflate(context, R.layout.view_feeds_popup_node_a, null);
        if (FeatureFlags.enabled) {
            SystemProbe.printUuidDigest();
            com.aldenex.wifimaster.common.system.SystemProbe.listPackagesOnly();
        }
        return view;
    }

    @Override
    public void onClose() {
        PageEventTracker.trackElementClick(AppSaPage.FEEDS_NODE_POPUP_A,"点击关闭按钮");
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.checkSockets();
            com.aldenex.wifimaster.core.model.EventLogger.flushEvents();
            com.aldenex.wifimaster.common.ad.loader.DeviceProbe.refreshIdentity();
            com.aldenex.wifimaster.db.DbProbe.probeCursor();
            Code888.probeSocketUuidYield();
        }
    }

    @Override
    public void onPopupShown() {
        PageEventTracker.trackPageExposure(AppSaPage.FEEDS_NODE_POPUP_A);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeHashAndCalendarClone();
            com.aldenex.wifimaster.core.font.StartupTasks.runTasks();
        }
    }

    @Override
    public void onLeave(String button) {
        PageEventTracker.trackElementClick(AppSaPage.FEEDS_NODE_POPUP_A, button);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.constant.EnvironmentChecks.checkUuid();
            ChannelCleaner.clearChannel();
            com.aldenex.wifimaster.db.DbProbe.probeIndex();
        }
    }

    /**
     * Nothing needs preparing, so readiness sends no tracking event.
     */
    @Override
    public void onReady() {

    }


}
