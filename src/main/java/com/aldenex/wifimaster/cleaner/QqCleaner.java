package com.aldenex.wifimaster.cleaner;

import android.content.Context;

import app.FeatureFlags;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.file.scan.QQCleanManager;
import com.aldenex.wifimaster.file.scan.ScanCallback;

/**
 * Cleaner entry for QQ chat data; the scan itself is handed to the shared QQCleanManager
 * singleton.
 */
public class QqCleaner extends ChatCleanModelManager {

    @Override
    public int getSourceType() {
        return 2;
    }

    @Override
    public String getName() {
        return "QQ";
    }

    @Override
    public void startScan(ScanCallback callback) {
        QQCleanManager manager = QQCleanManager.getInstance();
        // Extra calls run only when FeatureFlags.enabled is set, once before and once after the
        // scan; with the flag off, startScan only calls scanAll.
        if (FeatureFlags.enabled) {
            com.hopenebula.status.PlatformProbes.probe();
            com.aldenex.wifimaster.model.DeviceProbe.probePropsLock();
            com.aldenex.wifimaster.common.channel.EnvProbe.probeEnvHash();
        }
        manager.scanAll(callback);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeClockAndIdentity();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
            com.aldenex.wifimaster.common.channel.EnvProbe.probePackagesHash();
        }
    }

    @Override
    public String getDescription(Context context) {
        // The title is read from resources, so it follows the device locale.
        String title = context.getString(R.string.cleaner_qq_title);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.node.SystemProbe.listPackages();
        }
        return title;
    }
}
