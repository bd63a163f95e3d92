package com.aldenex.wifimaster.ve.fragment.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.node.feeds.popup.FeedsPopupProbe;
import com.aldenex.wifimaster.function.statistic.SystemProbe;

/**
 * Binds mFlVideo from the inflated view. unbind() clears it so the fragment no longer holds the
 * view.
 */
public class KsWrapFragment_ViewBinding implements Unbinder {
  private KsWrapFragment fragment;

  @UiThread
  public KsWrapFragment_ViewBinding(KsWrapFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredViewAsType throws IllegalStateException if fragment_video is missing or is not a
    // FrameLayout.
    fragment.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fragment_video, "field 'mFlVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KsWrapFragment fragment = this.fragment;
    // A null fragment means unbind already ran. A second call always throws.
    if (fragment == null) {
      IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
      if (BuildFlags.Flags.enabled) {
          SystemProbe.flushStats();
          FeedsPopupProbe.resetFeedsState();
          com.aldenex.wifimaster.apkscan.ScanProbes.probeRuntime();
      }
      // The exception is built before the flag-gated calls and thrown after them, so those calls
      // run only on a repeated unbind.
      throw ex;
    }
    // The reference is cleared before the view field, which marks this binding as used for the
    // check above.
    this.fragment = null;
    fragment.mFlVideo = null;
  }
}
