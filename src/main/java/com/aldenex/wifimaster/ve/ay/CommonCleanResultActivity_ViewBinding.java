/*
 * Connects CommonCleanResultActivity's header field to the R.id.tool_bar view and clears it again.
 * The one-argument constructor searches the window's decor view, while the two-argument
 * constructor searches any given root. unbind sets both the field and the stored target to null,
 * so a second unbind throws IllegalStateException.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;
import app.Probe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.db.test.SystemProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class CommonCleanResultActivity_ViewBinding implements Unbinder {
  private CommonCleanResultActivity target;

  @UiThread
  public CommonCleanResultActivity_ViewBinding(CommonCleanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonCleanResultActivity_ViewBinding(CommonCleanResultActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails if R.id.tool_bar is missing from source or is not a
    // CommonHeaderView. The quoted field name is used in that error.
    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mCommonHeaderView'", CommonHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCleanResultActivity target = this.target;
    if (target == null) {
        IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
        if (Flags.DEBUG) {
            SystemProbe.update();
            Probe.verify();
        }

        throw exception;
    }
    this.target = null;

    target.mCommonHeaderView = null;
  }

}
