package com.aldenex.wifimaster.ve.ay;

import app.StatisticsReporter;

import config.FeatureFlags;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hopemobi.ak.Code888;
import com.to.tosdk.SdkMarker;
import com.aldenex.wifimaster.common.splash.SplashSource;

public class WifiSpeedTestLauncher  extends StatisticsReporter implements SdkMarker {

  /**
   * Always sets IS_AUTO to true and attaches the given splash source.
   */
  public static void launch(Context context, int source) {
    Intent intent = new Intent(context, WifiSpeedTestLauncher.class);
    if (FeatureFlags.enabled) {
      com.aldenex.wifimaster.common.model.system.SystemProbe.probePackages();
      com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
    }

    // A non-Activity context has no task to start into, so Android requires
    // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (FeatureFlags.enabled) {
        com.aldenex.wifimaster.util.DeviceProbe.probeSocketOptions();
        com.aldenex.wifimaster.provider.SystemStateProbe.disableHiddenWarnings();
      }
    }
    intent.putExtra("IS_AUTO", true);
    if (FeatureFlags.enabled) {
      com.aldenex.wifimaster.db.DeviceProbe.formatDateAndReadResource();
      com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
      com.aldenex.wifimaster.util.DeviceProbe.probeTopAppAndPackage();
      com.aldenex.wifimaster.core.font.StartupTasks.probeSystemResources();
      Code888.method5();
    }
    // Must come before startActivity; extras added afterwards never reach the started intent.
    SplashSource.putSplashSource(intent, source);
    if (FeatureFlags.enabled) {
      com.aldenex.wifimaster.provider.SystemStateProbe.compileClassesOnCurrentThread();
      com.aldenex.wifimaster.DeviceInfoProbe.probeSystemInfo();
    }
    context.startActivity(intent);
    if (FeatureFlags.enabled) {
      com.aldenex.wifimaster.common.channel.EnvProbe.printAndCompile();
      com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystem38();
    }
  }

}
