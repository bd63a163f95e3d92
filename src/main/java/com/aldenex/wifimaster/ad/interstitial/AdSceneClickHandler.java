/*
 * Turns an ad scene and two strings into a native-ad preload each time an ad view finishes
 * rendering. The constructor stores the scene, source and placement. onAdRendered calls loadAd,
 * which maps them into an AdRequest through the builder and hands it, with the application
 * instance, to the shared AdManager. The calls inside FeatureFlags.enabled blocks run between
 * these steps, but nothing they return feeds the request.
 */
package com.aldenex.wifimaster.ad.interstitial;

import android.view.View;

import app.FeatureFlags;
import app.SystemProbe;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import app.ad.common.controller.AdListener;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.BaseApplication;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.constant.EnvironmentChecks;

/**
 * Listener that, once an ad view has rendered, asks the shared AdManager to preload the ad for the
 * scene, source and placement given at construction. It is abstract, so each use needs a subclass.
 */
public abstract class AdSceneClickHandler extends AdListener {

    /**
     * Sent as the request's extra field, not as its placement name.
     */
    private String adPlacement;
    /**
     * Source of the request's placement name and key; when null, loadAd sends no request at all.
     */
    private AdScene adScene;
    /**
     * Sent as the request's scene field through withScene.
     */
    private String adSource;


    /**
     * Stores the three values unchanged with no checks, so a null scene only shows up later as a
     * skipped preload.
     */
    public AdSceneClickHandler(AdScene adScene, String source, String placement) {
        this.adScene = adScene;
        this.adSource = source;
        this.adPlacement = placement;
    }

    /**
     * Runs on every render with no de-duplication, so two renders through the same handler lead to
     * two preload calls; adView itself is not read.
     */
    @Override
    public void onAdRendered(View adView) {
        // The preload request goes out first in this callback, once for every render.
        loadAd();
        if (FeatureFlags.enabled) {
            EnvironmentChecks.checkEnvironment();
        }
    }

    /**
     * Builds the request in fixed steps: the scene id becomes the placement name, the scene
     * description the placement key, adSource the scene and adPlacement the extra. For example, a
     * scene with id s1 and a source src yield placementName s1 and scene src.
     */
    private void loadAd() {
        if (adScene != null) {
            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
            if (FeatureFlags.enabled) {
                EnvUtils.collectEnvInfo();
            }
            String adSceneId = adScene.getAdSceneId();
            if (FeatureFlags.enabled) {
                DeviceProbe.probeStorage();
                EnvUtils.disableCompiler();
                DeviceInfo.checkClassLoader();
            }
            AdRequest.AdRequestBuilder withName = builder.withPlacementName(adSceneId);
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.db.DeviceProbe.inspectHeap();
                com.aldenex.wifimaster.db.DeviceProbe.inspectLocale();
                DeviceProbe.probeBattery();
                EnvironmentChecks.fuseAndSockets();
                com.aldenex.wifimaster.db.test.SystemProbe.readClockState();
            }
            String adSceneDesc = adScene.getAdSceneDesc();
            if (FeatureFlags.enabled) {
                ChannelCleaner.closeChannel();
                PlatformProbes.probeSystemClock();
                DeviceProbe.disableCompiler();
                ChannelCleaner.closeChannel();
                com.aldenex.wifimaster.db.DeviceProbe.inspectClock();
            }
            AdRequest.AdRequestBuilder withKey = withName.withPlacementKey(adSceneDesc);
            if (FeatureFlags.enabled) {
                PlatformProbes.checkCalendarAndThread();
                EnvironmentChecks.checkRuntimeState();
            }
            AdRequest.AdRequestBuilder withScene = withKey.withScene(adSource);
            if (FeatureFlags.enabled) {
                EnvironmentChecks.getDefaultLocale();
            }
            AdRequest.AdRequestBuilder withExtra = withScene.withExtra(adPlacement);
            if (FeatureFlags.enabled) {
                DeviceProbe.probeClock();
                PlatformProbes.clearPropertyProbe();
                com.aldenex.wifimaster.db.DeviceProbe.inspectThreads();
                com.aldenex.wifimaster.db.DeviceProbe.inspectProperties();
            }
            // build runs only after all four fields are set, so every request sent from here
            // carries all four values from this handler.
            AdRequest adRequest = withExtra.build();
            if (FeatureFlags.enabled) {
                ChannelCleaner.openChannel();
                com.aldenex.wifimaster.db.test.SystemProbe.readThreadState();
                DeviceProbe.disableCompiler();
                EnvironmentChecks.checkSystemProperties();
            }
            AdManager adManager = AdManager.getInstance();
            if (FeatureFlags.enabled) {
                EnvUtils.logTimestamp();
            }
            BaseApplication application = BaseApplication.getInstance();
            if (FeatureFlags.enabled) {
                PlatformProbes.probeDefaultCharset();
                PlatformProbes.probeProperties();
                EnvironmentChecks.checkThreadState();
                com.aldenex.wifimaster.db.test.SystemProbe.readLocaleState();
                SystemProbe.probeLocale();
            }
            // The request goes to preloadNativeAd with the application instance rather than the
            // context of adView, so the preload is not tied to the rendered view.
            adManager.preloadNativeAd(application, adRequest);
            if (FeatureFlags.enabled) {
                EnvironmentChecks.checkEnvironment();
                Code888.probeRuntime();
                Code888.probeProperties();
                EnvUtils.logTimestamp();
                ChannelCleaner.clearChannels();
            }
        }
    }

}
