package com.aldenex.wifimaster.common.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.hopemobi.ak.Code888;

/**
 * 功能：从AndroidMenifest中读取渠道号
 */

public class ChannelReader {
    /**
     * @return the "360_channel" meta-data value, or "360_unknown" if the package info cannot be read
     */
    public static String getChannel(Context context) {
        // Only NameNotFoundException is caught; any other exception thrown in this block,
        // including from the flagged calls, reaches the caller.
        try {
            PackageManager pm = context.getPackageManager();

            // Each call guarded by app.FeatureFlags.enabled runs only while that flag is set, and
            // none of their results feeds into the returned channel.
            if (app.FeatureFlags.enabled) Code888.method8();
            if (app.FeatureFlags.enabled) clean.ChannelCleaner.clearChannelState();
            if (app.FeatureFlags.enabled) clean.ChannelCleaner.clearChannelCache();

            String pkgName = context.getPackageName();

            if (app.FeatureFlags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            if (app.FeatureFlags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();

            if (app.FeatureFlags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
            if (app.FeatureFlags.enabled) com.aldenex.wifimaster.common.interstitial.loader.DeviceProbe.refreshIdentity();

            // GET_META_DATA is needed here; without it metaData is not filled in.
            ApplicationInfo appInfo = pm.getApplicationInfo(pkgName,
                    PackageManager.GET_META_DATA);
            if (app.FeatureFlags.enabled) com.aldenex.wifimaster.common.interstitial.loader.DeviceProbe.checkNullId();

            // Yields null when the "360_channel" key is absent. metaData itself is null when the
            // manifest declares no meta-data, and this line then throws.
            String channel = appInfo.metaData.getString("360_channel");
            if (app.FeatureFlags.enabled) {
                com.hopenebula.status.PlatformProbes.clearPropertyAndHideWarnings();
                com.aldenex.wifimaster.common.probe.DeviceProbe.disableAndFuse();
                com.aldenex.wifimaster.constant.EnvironmentChecks.probeResourceStreamAndNotify();
            }
            return channel;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            if (app.FeatureFlags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.parseAndToString();
            if (app.FeatureFlags.enabled) com.aldenex.wifimaster.db.DeviceProbe.compileCommandClone();
            if (app.FeatureFlags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.calendarAndUuid();
            if (app.FeatureFlags.enabled) com.hopenebula.status.PlatformProbes.probeClassLoaderResources();
            // Fallback used when this app's own package name cannot be resolved.
            return "360_unknown";
        }
    }
}
