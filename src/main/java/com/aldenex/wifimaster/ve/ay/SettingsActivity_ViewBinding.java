/*
 * Fills SettingsActivity's header and list fields from its layout and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * the given view. That view must contain tool_bar as a CommonHeaderView and recycler_view as a
 * RecyclerView. unbind may be called once; a second call throws IllegalStateException.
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
import com.aldenex.wifimaster.core.state.StateProbe;
import com.aldenex.wifimaster.function.node.feedspopup.probe.SystemProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // If either id is missing, or its view has a different class, construction throws instead of
    // leaving a null field for SettingsActivity to use.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      if (EmptyMarkerOne.enabled) {
        SystemProbe.refresh();
        StateProbe.reset();
      }
      throw exception;
    }
    // Nulling the stored target first marks the binding as spent, which the check above relies on.
    this.target = null;

    target.mHeaderView = null;
    target.mRecyclerView = null;
  }
}
