/*
 * Keeps a single background heartbeat running for the process. getInstance hands out one lazily
 * built instance, and startScheduler does its work only on its first call: it creates a one-thread
 * scheduled pool that runs run() hourly and an empty task every five minutes. Each hourly run
 * reports an "active_background_process" event through EventBuilder and tracks "protectProcess"
 * through SensorsTracker. Blocks guarded by FeatureFlags.enabled call other helpers between these
 * steps, and they run only when that flag is true.
 */
package com.aldenex.wifimaster.executor;

import app.FeatureFlags;
import sdk.umeng.EventBuilder;

import com.hopemobi.ak.Code888;
import ad.common.core.util.ThreadFactoryBuilder;
import com.lib.sensors.SensorsTracker;
import com.aldenex.wifimaster.cleaner.core.SystemProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ProcessGuard implements Runnable {

    private static class Holder {
        /**
         * Built when Holder is first initialized, which happens on the first getInstance call; JVM
         * class initialization runs once, so concurrent first callers all get this one object.
         */
        private static final ProcessGuard INSTANCE;
        static { INSTANCE = new ProcessGuard(); if (FeatureFlags.enabled) { SystemInfoProbe.findPackage(); } }
    }

    public static ProcessGuard getInstance() {
        ProcessGuard instance = Holder.INSTANCE;
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.system.PropertyProbe.readSystemProperties(); }
        return instance;
    }

    /**
     * Null until startScheduler runs; a non-null value marks the scheduler as already started, and
     * nothing here ever sets it back or shuts the pool down.
     */
    private ScheduledExecutorService scheduler;

    // Scheduled every five minutes; does nothing.
    private Runnable idleTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    private ProcessGuard() {
    }

    /**
     * Being synchronized together with the null check below stops two threads calling at once from
     * each building a pool; later calls return without scheduling duplicate tasks.
     */
    public synchronized void startScheduler() {
        if (scheduler != null) {
            return;
        }

        ThreadFactoryBuilder builder = new ThreadFactoryBuilder();
        if (FeatureFlags.enabled) { app.SystemProbe.localeAndCalendarCheck(); com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler(); }
        ThreadFactoryBuilder namedBuilder = builder.setNameFormat("heart_beat-pool-%d");
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.probe.DeviceProbe.initDeviceState(); com.aldenex.wifimaster.common.ad.video.DeviceProbe.computeNameHash(); }
        ThreadFactory threadFactory = namedBuilder.build();
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.cleaner.mainentry.SystemProbe.generateUuid(); SystemInfoProbe.checkCurrentThread(); com.aldenex.wifimaster.service.ServiceHelper.compareCalendars(); com.aldenex.wifimaster.constant.EnvironmentChecks.printAndCloneCalendar(); }
        // There is one core thread, so the hourly report and the five-minute task never run at the
        // same time and instead queue behind each other.
        scheduler = new ScheduledThreadPoolExecutor(1, threadFactory);
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.cleaner.DeviceProbe.probeSocketOptions(); }

        // An initial delay of 0 sends the first report as soon as the scheduler starts, then every
        // hour after that; with fixed-rate scheduling, if run() throws, later runs of this task
        // stop.
        scheduler.scheduleAtFixedRate(this, 0, 1, TimeUnit.HOURS);
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.db.DeviceProbe.hashOnly(); com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); }

        scheduler.scheduleAtFixedRate(idleTask, 0, 5, TimeUnit.MINUTES);
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.cleaner.mainentry.SystemProbe.checkFuse(); com.aldenex.wifimaster.constant.EnvironmentChecks.probeResourceStreamAndNotify(); Utils2.formatLocaleTime(); com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystem(); }
    }

    // Runs hourly and reports that the background process is alive.
    @Override
    public void run() {
        EventBuilder eventBuilder = EventBuilder.create("active_background_process");
        if (FeatureFlags.enabled) { SystemProbe.probeParseUuid(); com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages(); }
        // The event is built first and sent second; create alone does not send it.
        eventBuilder.report();
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); com.aldenex.wifimaster.db.test.SystemProbe.consoleAndParse(); com.aldenex.wifimaster.DeviceProbe.listPackages(); Code888.method1(); com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeNullAndConsole(); }

        SensorsTracker sensorsTracker = SensorsTracker.getInstance();
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.db.test.SystemProbe.holdsLockHashFuse(); }
        // Passes null as the event properties, so only the event name is tracked.
        sensorsTracker.trackEvent("protectProcess", null);
        if (FeatureFlags.enabled) { SystemProbe.probeAppFuse(); clean.ChannelCleaner.clearChannelCache(); }

        idleHook();
        if (FeatureFlags.enabled) { clean.ChannelCleaner.refreshChannelState(); com.aldenex.wifimaster.provider.SystemStateProbe.nameUuidFromPackage(); com.aldenex.wifimaster.common.splash.DeviceInfo.logSnapshot(); com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings(); }
    }

    /**
     * Called at the end of every hourly run and currently empty.
     */
    private void idleHook() {
    }

}
