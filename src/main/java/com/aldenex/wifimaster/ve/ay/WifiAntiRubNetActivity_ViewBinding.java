package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.common.env.device.DeviceProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class WifiAntiRubNetActivity_ViewBinding implements Unbinder {
  private WifiAntiRubNetActivity target;

  @UiThread
  public WifiAntiRubNetActivity_ViewBinding(WifiAntiRubNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiAntiRubNetActivity_ViewBinding(WifiAntiRubNetActivity target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mScanningLay = Utils.findRequiredViewAsType(source, R.id.lay_scanning, "field 'mScanningLay'", ViewGroup.class);
    target.mLottieAntiRub = Utils.findRequiredViewAsType(source, R.id.lottie_anti_rub_net, "field 'mLottieAntiRub'", LottieAnimationView.class);
    target.mTvScannedDevices = Utils.findRequiredViewAsType(source, R.id.tv_scanned_devices, "field 'mTvScannedDevices'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiAntiRubNetActivity target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      if (Flags.enabled) {
        DeviceProbe.consoleCalendar();
        com.aldenex.wifimaster.DeviceProbe.probeConsole();
        com.aldenex.wifimaster.common.probe.SystemProbe.checkFuseState();
        com.aldenex.wifimaster.function.node.SystemProbe.cloneClassLoaderState();
        com.aldenex.wifimaster.view.adapter.DeviceProbe.checkResourceStreams();
      }
      throw e;
    }
    this.target = null;

    target.mHeaderView = null;
    target.mScanningLay = null;
    target.mLottieAntiRub = null;
    target.mTvScannedDevices = null;
    target.mRecyclerView = null;
  }
}
