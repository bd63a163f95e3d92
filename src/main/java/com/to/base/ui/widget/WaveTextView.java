/*
 * Draws a translucent white circle behind the text that grows from the center and fades out, over
 * and over. A ValueAnimator drives a fraction from 0 to 1 that sets both the radius and the paint
 * alpha, and it invalidates the view on each step. The animation is started from the constructor
 * and again on attach, both posted to the view's queue. startAnimator ignores calls while an
 * animator exists, and detaching cancels and clears it so a later attach starts a fresh one.
 */
package com.to.base.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class WaveTextView extends AppCompatTextView {
    private static final int DURATION = 750;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float maxRadius;
    private float radius;

    public WaveTextView(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before super, so the text paints on top of it.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The largest radius is half the longer side; for example, a 200 by 80 view gives 100.
        maxRadius = Math.max(w, h) / 2f;
    }

    public WaveTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void startAnimator() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0, 1).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                radius = maxRadius * value;
                // The alpha falls from 255 to 0 as the fraction rises; for example, 0.4 gives 153.
                // This replaces the alpha of 76 set in the constructor from the first update on.
                paint.setAlpha((int) (255f - value * 255f));
                invalidate();
            }
        });
        // A repeat count of -1 means repeat forever, and RESTART makes each cycle begin again from
        // a zero radius.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    public void start() {
        // Posting waits until the view's handler runs the task. Because startAnimator checks for
        // an existing animator, the constructor call and the attach call together still create
        // only one.
        post(new Runnable() {
            @Override
            public void run() {
                startAnimator();
            }
        });
    }

    public WaveTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.argb(76, 255, 255, 255));
        start();
    }

}
