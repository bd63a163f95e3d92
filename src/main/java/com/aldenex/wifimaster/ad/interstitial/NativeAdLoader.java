/*
 * Reacts to an interstitial closing by preloading the next interstitial with the same settings.
 * The constructor keeps an AdRequest. onClose calls loadNativeAd, which reads four fields from it,
 * copies them into a new AdRequest through the builder and passes that to the shared AdManager
 * along with the application instance. Calls inside FeatureFlags.enabled blocks run between the
 * steps but supply nothing to the request.
 */
package com.aldenex.wifimaster.ad.interstitial;

import app.FeatureFlags;
import app.SystemProbe;
import app.ads.interstitial.InterstitialAdAdapter;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.BaseApplication;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.constant.EnvironmentChecks;

/**
 * Overrides only onClose, so the other interstitial callbacks keep the behavior of
 * InterstitialAdAdapter.
 */
public class NativeAdLoader  extends InterstitialAdAdapter {

    /**
     * Template for every follow-up request. It is final, so each close reuses the same four
     * values. It must be non-null, since loadNativeAd reads it with no check.
     */
    private final AdRequest adConfig;



    public NativeAdLoader(AdRequest adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Each close triggers exactly one preload, which runs before the flag-gated calls; adTraceInfo
     * is not read.
     */
    @Override
    public void onClose(AdTraceInfo adTraceInfo) {
        loadNativeAd();
        if (FeatureFlags.enabled) {
            DeviceProbe.notifyCalendar();
            SystemProbe.listPackagesAndCompile();
            com.aldenex.wifimaster.db.test.SystemProbe.compileOnly();
            PlatformProbes.checkCalendarAndThread();
            com.aldenex.wifimaster.db.test.SystemProbe.compileOnly();
        }
    }

    /**
     * Copies placement name, placement key, scene and extra one by one, so the new request matches
     * adConfig in those four fields. For example, a config with placement name p and scene s
     * yields a request with placement name p and scene s.
     */
    private void loadNativeAd() {
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        if (FeatureFlags.enabled) {
            SystemProbe.probeThreads();
            PlatformProbes.probeUptime();
            com.aldenex.wifimaster.db.DeviceProbe.uuidFromString();
            com.aldenex.wifimaster.db.DeviceProbe.inspectClassLoader();
            DeviceInfo.checkProperties();
        }
        String placementName = adConfig.getPlacementName();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.test.SystemProbe.yieldDisableThread();
        }
        AdRequest.AdRequestBuilder withName = builder.withPlacementName(placementName);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.DeviceProbe.inspectCalendar();
            DeviceProbe.probeMemory();
            DeviceInfo.checkUptime();
            ChannelCleaner.closeChannel();
            SystemProbe.probeClock();
        }
        String placementKey = adConfig.getPlacementKey();
        if (FeatureFlags.enabled) {
            EnvironmentChecks.checkLocaleState();
            Code888.probeThreadState();
            com.aldenex.wifimaster.db.test.SystemProbe.readPropertyState();
        }
        AdRequest.AdRequestBuilder withKey = withName.withPlacementKey(placementKey);
        if (FeatureFlags.enabled) {
            PlatformProbes.probeLocale();
            EnvUtils.logStartupInfo();
            SystemProbe.probeProperties();
        }
        String scene = adConfig.getScene();
        if (FeatureFlags.enabled) {
            SystemProbe.probeMemory();
            EnvUtils.logStartupInfo();
            SystemProbe.probeThreads();
        }
        AdRequest.AdRequestBuilder withScene = withKey.withScene(scene);
        if (FeatureFlags.enabled) {
            Code888.probeClock();
            DeviceProbe.probeRuntime();
        }
        String extra = adConfig.getExtra();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.DeviceProbe.inspectThreads();
            com.aldenex.wifimaster.db.test.SystemProbe.readPropertyState();
            ChannelCleaner.purgeChannel();
            Code888.probeLocaleState();
        }
        AdRequest.AdRequestBuilder withExtra = withScene.withExtra(extra);
        if (FeatureFlags.enabled) {
            ChannelCleaner.closeChannel();
            DeviceProbe.probeThreads();
            com.aldenex.wifimaster.db.DeviceProbe.inspectUuid();
            PlatformProbes.probeTimeZone();
        }
        // A new AdRequest is built on each call, so the preload never receives the adConfig object
        // itself.
        AdRequest nativeAdConfig = withExtra.build();
        if (FeatureFlags.enabled) {
            EnvironmentChecks.checkThreadState();
        }
        // Both singletons are fetched on each call rather than cached in fields.
        AdManager adManager = AdManager.getInstance();
        if (FeatureFlags.enabled) {
            Code888.probeSocketOptions();
            SystemProbe.probeTimeZone();
        }
        BaseApplication application = BaseApplication.getInstance();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.test.SystemProbe.readThreadState();
            EnvironmentChecks.checkRuntimeState();
            com.aldenex.wifimaster.db.DeviceProbe.inspectUuid();
            PlatformProbes.probeClassPath();
        }
        // This calls preloadInterstitialAd, not preloadNativeAd, which the render handler calls.
        adManager.preloadInterstitialAd(application, nativeAdConfig);
        if (FeatureFlags.enabled) {
            EnvironmentChecks.getDefaultLocale();
            Code888.probeHashing();
            com.aldenex.wifimaster.db.DeviceProbe.inspectHeap();
            Code888.probeMemory();
        }
    }


}
