/*
 * Loads bundled fonts from the app's assets and caches them by asset path. loadTypeface turns a
 * type constant into a path via getFontPath and looks that path up in a static map of weak
 * references. It reads the asset again only when there is no entry or the referenced Typeface has
 * been collected, then stores the new Typeface and replaces any stale entry. The static map is
 * shared by all callers, and the class uses no locking.
 */
package com.aldenex.wifimaster.executor;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

import app.FeatureFlags;

import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;

import java.lang.ref.WeakReference;

public class TypefaceCache {

    /**
     * The only type getFontPath maps to a file; any other value gives a null path.
     */
    public static final int FONT_DDIN_BOLD = 1;

    // Typefaces by asset path, held weakly so unused ones can be collected.
    private static final SimpleArrayMap<String, WeakReference<Typeface>> fontCache = new SimpleArrayMap<>();

    static { if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads(); SystemInfoProbe.probeBuildProps(); com.aldenex.wifimaster.db.test.SystemProbe.packagesAndYield(); com.aldenex.wifimaster.download.ApiWarmup.probeClassLoaderAndStacks(); } }

    /**
     * Example: the first call with FONT_DDIN_BOLD misses, creates the typeface from
     * "fonts/D-DIN-Bold.ttf" and caches it. A later call returns the same object while something
     * still holds it strongly; once it is collected, fontReference.get() yields null and the file
     * is loaded again.
     */
    public static Typeface loadTypeface(Context context, int type) {
        String path = getFontPath(type);

        // Stays null unless a live cached typeface is found; null is the signal to load from
        // assets below.
        Typeface typeface = null;

        if (FeatureFlags.enabled) { com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp(); SystemInfoProbe.probeBuildProps(); com.aldenex.wifimaster.cleaner.mainentry.SystemProbe.probeHashNull(); com.aldenex.wifimaster.common.probe.DeviceProbe.notifyCalendar(); }
        boolean containsPath = fontCache.containsKey(path);
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.channel.EnvProbe.probeFuse(); }

        // containsKey is checked before get, so a missing path skips straight to loading.
        if (containsPath) {
            WeakReference<Typeface> fontReference = fontCache.get(path);

            if (FeatureFlags.enabled) { com.aldenex.wifimaster.cleaner.mainentry.SystemProbe.probeThreadCount(); com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages(); com.aldenex.wifimaster.service.ServiceHelper.compareCalendars(); com.aldenex.wifimaster.download.ApiWarmup.probeFuseAndConsole(); }
            if (fontReference != null) {

                typeface = fontReference.get();

                if (FeatureFlags.enabled) { com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidLocks(); com.aldenex.wifimaster.apkscan.ScanProbes.probeSockets(); com.aldenex.wifimaster.common.splash.DeviceInfo.collectDeviceInfo(); }
            }
        }

        // Covers both a cache miss and a weak reference that has been cleared.
        if (typeface == null) {
            AssetManager assets = context.getAssets();
            if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.ad.video.DeviceProbe.hashValues(); com.aldenex.wifimaster.common.channel.EnvProbe.probeEnvHash(); com.aldenex.wifimaster.cleaner.DeviceProbe.probeCompilerAndLoader(); Utils2.probeEnvironment(); Code888.method3(); }

            typeface = Typeface.createFromAsset(assets, path);
            if (FeatureFlags.enabled) { app.SystemProbe.dumpStackTracesAndUuid(); com.aldenex.wifimaster.core.model.EventLogger.readSystemProperties(); com.aldenex.wifimaster.core.model.EventLogger.formatTimestamp(); com.aldenex.wifimaster.db.DeviceProbe.identityCloneParse(); Code888.method10(); }

            WeakReference<Typeface> fontReference = new WeakReference<>(typeface);
            if (FeatureFlags.enabled) { com.aldenex.wifimaster.download.ApiWarmup.probeUuidResources(); com.aldenex.wifimaster.core.model.EventLogger.collectThreadInfo(); com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads(); com.aldenex.wifimaster.function.free.SystemInfoUtils.lookupPackage(); PlatformProbe.probePrintAndToString(); }

            // put overwrites the existing key, so an entry whose typeface was collected is
            // replaced rather than duplicated.
            fontCache.put(path, fontReference);
            if (FeatureFlags.enabled) { com.aldenex.wifimaster.cleaner.mainentry.SystemProbe.probeConsoleDate(); com.aldenex.wifimaster.function.node.SystemProbe.readPropertiesUuid(); com.aldenex.wifimaster.DeviceProbe.countActiveThreads(); com.aldenex.wifimaster.cleanup.DecoyProbes.probeSocketsEnv(); SystemInfoProbe.checkLockState(); }
        }

        return typeface;
    }

    /**
     * Returns null for unknown types, and loadTypeface then uses that null as both the cache key
     * and the asset path.
     */
    private static String getFontPath(int type) {
        switch (type) {
            case FONT_DDIN_BOLD:
                return "fonts/D-DIN-Bold.ttf";
            default:
                return null;
        }
    }
}
