package com.aldenex.wifimaster.ve.fragment.main;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;

/**
 * Binds the MainCleanerFragment views, and connects the detail line and the one-key button to
 * their click handlers. The constructor throws, naming the field, if a view is missing or of
 * another type.
 */
public class MainCleanerFragment_ViewBinding implements Unbinder {
  private MainCleanerFragment target;

  private View rubbishDetailView;

  private View oneKeyCleanView;

  @UiThread
  public MainCleanerFragment_ViewBinding(final MainCleanerFragment target, View source) {
    this.target = target;

    View view;
    target.mTvRubbishSize = Utils.findRequiredViewAsType(source, R.id.tv_rubbish_size, "field 'mTvRubbishSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rubbish_detail, "field 'mTvRubbishDetail' and method 'onRubbishDetailClick'");
    target.mTvRubbishDetail = Utils.castView(view, R.id.tv_rubbish_detail, "field 'mTvRubbishDetail'", TextView.class);
    rubbishDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRubbishDetailClick();
      }
    });
    target.mFingerGuideVs = Utils.findRequiredViewAsType(source, R.id.vs_finger_guide, "field 'mFingerGuideVs'", ViewStub.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_key_clean, "field 'mTvOneKeyClean' and method 'onOneKeyClick'");
    target.mTvOneKeyClean = Utils.castView(view, R.id.tv_one_key_clean, "field 'mTvOneKeyClean'", TextView.class);
    oneKeyCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneKeyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCleanerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRubbishSize = null;
    target.mTvRubbishDetail = null;
    target.mFingerGuideVs = null;
    target.mLottieAnimationView = null;
    target.mTvOneKeyClean = null;

    rubbishDetailView.setOnClickListener(null);
    rubbishDetailView = null;
    oneKeyCleanView.setOnClickListener(null);
    oneKeyCleanView = null;
  }
}
