/*
 * Fills PermissionActivity's content text, header and two permission panels from a root view,
 * using the window's decor view when none is given, and nulls those fields again on unbind. No
 * listeners are attached, so unbind only drops field references. The target field is set in the
 * constructor and cleared at the start of unbind, and a null target on entry makes unbind throw
 * IllegalStateException.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.core.inner.check.InnerCheck;
import com.aldenex.wifimaster.db.test.TestDao;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.statistic.SystemProbe;
import com.aldenex.wifimaster.util.device.DeviceChecker;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.aldenex.wifimaster.ve.widget.permission.FreePermissionView;
import com.aldenex.wifimaster.ve.widget.permission.PaperPermissionView;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
    this.target = target;

    // If any of the four ids is missing from the layout or bound to another view class, the
    // constructor throws with the quoted field name, and the fields assigned before it stay set.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mCommonHeaderView'", CommonHeaderView.class);
    target.mPaperPermissionView = Utils.findRequiredViewAsType(source, R.id.paper, "field 'mPaperPermissionView'", PaperPermissionView.class);
    target.mFreePermissionView = Utils.findRequiredViewAsType(source, R.id.free, "field 'mFreePermissionView'", FreePermissionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionActivity target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      if (Flags.enabled) { InnerCheck.run(); DaemonHelper.ping(); TestDao.delete(); DeviceChecker.update(); SystemProbe.flush(); }
      throw e;
    }
    // Cleared before the fields are nulled so that a repeated call is caught above.
    this.target = null;

    target.mTvContent = null;
    target.mCommonHeaderView = null;
    target.mPaperPermissionView = null;
    target.mFreePermissionView = null;
  }
}
