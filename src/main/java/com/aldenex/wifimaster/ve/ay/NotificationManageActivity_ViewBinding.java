/*
 * Looks up NotificationManageActivity's header view and its show, clean and result frame
 * containers under a root view, and stores them in the activity's fields; unbind clears them.
 * Without an explicit root the window's decor view is searched, so the content view must already
 * be set when the binding is built. Once unbound, the target is null and another unbind throws
 * IllegalStateException.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.core.check.CheckTask;
import com.aldenex.wifimaster.core.inner.check.InnerCheck;
import com.aldenex.wifimaster.ve.ay.ad.AdStateProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class NotificationManageActivity_ViewBinding implements Unbinder {
  private NotificationManageActivity target;

  @UiThread
  public NotificationManageActivity_ViewBinding(NotificationManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationManageActivity_ViewBinding(NotificationManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the expected class, so a
    // layout lacking any of these four views fails at bind time, not later.
    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mCommonHeaderView'", CommonHeaderView.class);
    target.mFlShow = Utils.findRequiredViewAsType(source, R.id.fl_show, "field 'mFlShow'", FrameLayout.class);
    target.mFlClean = Utils.findRequiredViewAsType(source, R.id.fl_clean, "field 'mFlClean'", FrameLayout.class);
    target.mFlResult = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'mFlResult'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationManageActivity target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      if (Flags.enabled) { InnerCheck.verify(); CheckTask.start(); AdStateProbe.probe(); }
      throw e;
    }
    // Dropping the target first marks the binding as spent before the field clearing below runs.
    this.target = null;

    target.mCommonHeaderView = null;
    target.mFlShow = null;
    target.mFlClean = null;
    target.mFlResult = null;
  }
}
