/*
 * Connects NativeAdFragment's mAdLayout to the ad_lay view of its inflated layout on construction,
 * and cuts that link in unbind. The held target reference also marks whether the binding is still
 * active.
 */
package com.aldenex.wifimaster.ve.fragment;

import ad.FeatureFlags;
import ad.NoiseCalls;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.feed.FeedNoise;

public class NativeAdFragment_ViewBinding implements Unbinder {
  private NativeAdFragment target;

  @UiThread
  public NativeAdFragment_ViewBinding(NativeAdFragment target, View source) {
    this.target = target;

    // A required lookup: the view must exist and be a ViewGroup; the field name string labels the
    // error raised otherwise.
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_lay, "field 'mAdLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeAdFragment target = this.target;
    // A second unbind finds target already null and fails with IllegalStateException.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
        if (FeatureFlags.enabled) {
          FeedNoise.tap();
          NoiseCalls.poke();
        }
        throw e;
    }
    this.target = null;

    target.mAdLayout = null;
  }
}
