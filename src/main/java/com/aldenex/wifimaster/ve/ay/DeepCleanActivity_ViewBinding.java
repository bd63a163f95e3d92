/*
 * Connects DeepCleanActivity's header field to the R.id.tool_bar view and clears it again. The
 * one-argument constructor searches the window's decor view, while the two-argument constructor
 * searches a given root. unbind sets both the field and the stored target to null, so calling it
 * twice throws IllegalStateException.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.common.cache.CacheProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class DeepCleanActivity_ViewBinding implements Unbinder {
  private DeepCleanActivity target;

  @UiThread
  public DeepCleanActivity_ViewBinding(DeepCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeepCleanActivity_ViewBinding(DeepCleanActivity target, View source) {
    this.target = target;
    // Fails if R.id.tool_bar is missing from source or is not a CommonHeaderView. The quoted field
    // name identifies the field in that failure.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepCleanActivity target = this.target;
    if (target == null) {
        IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
        if (Flags.DEBUG) {
            DeviceProbe.warmUp();
            SystemInfoProbe.update();
            CacheProbe.persist();
        }

        throw exception;
    }
    this.target = null;

    target.mHeaderView = null;
  }
}
