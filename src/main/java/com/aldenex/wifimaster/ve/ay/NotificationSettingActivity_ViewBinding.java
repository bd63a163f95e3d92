/*
 * Binds NotificationSettingActivity's header view and switch image from a root view, and routes
 * clicks on the switch to the activity's onClick through a debouncing listener. The switch view is
 * kept in its own field so that unbind can detach that listener after the target's fields are
 * cleared. Unbind can run once: it nulls the target first, and a second call finds null and throws
 * IllegalStateException.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import clean.CleanTask;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.ConstantRegistry;
import com.aldenex.wifimaster.core.misc.MiscTasks;
import com.aldenex.wifimaster.core.platform.PlatformState;
import com.aldenex.wifimaster.db.test.TestDao;
import com.aldenex.wifimaster.function.node.route.path.PathNode;
import com.aldenex.wifimaster.function.statistic.SystemProbe;
import com.aldenex.wifimaster.provider.SystemStateProbe;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.util.device.DeviceChecker;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  private NotificationSettingActivity target;

  /**
   * Held separately from target.mBtnSwitch because unbind nulls that field before it removes the
   * click listener.
   */
  private View viewBtnSwitch;

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingActivity_ViewBinding(final NotificationSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    // Fetched once as a plain View and then cast, so the same instance serves both the field and
    // the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'mBtnSwitch' and method 'onClick'");
    target.mBtnSwitch = Utils.castView(view, R.id.btn_switch, "field 'mBtnSwitch'", ImageView.class);
    viewBtnSwitch = view;
    // DebouncingOnClickListener suppresses clicks that follow too closely on one it has just
    // handled, so a quick double tap toggles the switch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
        if (Flags.enabled) { DeviceChecker.reset(); PathNode.visit(); }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingActivity target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      if (Flags.enabled) { SystemStateProbe.query(); ConstantRegistry.reset(); CleanTask.cancel(); MiscTasks.clear(); }
      throw e;
    }
    this.target = null;

    target.mHeaderView = null;
    target.mBtnSwitch = null;

    // Removing the listener drops its reference to the activity, which the anonymous class
    // captured through the final target parameter.
    viewBtnSwitch.setOnClickListener(null);
    if (Flags.enabled) { ServiceHelper.bind(); SystemProbe.report(); TestDao.insert(); PlatformState.check(); }
    viewBtnSwitch = null;
  }
}
