/*
 * Butter Knife binding for the ad row holder: the constructor looks up the required ad_layout view
 * group in the source view and stores it in the holder's mAdLayout, and unbind clears that field
 * once.
 */
package com.aldenex.wifimaster.view.adapter;

import app.Flags;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hopenebula.status.PlatformProbes;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.config.ConfigProbes;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.db.DeviceProbe;
import com.aldenex.wifimaster.provider.ProviderProbes;

public class WifiDetailAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private WifiDetailAdapter.AdViewHolder target;

  @UiThread
  public WifiDetailAdapter$AdViewHolder_ViewBinding(WifiDetailAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if ad_layout is absent or is not a ViewGroup, so the inflated
    // layout must contain it.
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiDetailAdapter.AdViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding may be unbound only once.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      if (Flags.enabled) {
        PlatformProbes.check();
        ProviderProbes.sample();
        DeviceProbe.probe();
        SystemInfoProbe.check();
        ConfigProbes.sample();
      }
      throw e;
    }
    this.target = null;

    target.mAdLayout = null;
  }
}
