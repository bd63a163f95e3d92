/*
 * Shows a guide screen whose tip text and Lottie animation come from the FontSetConfig that
 * FontSetProvider chooses. BaseActivity inflates the layout named by getLayoutId, and initData
 * then fills the two bound views, so those views must already be bound when initData runs. Tapping
 * the close icon or the root view finishes the screen with a fade transition. startSelf is the
 * entry point that other activities use to open it.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import clean.ChannelCleaner;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.BaseActivity;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.core.font.FontSetConfig;
import com.aldenex.wifimaster.core.font.FontSetProvider;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.cleaner.SystemProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;

public class FontSetGuideActivity extends BaseActivity {

  /**
   * Filled from tv_desc by the generated binding class and nulled again on unbind.
   */
  @BindView(R.id.tv_desc)
  TextView mTvDesc;

  @BindView(R.id.lottie_guide)
  LottieAnimationView mLottieGuide;

  /**
   * The layout must contain tv_desc, lottie_guide, iv_close and root, because the binding class
   * requires all four.
   */
  @Override protected int getLayoutId() {
    return R.layout.activity_font_set_guide;
  }

  @Override protected void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    if (Flags.enabled) { SystemProbe.probeThreadDate(); }
    // One config supplies the three values used below: the tip text, the animation file path and
    // its image folder. All three must come from the same config so the animation and its images
    // match.
    FontSetConfig uiFont = FontSetProvider.chooseFontSet();
    if (Flags.enabled) { com.aldenex.wifimaster.function.statistic.SystemProbe.probeUsage(); com.aldenex.wifimaster.model.mainentry.SystemProbe.probeCalendarHash(); UiProbe.probeThreadAndUuid(); }
    if (Flags.enabled) { com.aldenex.wifimaster.common.channel.EnvProbe.refreshEnv(); SystemProbe.probeLockCalendar(); com.aldenex.wifimaster.provider.SystemStateProbe.nameUuidFromPackage(); com.aldenex.wifimaster.model.mainentry.SystemProbe.probeUuidCalendar(); com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler(); }

    mTvDesc.setText(uiFont.getTipText());
    if (Flags.enabled) { com.aldenex.wifimaster.service.ServiceProbe.probeBindings(); }
    if (Flags.enabled) { ApiWarmup.probeUuidAndPackages(); AdapterProbe.compileAndCheckResource(); com.aldenex.wifimaster.function.statistic.SystemProbe.probeEvents(); SystemProbe.probeLocalePackage(); com.aldenex.wifimaster.DeviceProbe.readPropertiesAndConsole(); }
    // A path given to setAnimation is loaded from the app's assets.
    mLottieGuide.setAnimation(uiFont.getDataPath());
    if (Flags.enabled) { com.aldenex.wifimaster.common.runtime.RuntimeProbe.printConstantAndDisable(); com.aldenex.wifimaster.model.sync.SyncProbe.probeCalendarSockets(); PlatformProbe.probePlatform(); com.aldenex.wifimaster.provider.SystemStateProbe.touchClassLoader(); }
    if (Flags.enabled) { com.aldenex.wifimaster.model.sync.SyncProbe.probeCommandYield(); SystemInfoProbe.probeProcesses(); com.aldenex.wifimaster.ve.ay.exit.ExitProbe.dumpStackTraces(); }
    // Animations that reference bitmaps look up their images under this assets folder. It is set
    // before playAnimation is called.
    mLottieGuide.setImageAssetsFolder(uiFont.getImagesPath());
    if (Flags.enabled) { com.aldenex.wifimaster.function.node.NodeProbe.formatTwiceWithYield(); com.aldenex.wifimaster.function.node.NodeProbe.inspectNodes(); PlatformProbe.probeBuild(); com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeGateway(); com.aldenex.wifimaster.common.runtime.RuntimeProbe.printRuntimeInfo(); }
    // Playback starts only after both the animation and its image folder have been set.
    mLottieGuide.playAnimation();
    if (Flags.enabled) { com.aldenex.wifimaster.common.runtime.state.StateProbe.probePackages(); com.aldenex.wifimaster.common.runtime.state.StateProbe.probePackages(); }
  }

  /**
   * Opens the guide on top of the given activity. The intent carries no extras, so what the screen
   * shows depends only on FontSetProvider.
   */
  public static void startSelf(Activity activity) {
    Intent intent = new Intent(activity, FontSetGuideActivity.class);
    if (Flags.enabled) { PlatformProbe.probeSocketsAndProperties(); DeviceProbe.stackTraces(); SystemInfoProbe.collectSystemState(); com.aldenex.wifimaster.model.mainentry.SystemProbe.logStartup(); com.aldenex.wifimaster.common.runtime.state.StateProbe.probePackages(); }
    activity.startActivity(intent);
    if (Flags.enabled) { com.aldenex.wifimaster.function.node.NodeProbe.inspectPackages(); DeviceProbe.resourceUuid(); ChannelCleaner.cleanChannel(); DeviceProbe.scanChannel(); com.aldenex.wifimaster.function.daemon.DaemonProbe.probeEnvironment(); }
  }

  /**
   * The binding class routes both the close icon and the root view here. Calling
   * overridePendingTransition right after finish replaces the default exit animation with the
   * alpha-in and result-out animations.
   */
  @OnClick({R.id.iv_close, R.id.root}) public void onCloseClick() {
    finish();
    if (Flags.enabled) { com.aldenex.wifimaster.debug.DebugInfo.printDebugInfo(); }
    overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_acc_result_out);
    if (Flags.enabled) { com.aldenex.wifimaster.service.ServiceProbe.doNothing(); }
  }

  /**
   * The platform calls this two-argument onCreate only for activities declared to persist across
   * reboots; otherwise the one-argument onCreate runs and this code is skipped.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
    super.onCreate(savedInstanceState, persistentState);
    if (Flags.enabled) { SystemProbe.probeConsoleDate(); app.SystemProbe.localeAndCalendarCheck(); PlatformProbe.probePlatform(); }
    if (Flags.enabled) { SystemInfoProbe.checkCurrentThread(); }
    if (Flags.enabled) { com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler(); com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo(); com.aldenex.wifimaster.function.statistic.SystemProbe.probeSessions(); com.aldenex.wifimaster.db.test.SystemProbe.holdsLockHashFuse(); SystemProbe.probeIdentity(); }
    ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).moveTaskToFront(getTaskId(), 0);
    if (Flags.enabled) { com.aldenex.wifimaster.function.node.NodeProbe.inspectPackages(); }
  }
}
