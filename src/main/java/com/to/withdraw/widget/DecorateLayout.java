/*
 * A FrameLayout that shows a spinning coloured square as a decoration, with the colour taken from
 * the dl_color attribute. startRotation posts the work until the layout has a size;
 * addRotatingView then replaces all children with one square and starts an endless rotation around
 * the layout's centre. onDetachedFromWindow stops that animation.
 */
package com.to.withdraw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.tosdk.R;

public class DecorateLayout extends FrameLayout {

    private View rotatingView;
    private int color;

    public DecorateLayout(@NonNull Context context) {
        this(context, null);
    }

    public DecorateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecorateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecorateLayout);
        // When dl_color is not set, the square uses the default colour given here.
        color = typedArray.getColor(R.styleable.DecorateLayout_dl_color, 0xFFFFC341);

        typedArray.recycle();
    }

    public void startRotation() {
        // The layout's width and height are read inside the posted runnable, so they come from a
        // later main-thread pass instead of during the call.
        post(new Runnable() {
            @Override
            public void run() {
                addRotatingView();
            }
        });
    }

    private void addRotatingView() {
        // This removes every child, including any declared in XML, so the spinning square is the
        // only child afterwards and repeated calls do not pile up squares.
        removeAllViews();
        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        // The side equals the distance from the centre to a corner; for example, a 200×100 layout
        // gives centre (100, 50) and side sqrt(10000 + 2500) = 111.
        int side = (int) Math.sqrt(centerX * centerX + centerY * centerY);
        rotatingView = new View(getContext());
        rotatingView.setBackgroundColor(color);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(side, side);
        params.width = side;
        params.height = side;
        // These margins put the square's bottom-left corner exactly on the layout centre: the left
        // edge sits at centerX and the bottom edge at centerY.
        params.leftMargin = centerX;
        params.topMargin = centerY - side;
        addView(rotatingView, params);

        // The pivot (0, 1 relative to self) is that bottom-left corner, so the square sweeps
        // around the layout centre like a clock hand, making one turn every 1500 ms at constant
        // speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360
                , Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotatingView.startAnimation(rotateAnimation);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rotatingView != null) {
            rotatingView.clearAnimation();
        }
    }
}
