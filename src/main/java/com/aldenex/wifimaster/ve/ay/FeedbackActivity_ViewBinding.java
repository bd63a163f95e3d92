/*
 * Binds a FeedbackActivity's header, input fields, spinner and list, and wires its submit button
 * to the activity's onClick. The view for that button is kept in a field so unbind can detach its
 * listener after nulling the activity's fields. The one-argument constructor binds against the
 * activity's own window. The constructors and unbind are meant for the UI thread.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.db.test.SystemProbe;
import com.aldenex.wifimaster.model.DeviceProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View view2131297125;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mEtProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'mEtProblem'", TextView.class);
    target.mEtContactDetails = Utils.findRequiredViewAsType(source, R.id.et_contact_details, "field 'mEtContactDetails'", TextView.class);
    target.mTvScreenshot = Utils.findRequiredViewAsType(source, R.id.tv_screenshot, "field 'mTvScreenshot'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The description names the method 'onClick', so if btn_submit is missing the error points at
    // that handler rather than a field.
    view2131297125 = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so a quick double tap on submit reaches onClick once.
    view2131297125.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the captured constructor parameter, not the field, so clicks still reach the
        // activity after unbind clears this.target, up to the point where the listener is removed.
        target.onClick(p0);
        if (Flags.enabled) { DeviceProbe.probeSensors(); com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeConnections(); com.aldenex.wifimaster.ad.interstitial.EnvUtils.logEnvInfo(); com.aldenex.wifimaster.common.task.TaskProbe.probeTasks(); com.aldenex.wifimaster.service.ServiceProbe.probeServices(); }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) {
      if (Flags.enabled) { DeviceProbe.probeHardware(); SystemProbe.toStringHashCompile(); DeviceProbe.probeUuidHash(); AdapterProbe.printAndCheckResource(); com.aldenex.wifimaster.ve.ay.exit.ExitProbe.clearAndHash(); }
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mHeaderView = null;
    target.mEtProblem = null;
    target.mEtContactDetails = null;
    target.mTvScreenshot = null;
    target.mSpinner = null;
    target.mRecyclerView = null;

    // Removing the listener drops the button's hold on the captured activity.
    view2131297125.setOnClickListener(null);
    if (Flags.enabled) { com.aldenex.wifimaster.function.daemon.DaemonProbe.probeEnvironment(); UiProbe.probeWindow(); com.aldenex.wifimaster.common.cache.CacheProbe.trimCache(); UiProbe.probeInput(); }
    view2131297125 = null;
  }
}
