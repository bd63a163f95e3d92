/*
 * Draws a vertical line down the full width of the view and animates how far it reaches, as a
 * fraction of the view height. animateTo and animateRange post the work to the view's queue, and
 * animateLineRange then runs a ValueAnimator whose updates turn the fraction into a pixel length
 * in progress and redraw. onSizeChanged supplies the width and height that both the stroke and
 * that pixel length depend on.
 */
package com.to.withdraw.widget;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public class AnimLineView extends View {

    private static final int ANIMATION_DURATION = 750;

    /**
     * The single paint is shared by every draw; onSizeChanged sets its stroke width to the view
     * width, so the line fills the view horizontally.
     */
    private Paint paint;
    private int viewHeight;
    /**
     * Length of the drawn line in pixels, not a fraction; each animation frame sets it to
     * viewHeight times the animated value.
     */
    private float progress;
    private int lineWidth;

    public AnimLineView(Context context) {
        this(context, null);
    }

    public AnimLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF4A9EFF);
    }

    /**
     * Always starts from 0, so the line grows from the top to the fraction `to` of the height.
     */
    public void animateTo(float to, AnimatorListenerAdapter adapter) {
        animateRange(0, to, adapter);
    }

    public void animateRange(@FloatRange(from = 0, to = 1) final float from
            , @FloatRange(from = 0, to = 1) final float to, final AnimatorListenerAdapter adapter) {
        // Posting defers the start, so viewHeight is read on a later main-thread pass instead of
        // during the caller's call.
        post(new Runnable() {
            @Override
            public void run() {
                animateLineRange(from, to, adapter);

            }
        });
    }

    private void animateLineRange(final float from, final float to, AnimatorListenerAdapter adapter) {
        // An empty or reversed range returns without creating an animator, so the listener adapter
        // gets no callbacks in that case.
        if (from >= to) {
            return;
        }
        // Duration scales with the distance covered, taking 750 ms for a full 0 to 1 sweep; for
        // example, 0.2 to 0.6 lasts 0.4 × 750 = 300 ms.
        long duration = (long) ((to - from) * ANIMATION_DURATION / 1f);
        final ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                progress = viewHeight * value;
                invalidate();
            }
        });
        animator.addListener(adapter);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs along the horizontal centre from the top edge down to progress, and with
        // the stroke as wide as the view it paints a bar that grows downward.
        canvas.drawLine(lineWidth / 2f, 0, lineWidth / 2f, progress, paint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        lineWidth = width;
        viewHeight = height;
        paint.setStrokeWidth(width);
    }
}
