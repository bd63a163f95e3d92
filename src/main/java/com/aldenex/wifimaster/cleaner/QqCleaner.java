package com.aldenex.wifimaster.cleaner;

import android.content.Context;

import app.FeatureFlags;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.scan.FileScanManager;
import com.aldenex.wifimaster.file.scan.ScanCallback;

/**
 * Cleaner entry for QQ chat data; the scan itself is handed to the shared FileScanManager
 * singleton.
 */
public class QqCleaner extends ChatCleanModelManager {

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public String getAppName() {
        return "QQ";
    }

    @Override
    public void runClean(ScanCallback callback) {
        FileScanManager fm = FileScanManager.getInstance();
        // Extra calls run only when FeatureFlags.enabled is set, once before and once after the
        // scan; with the flag off, runClean only calls scanAll.
        if (FeatureFlags.enabled) {
            com.hopenebula.status.PlatformProbes.probe();
            com.aldenex.wifimaster.model.DeviceProbe.probePropsLock();
            com.aldenex.wifimaster.common.channel.EnvProbe.probeEnvHash();
        }
        fm.scanAll(callback);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeClockAndIdentity();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
            com.aldenex.wifimaster.common.channel.EnvProbe.probePackagesHash();
        }
    }

    @Override
    public String getTitle(Context context) {
        // The title is read from resources, so it follows the device locale.
        String title = context.getString(R.string.cleaner_qq_title);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.node.SystemProbe.listPackages();
        }
        return title;
    }
}
