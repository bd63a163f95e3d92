/*
 * Opens one feature screen directly, chosen by a string extra, and then closes itself. onCreate
 * first checks WiFiApp.privacyAccepted; if it is false, the activity passes its own package name
 * to AppUtils.launchAppIfInstalled, finishes and returns. Otherwise it reads the "entry" extra,
 * starts the screen that matches one of four keys, and records a HOME_MENU element click with a
 * label for that feature. It then finishes. Calls under EmptyMarkerOne.enabled run only when that
 * flag is set, and nothing here uses their results.
 */
package com.aldenex.wifimaster.ve.ay;

import app.accelerate.AccelerateActivity;
import app.accelerate.CoolingDetailActivity;
import app.accelerate.WifiOptimizeActivity;
import app.AppProbe;
import app.EmptyMarkerOne;
import clean.CleanProbe;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hopemobi.ak.FillerCode;
import com.hopenebula.status.NebulaProbe;
import com.lib.common.base.SimpleBaseActivity;
import com.lib.common.utils.AppUtils;
import com.to.base.common.StringUtils;
import com.to.tosdk.SdkMarker;
import com.aldenex.wifimaster.RootProbe;
import com.aldenex.wifimaster.WiFiApp;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.core.CoreProbe;
import com.aldenex.wifimaster.core.core.InnerCoreProbe;
import com.aldenex.wifimaster.core.core.helper.HelperProbe;
import com.aldenex.wifimaster.core.flow.FlowProbe;
import com.aldenex.wifimaster.core.helper.CoreHelperProbe;
import com.aldenex.wifimaster.core.local.LocalProbe;
import com.aldenex.wifimaster.core.misc.SupportMiscProbe;
import com.aldenex.wifimaster.core.model.ModelProbe;
import com.aldenex.wifimaster.core.state.StateProbe;
import com.aldenex.wifimaster.core.tasks.TaskProbe;
import com.aldenex.wifimaster.core.tools.ToolsProbe;
import com.aldenex.wifimaster.core.work.WorkProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbe;
import com.aldenex.wifimaster.function.daemon.DaemonProbe;
import com.aldenex.wifimaster.function.free.FreeProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.feedspopup.probe.SystemProbe;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.helper.AppHelperProbe;
import com.aldenex.wifimaster.model.ItemProbe;
import com.aldenex.wifimaster.model.flow.ModelFlowProbe;
import com.aldenex.wifimaster.model.misc.MiscProbe;
import com.aldenex.wifimaster.model.tools.ModelToolsProbe;
import com.aldenex.wifimaster.service.ServiceProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;

/**
 * 功能：快捷入口 - 避免所有界面，直接进入各个功能
 */
public class ShortCutActivity extends SimpleBaseActivity implements SdkMarker {
  /**
   * These are the accepted values of the "entry" extra; each one selects one branch of the switch
   * in onCreate.
   */
  private static final String WIFI = "wifi";
  private static final String SPEEDUP = "speedup";
  private static final String COOLING = "cool";
  private static final String ANTI_RUB = "anti_rub";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (EmptyMarkerOne.enabled) {
      TestProbe.refresh();
      TaskProbe.sync();
    }

    // This gate runs before the intent is read, so until privacy is accepted no feature screen
    // opens and no click event is tracked.
    if (!WiFiApp.privacyAccepted) {
      String packageName = getPackageName();
      if (EmptyMarkerOne.enabled) {
        MiscProbe.prepare();
      }
      AppUtils.launchAppIfInstalled(this, packageName);
      if (EmptyMarkerOne.enabled) {
        FillerCode.touch();
      }
      finish();
      if (EmptyMarkerOne.enabled) {
        AdapterProbe.prepare();
        CoreProbe.refresh();
        ModelProbe.sync();
        FlowProbe.sync();
        ConstantProbe.prepare();
      }
      // The return is needed because finish does not stop the rest of onCreate from running;
      // without it the code would go on to read the intent and launch a feature screen.
      return;
    }

