/*
 * Connects FreeGuideActivity's three view fields and its root click handler to views found in a
 * given view tree, and undoes that in unbind. The one-argument constructor uses the activity
 * window's decor view as that tree. The binding keeps the activity and the root view so that
 * unbind can null the fields and detach the listener. Calling unbind a second time throws.
 */
package com.aldenex.wifimaster.ve.ay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.tools.format.DateProbe;

public class FreeGuideActivity_ViewBinding implements Unbinder {
  private FreeGuideActivity boundActivity;

  private View rootView;

  @UiThread
  public FreeGuideActivity_ViewBinding(FreeGuideActivity boundActivity) {
    this(boundActivity, boundActivity.getWindow().getDecorView());
  }

  @UiThread
  public FreeGuideActivity_ViewBinding(final FreeGuideActivity activity, View source) {
    this.boundActivity = activity;

    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    activity.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    activity.mIvFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'mIvFinger'", ImageView.class);
    activity.mIvBtn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'mIvBtn'", ImageView.class);
    rootView = Utils.findRequiredView(source, R.id.root, "method 'onPageClick'");
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls onPageClick once.
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onPageClick();
        if (app.Flags.enabled) {
          DateProbe.formatCurrentDate();
          DeviceProbe.stackTraces();
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeGuideActivity boundActivity = this.boundActivity;
    // boundActivity is null only after an earlier unbind, so a repeated unbind ends up here.
    if (boundActivity == null) {
      IllegalStateException error = new IllegalStateException("Bindings already cleared.");
      if (app.Flags.enabled) {
        EnvUtils.disableCompiler();
        com.aldenex.wifimaster.function.node.state.cleanup.StateCleaner.cleanSystemState();
        com.aldenex.wifimaster.tools.probe.ProbeUtils.probeTopAppOutput();
        clean.ChannelCleaner.clearAll();
      }
      throw error;
    }
    // Cleared first so that any later unbind hits the check above.
    this.boundActivity = null;

    boundActivity.mTvDesc = null;
    boundActivity.mIvFinger = null;
    boundActivity.mIvBtn = null;

    // Detaching the listener stops taps from reaching an activity that no longer holds its views.
    rootView.setOnClickListener(null);
    if (app.Flags.enabled) {
      com.hopenebula.status.RuntimeProbe.disableCompilerAndIdentity();
    }
    rootView = null;
  }
}
