package com.aldenex.wifimaster.ve.ay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

/**
 * Binds the header, the loading animation and the empty view of ShortVideoCleanActivity.
 */
public class ShortVideoCleanActivity_ViewBinding implements Unbinder {
  private ShortVideoCleanActivity target;

  @UiThread
  public ShortVideoCleanActivity_ViewBinding(ShortVideoCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoCleanActivity_ViewBinding(ShortVideoCleanActivity target, View source) {
    this.target = target;
    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mCommonHeaderView'", CommonHeaderView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.lay_empty, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoCleanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonHeaderView = null;
    target.mLottieAnimationView = null;
    target.mEmptyView = null;
  }
}
