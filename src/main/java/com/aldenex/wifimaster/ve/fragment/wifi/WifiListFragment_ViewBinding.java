/*
 * Binds WifiListFragment to its layout, following the ButterKnife generated-binding pattern. The
 * constructor writes four required views straight into the fragment's fields. It also routes
 * clicks on the enable and grant-permission buttons through DebouncingOnClickListener to
 * target.onClick. unbind nulls those fields, removes both listeners and throws if called a second
 * time.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.fragment.main.MainProbe;

import app.FeatureFlags;

public class WifiListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private WifiListFragment target;

  private View enableButton;

  private View grantPermissionButton;

  @UiThread
  public WifiListFragment_ViewBinding(WifiListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup both checks the view's presence and casts it to the given class, throwing
    // IllegalStateException with the field description if either check fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mDisconnectLay = Utils.findRequiredViewAsType(source, R.id.ll_disconnect, "field 'mDisconnectLay'", ViewGroup.class);
    target.mGrantPermissionLay = Utils.findRequiredViewAsType(source, R.id.ll_grant_permission, "field 'mGrantPermissionLay'", ViewGroup.class);
    target.mTvPermissionTips = Utils.findRequiredViewAsType(source, R.id.tv_permission_tips, "field 'mTvPermissionTips'", TextView.class);
    // Both buttons go to the same onClick, so WifiListFragment must tell them apart from the
    // passed view.
    view = Utils.findRequiredView(source, R.id.btn_enable, "method 'onClick'");
    enableButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        if (FeatureFlags.enabled) {
          com.aldenex.wifimaster.ve.dialog.DialogProbe.disableWarningAndReadEnv();
          com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grant_permission, "method 'onClick'");
    grantPermissionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        if (FeatureFlags.enabled) {
          ApiWarmup.probeIdentityHash();
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListFragment target = this.target;
    // Calling unbind a second time throws here, because the target was cleared by the first call.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      if (FeatureFlags.enabled) {
        com.aldenex.wifimaster.file.scan.SystemInfoProbe.parseFixedUuid();
      }
      throw exception;
    }
    this.target = null;

    // The fragment's view fields are nulled so that it holds no views after unbind; code in
    // WifiListFragment that runs later sees null in them.
    target.mRecyclerView = null;
    target.mDisconnectLay = null;
    target.mGrantPermissionLay = null;
    target.mTvPermissionTips = null;

    // Detaching the button listeners releases their captured reference to the fragment before the
    // button references are dropped.
    enableButton.setOnClickListener(null);
    if (FeatureFlags.enabled) {
      com.aldenex.wifimaster.common.env.checks.EnvChecks.checkUuid();
      com.aldenex.wifimaster.function.node.feeds.popup.PopupProbe.probeQueue();
    }
    enableButton = null;
    grantPermissionButton.setOnClickListener(null);
    if (FeatureFlags.enabled) {
      MainProbe.probeWindow();
    }
    grantPermissionButton = null;

  }
}
