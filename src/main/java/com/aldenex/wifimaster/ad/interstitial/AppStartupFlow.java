/*
 * Preloads a fresh ad each time an ad is shown, copying the fields of the request this listener
 * was built with. onAdShow copies the placement name, placement key, scene and extra into a new
 * builder, builds an AdRequest and passes it to the shared AdManager along with the application
 * instance. Between these steps, blocks of helper calls run only when Flags.enabled is true. When
 * it is false, only the copy and the preload run.
 */
package com.aldenex.wifimaster.ad.interstitial;

import app.Flags;
import adsdk.RuntimeProbe;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ads.rewardvideo.RewardVideoEventAdapter;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.lib.common.base.BaseApplication;

/**
 * Overrides only onAdShow, so every other reward-video event keeps the adapter's own handling.
 */
public class AppStartupFlow extends RewardVideoEventAdapter {

    /**
     * Template copied into every preload; the field is final, so it is never replaced after
     * construction.
     */
    private final AdRequest sourceRequest;

    /**
     * A null argument is accepted here but throws a NullPointerException at the first getter once
     * an ad shows.
     */
    public AppStartupFlow(AdRequest sourceRequest) {
        this.sourceRequest = sourceRequest;
    }

    /**
     * Builds a new request instead of reusing sourceRequest, so the preload carries only placement
     * name, key, scene and extra.
     */
    private void preloadRequestCopy() {
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        // Each empty-then branch runs the helper calls only when Flags.enabled is true; they take
        // no arguments and their results are unused, so the built request is the same either way.
        if (!Flags.enabled) {
        } else {
            EmptyMarkerTwo.mark();
            com.aldenex.wifimaster.constant.EnvironmentChecks.fuseAndSockets();
            com.aldenex.wifimaster.common.splash.DeviceInfo.probeDisplay();
            com.aldenex.wifimaster.db.test.SystemProbe.packagesAndHash();
        }
        String placementName = sourceRequest.getPlacementName();
        if (!Flags.enabled) {
        } else {
            com.aldenex.wifimaster.constant.EnvironmentChecks.probeSockets();
            RuntimeProbe.localeAndCalendarCheck();
            com.hopenebula.status.PlatformProbes.probeLocale();
            RuntimeProbe.checkTimezone();
            com.aldenex.wifimaster.db.DeviceProbe.disableSupportedActiveCompile();
        }
        // Reassigning the builder after each with-call works whether the methods return this or a
        // new builder.
        builder = builder.withPlacementName(placementName);
        if (!Flags.enabled) {
        } else {
            Code888.probePackagesOutput();
            com.aldenex.wifimaster.AppProbe.probeConsole();
            ChannelCleaner.compileClassesAndClear();
            RuntimeProbe.inspectConsoleAndLocale();
        }
        String placementKey = sourceRequest.getPlacementKey();
        if (!Flags.enabled) {
        } else {
            com.aldenex.wifimaster.constant.EnvironmentChecks.calendarResourceFuse();
            ChannelCleaner.clearChannels();
        }
        builder = builder.withPlacementKey(placementKey);
        if (!Flags.enabled) {
        } else {
            com.hopenebula.status.PlatformProbes.probeResourceAndCalendar();
            com.aldenex.wifimaster.db.DeviceProbe.compileCommandClone();
            EmptyMarkerTwo.touch();
        }
        String scene = sourceRequest.getScene();
        if (!Flags.enabled) {
        } else {
            com.aldenex.wifimaster.common.splash.DeviceInfo.logPackageInfo();
            EmptyMarkerTwo.refresh();
            EmptyMarkerTwo.refresh();
            com.aldenex.wifimaster.common.splash.DeviceInfo.probeMemory();
        }
        builder = builder.withScene(scene);
        if (!Flags.enabled) {
        } else {
            Code888.probeHashing();
        }
        String extra = sourceRequest.getExtra();
        if (!Flags.enabled) {
        } else {
            com.aldenex.wifimaster.db.DeviceProbe.doubleProps();
        }
        builder = builder.withExtra(extra);
        if (!Flags.enabled) {
        } else {
            com.aldenex.wifimaster.db.DeviceProbe.stackTracesAndActiveCount();
            com.aldenex.wifimaster.common.splash.DeviceInfo.checkNullAndPackages();
            com.aldenex.wifimaster.db.test.SystemProbe.checkProperties();
            com.aldenex.wifimaster.common.splash.DeviceInfo.collectThreadStats();
        }
        // Nothing is validated before building, so null fields from the source pass straight into
        // the preload.
        AdRequest adRequest = builder.build();
        if (!Flags.enabled) {
        } else {
            com.hopenebula.status.PlatformProbes.probeCloneAndSockets();
            com.aldenex.wifimaster.db.DeviceProbe.hashAppId();
            com.aldenex.wifimaster.db.DeviceProbe.uuidFromString();
            com.aldenex.wifimaster.constant.EnvironmentChecks.printAndCloneCalendar();
            com.aldenex.wifimaster.AppProbe.countActiveThreads();
        }
        AdManager adManager = AdManager.getInstance();
        if (!Flags.enabled) {
        } else {
            RuntimeProbe.dumpStackTraces();
        }
        BaseApplication application = BaseApplication.getInstance();
        if (!Flags.enabled) {
        } else {
            com.aldenex.wifimaster.AppProbe.openSystemResourceStream();
            com.aldenex.wifimaster.db.test.SystemProbe.cloneIdentityBefore();
        }
        // The preload result is not checked, and the gated block after it runs either way.
        adManager.preloadAd(application, adRequest);
        if (!Flags.enabled) {
        } else {
            com.aldenex.wifimaster.AppProbe.notifyCalendar();
            com.aldenex.wifimaster.db.DeviceProbe.identityHashAndHashNulls();
            RuntimeProbe.parseUuidAndClone();
            com.aldenex.wifimaster.common.splash.DeviceInfo.readEnvironment();
            com.hopenebula.status.PlatformProbes.probeSystemLoader();
        }
    }

    @Override
    public void onAdShow(AdTraceInfo adTraceInfo) {
        // Preloading runs before the gated helpers, and the AdTraceInfo argument is ignored, so
        // every shown ad triggers one preload.
        preloadRequestCopy();
        if (!Flags.enabled) {
        } else {
            RuntimeProbe.checkCalendarAndSockets();
            com.aldenex.wifimaster.common.splash.DeviceInfo.disableWarning();
            com.aldenex.wifimaster.common.splash.DeviceInfo.checkClassLoader();
            EmptyMarkerTwo.reset();
            ChannelCleaner.clearCache();
        }
    }
}
