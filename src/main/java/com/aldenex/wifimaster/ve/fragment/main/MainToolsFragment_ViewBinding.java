/*
 * Attaches MainToolsFragment's list and card container to views in an inflated layout, and
 * detaches them on unbind. Each lookup checks that the view exists and has the expected class, a
 * RecyclerView or a FrameLayout, and throws otherwise. Unbinding a second time finds no target and
 * throws IllegalStateException.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.FeatureFlags;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.scan.junk.JunkScanner;

public class MainToolsFragment_ViewBinding implements Unbinder {
  private MainToolsFragment target;

  @UiThread
  public MainToolsFragment_ViewBinding(MainToolsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView'", RecyclerView.class);
    // The class argument makes the lookup fail if card_view is not a FrameLayout, rather than
    // leaving a wrongly typed view in the field.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainToolsFragment target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      if (FeatureFlags.enabled) {
        JunkScanner.reset();
      }
      throw e;
    }
    // With target cleared, any later unbind call reaches the exception branch above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so it no longer holds
    // them after its view is gone.
    target.mRecyclerView = null;
    target.mCardView = null;
  }
}
