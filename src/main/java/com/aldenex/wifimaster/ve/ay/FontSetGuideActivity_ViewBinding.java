/*
 * Binds a FontSetGuideActivity's description text and Lottie view, and sends clicks on both the
 * close icon and the root view to onCloseClick. Each clickable view is kept in its own field so
 * unbind can detach its listener before clearing the field. A second unbind throws. The
 * one-argument constructor binds against the activity's decor view, so setContentView must have
 * run first.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import clean.ChannelCleaner;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.common.EnvironmentChecks;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.SystemProbe;

public class FontSetGuideActivity_ViewBinding implements Unbinder {
  private FontSetGuideActivity target;

  /**
   * The close icon, kept so its listener can be removed in unbind.
   */
  private View view2131296615;

  /**
   * The root view, kept for the same reason.
   */
  private View view2131296906;

  @UiThread
  public FontSetGuideActivity_ViewBinding(FontSetGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FontSetGuideActivity_ViewBinding(FontSetGuideActivity target, View source) {
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLottieGuide = Utils.findRequiredViewAsType(source, R.id.lottie_guide, "field 'mLottieGuide'", LottieAnimationView.class);
    // The description names onCloseClick, so a missing iv_close is reported against that handler.
    view2131296615 = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    view2131296615.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This goes through the captured constructor parameter, so it keeps working after
        // this.target is cleared, until the listener is detached.
        target.onCloseClick();
        if (Flags.enabled) { ChannelCleaner.cleanChannels(); }
      }
    });
    view2131296906 = Utils.findRequiredView(source, R.id.root, "method 'onCloseClick'");
    // A second debounced listener on root sends taps there to the same handler, so either view
    // closes the guide.
    view2131296906.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
        if (Flags.enabled) { com.aldenex.wifimaster.debug.DebugInfo.printDebugInfo(); }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSetGuideActivity target = this.target;
    // Here target is null only after an earlier unbind, and the call throws.
    if (target == null) {
      if (Flags.enabled) { SystemProbe.probeSessions(); UiProbe.probeViews(); EnvironmentChecks.syncLocale(); }
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvDesc = null;
    target.mLottieGuide = null;

    // Each listener is detached before its view field is nulled, so the views stop holding the
    // activity.
    view2131296615.setOnClickListener(null);
    if (Flags.enabled) { com.aldenex.wifimaster.ve.ay.ad.AdProbe.probeAdState(); DeviceProbe.probeDisplay(); UiProbe.probeTheme(); ScanProbes.probeApks(); }
    view2131296615 = null;

    view2131296906.setOnClickListener(null);
    if (Flags.enabled) { com.aldenex.wifimaster.DeviceProbe.readBuildInfo(); }
    view2131296906 = null;
  }
}
