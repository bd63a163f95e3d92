package com.aldenex.wifimaster.function.node.feedspopup;

import com.hopemobi.ak.Code888;
import com.lib.common.utils.PrefStore;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.function.node.SystemProbe;

import app.FeatureFlags;
import clean.ChannelCleaner;

/**
 * Holds the popup trigger count, show count and last show time in the "cleaner_cache" PrefStore.
 * Every key reads as 0 until it is first written.
 */
public class FeedsPopupPrefs {
    private static PrefStore cachePrefs;

    static {
        // The store is fetched before the flag-gated calls and assigned after them, so cachePrefs
        // is set once, when the class initialises.
        PrefStore store = PrefStore.open("cleaner_cache");

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            com.aldenex.wifimaster.common.splash.DeviceInfo.checkDevice();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
            SystemInfoProbe.generateRandomId();
        }

        cachePrefs = store;
    }

    /**
     * 触发次数
     */
    static int readTriggerCount() {
        // Returns 0 before the first increment and again after resetTriggerCount.
        int count = cachePrefs.getIntOr("sp_key_node_feeds_popup_trigger_count", 0);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.DeviceProbe.disableCompiler();
            com.hopenebula.status.PlatformProbes.queryOptionsAndUuid();
            com.aldenex.wifimaster.constant.EnvironmentChecks.cloneCalendar();
        }

        return count;
    }

    static int readPopupCount() {
        int count = cachePrefs.getIntOr("sp_key_node_feeds_popup_count", 0);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.test.SystemProbe.localeUuidCalendar();
            Code888.probeConsoleThreads();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
        }

        return count;
    }

    /**
     * Milliseconds since the epoch of the last show, or 0 if the popup has never been shown.
     */
    static long readPopupTime() {
        long time = cachePrefs.getLongOr("sp_key_node_feeds_popup_time", 0L);

        if (FeatureFlags.enabled) {
            app.SystemProbe.inspectConsoleAndLocale();
            com.aldenex.wifimaster.db.DbProbe.probeVersion();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
        }

        return time;
    }

    /**
     * 记录弹窗展示触发时间
     */
    static void recordPopupShown() {
        // The time is taken before any gated calls, so the stored value is the moment this method
        // was entered.
        long currentTimeMillis = System.currentTimeMillis();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidAndDates();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
            com.aldenex.wifimaster.common.probe.DeviceProbe.collectDeviceState();
            ChannelCleaner.resetChannel();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        }

        // The time is written before the count, so a read between the two writes sees the new time
        // with the old count.
        cachePrefs.setLong("sp_key_node_feeds_popup_time", currentTimeMillis);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.common.probe.DeviceProbe.resourceUuid();
            app.SystemProbe.listPackagesAndCompile();
            com.hopenebula.status.PlatformProbes.probeCurrentThread();
        }

        // The new count is one more than the stored value; for example, a stored 4 becomes 5, and
        // a missing key becomes 1.
        int count = readPopupCount();
        if (FeatureFlags.enabled) {
            SystemProbe.disableWarningAndProbe();
            com.aldenex.wifimaster.common.ad.loader.DeviceProbe.refreshState();
        }

        cachePrefs.setInt("sp_key_node_feeds_popup_count", ++count);

        if (FeatureFlags.enabled) {
            app.SystemProbe.dumpStackTraces();
            com.aldenex.wifimaster.common.system.SystemProbe.probeResourceStreamAndCalendar();
            com.aldenex.wifimaster.core.model.EventLogger.resetSystemState();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
        }
    }

    /**
     * 已触发次数 +1
     */
    static void incrementTriggerCount() {
        // The first trigger stores 1, because a missing key reads as 0.
        int count = readTriggerCount();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        }
        cachePrefs.setInt("sp_key_node_feeds_popup_trigger_count", ++count);
        if (FeatureFlags.enabled) {
            ChannelCleaner.trimChannel();
        }
    }

    /**
     * 重置已触发次数 至0
     */
    static void resetTriggerCount() {
        // Writes 0 instead of removing the key; readTriggerCount returns 0 in both cases.
        cachePrefs.setInt("sp_key_node_feeds_popup_trigger_count", 0);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.test.SystemProbe.localeUuidCalendar();
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            com.aldenex.wifimaster.common.system.SystemProbe.hashConstantOnly();
            com.aldenex.wifimaster.common.probe.DeviceProbe.disableAndFuse();
        }
    }

}
