/*
 * Binds WifiSpeedLayout's two view fields by id from a source view and clears them again on
 * unbind. findRequiredViewAsType throws if a view is missing or has the wrong type. A second
 * unbind throws IllegalStateException because the held layout is already null.
 */
package com.aldenex.wifimaster.ve.widget;

import app.Flags;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.misc.mainentry.SystemProbe;

public class WifiSpeedLayout_ViewBinding implements Unbinder {
  private WifiSpeedLayout layout;

  @UiThread
  public WifiSpeedLayout_ViewBinding(WifiSpeedLayout layout) {
    // The layout serves as its own source view.
    this(layout, layout);
  }

  @UiThread
  public WifiSpeedLayout_ViewBinding(WifiSpeedLayout layout, View source) {
    this.layout = layout;

    layout.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.step_progress, "field 'mCircleProgressView'", CircleProgressView.class);
    layout.mIvNeedle = Utils.findRequiredViewAsType(source, R.id.iv_needle, "field 'mIvNeedle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiSpeedLayout target = this.layout;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      if (Flags.enabled) {
        SystemProbe.reportUnbound();
      }
      throw e;
    }
    // Nulling the reference first is what makes a repeated unbind fail at the check above.
    this.layout = null;

    target.mCircleProgressView = null;
    target.mIvNeedle = null;
  }
}
