/*
 * Draws a decorative sweep: one second after startDelayed it replaces all its children with a
 * single square view and spins it endlessly about the layout centre. The animationEnabled flag is
 * read only when the posted task runs. setAnimationEnabled and detaching from the window both stop
 * the spin.
 */
package com.to.adsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.tosdk.R;

public class NativeDecorateLayout extends FrameLayout {
  /**
   * The only child added by startRotation; null before the first start and after
   * setAnimationEnabled removes it.
   */
  private View rotatingView;
  /**
   * 旋转动画默认为启用状态
   */
  private boolean animationEnabled = true;

  public NativeDecorateLayout(@NonNull Context context) {
    this(context, null);
  }

  public NativeDecorateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NativeDecorateLayout(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * 延迟 1 秒后开始旋转动画
   */
  public void startDelayed() {
    postDelayed(new Runnable() {
      @Override
      public void run() {
        startRotation();
      }
    }, 1000);
  }

  private void startRotation() {
    //动画已禁用
    if (!animationEnabled) {
      // The flag is checked here, after the delay, so disabling during that second cancels the
      // start.
      return;
    }
    removeAllViews();
    //视图大小 直角三角形斜边
    int viewWidth = getWidth() / 2;
    int viewHeight = getHeight() / 2;
    // The side equals the distance from the centre to a corner. For example, 200x100 gives halves
    // of 100 and 50 and a side of 111 (sqrt 12500, truncated). Sizes are read after the delay, and
    // a layout still at zero size yields a zero-sized view.
    int hypotenuse = (int) Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight);
    rotatingView = new View(getContext());
    //设置背景
    rotatingView.setBackgroundResource(R.drawable.to_ad_img_color);
    //设置旋转视图大小
    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams(hypotenuse, hypotenuse);
    //把视图的左下角放到布局中心
    layoutParams.width = hypotenuse;
    layoutParams.height = hypotenuse;
    layoutParams.leftMargin = viewWidth;
    // The top margin goes negative (50 - 111 = -61 in that example), so the view's bottom edge
    // sits on the centre line.
    layoutParams.topMargin = viewHeight - hypotenuse;
    addView(rotatingView, layoutParams);
    //绕视图左下角无限旋转
    RotateAnimation animation = new RotateAnimation(0, 360,
        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);
    // The pivot (0, 1.0 relative to self) is the bottom-left corner placed on the centre; one full
    // turn takes 1500 ms at constant speed.
    animation.setDuration(1500);
    animation.setInterpolator(new LinearInterpolator());
    animation.setRepeatCount(Animation.INFINITE);
    rotatingView.startAnimation(animation);
  }

  public void enableAnimation() {
    // This also removes any running view, so rotation resumes only after another startDelayed.
    setAnimationEnabled(true);
  }

  /**
   * 设置是否开启旋转动画，并移除当前的旋转视图
   */
  public void setAnimationEnabled(boolean enabled) {
    animationEnabled = enabled;
    if (rotatingView != null) {
      rotatingView.clearAnimation();
      removeView(rotatingView);
      rotatingView = null;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (rotatingView != null) {
      // The view stays attached as a child; only its animation stops.
      rotatingView.clearAnimation();
    }
  }
}
