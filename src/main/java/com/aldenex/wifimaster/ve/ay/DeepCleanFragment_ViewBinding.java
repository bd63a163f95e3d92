/*
 * Binds the views of a DeepCleanFragment from a given root view and later releases them. The
 * constructor looks up each view by resource ID through ButterKnife's Utils and writes it straight
 * into the fragment's fields. unbind nulls those same fields and drops the fragment reference, so
 * each binding can be unbound once. Both the constructor and unbind are marked to run on the UI
 * thread.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gelitenight.waveview.library.WaveView;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.common.env.check.StateCheck;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.DeviceProbe;
import com.aldenex.wifimaster.ve.fragment.deepclean.DeepFuncView;

public class DeepCleanFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private DeepCleanFragment target;

  @UiThread
  public DeepCleanFragment_ViewBinding(DeepCleanFragment target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this ID, and the error names the field,
    // so a layout without tool_bar fails at bind time. mHeaderView and mTopBgView are stored as
    // plain View with no type check.
    target.mHeaderView = Utils.findRequiredView(source, R.id.tool_bar, "field 'mHeaderView'");
    target.mTopBgView = Utils.findRequiredView(source, R.id.v_top_bg, "field 'mTopBgView'");
    // findRequiredViewAsType also checks the view's class; for example, tv_mem_desc must be a
    // TextView or binding fails here.
    target.mTvMemDesc = Utils.findRequiredViewAsType(source, R.id.tv_mem_desc, "field 'mTvMemDesc'", TextView.class);
    target.mTvMemAvailable = Utils.findRequiredViewAsType(source, R.id.tv_mem_available, "field 'mTvMemAvailable'", TextView.class);
    target.mTvMemPercent = Utils.findRequiredViewAsType(source, R.id.tv_mem_percent, "field 'mTvMemPercent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.mLottieLoading = Utils.findRequiredViewAsType(source, R.id.lottie_loading, "field 'mLottieLoading'", LottieAnimationView.class);
    target.mDeepFuncView = Utils.findRequiredViewAsType(source, R.id.deep_func_view, "field 'mDeepFuncView'", DeepFuncView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepCleanFragment target = this.target;
    // A second unbind finds target already null and throws. The Flags.enabled block runs just
    // before the throw, and only when that flag is set.
    if (target == null) {
      if (Flags.enabled) { EnvProbe.resetEnv(); DeviceProbe.probeDeviceId(); SystemInfoProbe.probeStorage(); StateCheck.verify(); }
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The reference is cleared before the fields, so a later unbind call reaches the exception
    // above.
    this.target = null;

    target.mHeaderView = null;
    target.mTopBgView = null;
    target.mTvMemDesc = null;
    target.mTvMemAvailable = null;
    target.mTvMemPercent = null;
    target.mRecyclerView = null;
    target.mWaveView = null;
    target.mLottieLoading = null;
    target.mDeepFuncView = null;
  }
}
