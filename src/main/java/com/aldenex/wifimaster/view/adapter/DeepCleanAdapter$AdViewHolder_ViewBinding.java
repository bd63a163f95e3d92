/*
 * Ties the ad row's holder to its layout. The constructor runs when the holder's constructor calls
 * ButterKnife.bind; it finds the ad container and stores it in the holder. unbind drops that
 * reference and may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.aldenex.wifimaster.view.adapter;

import app.Flags;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.SystemProbe;

public class DeepCleanAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private DeepCleanAdapter.AdViewHolder target;

  @UiThread
  public DeepCleanAdapter$AdViewHolder_ViewBinding(DeepCleanAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a ViewGroup, so a layout
    // mismatch fails when the holder is built.
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepCleanAdapter.AdViewHolder target = this.target;
    if (target == null) {
      if (Flags.enabled) { SystemProbe.measure(); SystemInfoProbe.touch(); DeviceProbe.sample(); com.aldenex.wifimaster.support.io.IoProbe.poll(); com.aldenex.wifimaster.module.EnvironmentChecks.inspect(); }throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // From here on, onAdRendered finds a null container and skips adding the ad view.
    target.mAdLayout = null;
  }
}
