/*
 * Connects SettingsActivity2's three view fields to views in a layout. The constructor looks up
 * tool_bar, rv_push and rv_more and assigns them to the target, and unbind sets them back to null.
 * The binding is used once: after unbind the stored target is null, and a second unbind throws.
 */
package com.aldenex.wifimaster.ve.ay;

import app.EmptyMarkerOne;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.flow.ModelFlowProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

/**
 * ClassName：SettingsActivity2_ViewBinding
 *
 * 设置届面
 */

public class SettingsActivity2_ViewBinding implements Unbinder {
  private SettingsActivity2 target;

  @UiThread
  public SettingsActivity2_ViewBinding(SettingsActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity2_ViewBinding(SettingsActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // field name only labels that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", CommonHeaderView.class);
    target.mRvPush = Utils.findRequiredViewAsType(source, R.id.rv_push, "field 'mRvPush'", RecyclerView.class);
    target.mRvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'mRvMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity2 target = this.target;
    // A null target means unbind has already run.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      if (EmptyMarkerOne.enabled) {
        ModelFlowProbe.sync();
      }
      throw exception;
    }
    // The target is cleared before the fields, so any repeated call stops at the null check above.
    this.target = null;

    target.mToolBar = null;
    target.mRvPush = null;
    target.mRvMore = null;
  }
}
