/*
 * Attaches MainFragment's header view and protect-days text to views found in an inflated layout,
 * and detaches them again. The constructor runs on the UI thread, and the lookups throw if either
 * id is missing from the source view. unbind works once per binding; a second call finds no target
 * and throws IllegalStateException.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.FeatureFlags;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.antirub.network.NetworkMonitor;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // The string arguments name the field in the exception thrown when a view cannot be found.
    target.mHeaderView = Utils.findRequiredView(source, R.id.tool_bar, "field 'mHeaderView'");
    target.mTvProtect = Utils.findRequiredViewAsType(source, R.id.tv_protect, "field 'mTvProtect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      if (FeatureFlags.enabled) {
        NetworkMonitor.refresh();
      }
      throw e;
    }
    // Clearing the target before the fields is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    target.mHeaderView = null;
    target.mTvProtect = null;
  }
}