    Intent intent = getIntent();

    if (EmptyMarkerOne.enabled) {
      RootProbe.refresh();
      CleanProbe.load();
      NodeProbe.prepare();
      InnerCoreProbe.check();
    }
    String entry = intent.getStringExtra("entry");
    // Starting as an empty string means an unmatched entry leaves it empty, and the tracking step
    // below is then skipped.
    String spmText = "";
    if (EmptyMarkerOne.enabled) {
      ToolsProbe.refresh();
      NebulaProbe.refresh();
      ItemProbe.sync();
      AdapterProbe.reset();
    }
    if (EmptyMarkerOne.enabled) {
      WorkProbe.sync();
      ItemProbe.refresh();
    }
    // Each case starts its screen with its own integer as the second argument and sets a label for
    // tracking. For example, "speedup" calls AccelerateActivity.start(this, 19) and sets the
    // acceleration label. Any other key goes to default, which opens nothing and leaves spmText
    // empty.
    switch (entry) {
      case WIFI:
        if (EmptyMarkerOne.enabled) {
          AppHelperProbe.prepare();
          StateProbe.load();
          FillerCode.warmUp();
        }
        WifiOptimizeActivity.startWifiOptimize(this, 20);
        spmText = "点击一键加速";
        if (EmptyMarkerOne.enabled) {
          TestProbe.prepare();
          MiscProbe.reset();
          SystemProbe.refresh();
        }
        break;
      case SPEEDUP:
        if (EmptyMarkerOne.enabled) {
          CoreProbe.prepare();
          ConstantProbe.reset();
          RootProbe.prepare();
          ExitProbe.check();
          ServiceProbe.check();
        }
        AccelerateActivity.start(this, 19);
        spmText = "点击手机加速";
        if (EmptyMarkerOne.enabled) {
          ModelFlowProbe.prepare();
          DaemonProbe.check();
          InnerCoreProbe.sync();
        }
        break;
      case COOLING:
        if (EmptyMarkerOne.enabled) {
          FreeProbe.prepare();
          NodeProbe.reset();
          SupportMiscProbe.refresh();
          ModelToolsProbe.prepare();
          AppProbe.refresh();
        }
        CoolingDetailActivity.launch(this, 18);
        spmText = "点击手机降温";
        if (EmptyMarkerOne.enabled) {
          AppProbe.prepare();
          NodeProbe.load();
          PageProbe.check();
        }
        break;
      case ANTI_RUB:
        if (EmptyMarkerOne.enabled) {
          CoreHelperProbe.refresh();
          AppHelperProbe.refresh();
          ModelToolsProbe.refresh();
          RootProbe.reset();
        }
        WifiAntiRubNetActivity.startWithEntryType(this, 21);
        spmText = "点击防蹭网";
        if (EmptyMarkerOne.enabled) {
          NetworkProbe.sync();
          ModelFlowProbe.refresh();
        }
        break;
      default:
        break;
    }
    // For example, entry "cool" sets a non-empty label, so isNotEmpty is true and one click event
    // is sent. An unrecognized entry leaves "", so no event is sent.
    boolean isNotEmpty = StringUtils.isNotEmpty(spmText);

    if (EmptyMarkerOne.enabled) {
      AppProbe.reset();
      LocalProbe.sync();
      ExitProbe.sync();
      AdapterProbe.check();
      HelperProbe.refresh();
    }
    if (isNotEmpty) {
      PageEventTracker.trackElementClick(AppSaPage.HOME_MENU, spmText);
      if (EmptyMarkerOne.enabled) {
        LocalProbe.refresh();
        TaskProbe.refresh();
      }
    }
    // Finishing right after the launch keeps this activity out of the back stack, so pressing back
    // on the feature screen does not return here.
    finish();

    if (EmptyMarkerOne.enabled) {
      StatisticProbe.load();
      InnerCoreProbe.refresh();
      CleanProbe.verify();
      AppHelperProbe.reset();
      ModelFlowProbe.reset();
    }
  }
}
