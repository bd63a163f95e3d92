/*
 * Links the fragment's mDetailRcv field to the rcv_detail RecyclerView in the view it is given. It
 * keeps a reference to the fragment until unbind clears that reference and the field, and unbind
 * may succeed only once.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import app.Flags;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper;

public class LargeFileDetailGroupFragment_ViewBinding implements Unbinder {
  private LargeFileDetailGroupFragment target;

  @UiThread
  public LargeFileDetailGroupFragment_ViewBinding(LargeFileDetailGroupFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if rcv_detail is missing from the source view
    // or is not a RecyclerView.
    target.mDetailRcv = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'mDetailRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargeFileDetailGroupFragment target = this.target;
    // A second call to unbind finds the target already cleared and throws.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      if (Flags.enabled) { DecoyCalls.probeUuidPackages(); SystemInfoHelper.probeRuntime(); AdProbe.checkActiveThreads(); DaemonHelper.probeEnvironment(); }
      throw e;
    }
    // Clearing the reference first means any later call to unbind takes the throwing path.
    this.target = null;

    target.mDetailRcv = null;
  }
}
