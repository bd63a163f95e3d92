package com.to.withdraw.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.to.base.network2.LotteryPrizeConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lottery wheel: one sector per prize, drawn clockwise from the top with sector 0 centred under
 * the pointer. startRotate(index) spins several turns and stops with that sector under the
 * pointer, then reports it through OnRotateListener.rotateEnd.
 */
public class TurnTableView extends View {
    private static final int FULL_TURNS = 6;
    private static final long ROTATE_DURATION = 4000L;
    private static final int[] SECTOR_COLORS = {0xFFFFE8C2, 0xFFFFC36B};

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wheelBounds = new RectF();
    private final List<LotteryPrizeConfigBean> prizes = new ArrayList<>();

    private OnRotateListener rotateListener;
    private ValueAnimator rotateAnimator;
    private float rotation;

    public TurnTableView(Context context) {
        this(context, null);
    }

    public TurnTableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurnTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(0xFFB3400C);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setRotateListener(OnRotateListener listener) {
        this.rotateListener = listener;
    }

    public void setPrizeConfig(List<LotteryPrizeConfigBean> prizeConfig) {
        prizes.clear();
        if (prizeConfig != null) {
            prizes.addAll(prizeConfig);
        }
        invalidate();
    }

    public boolean isRotating() {
        return rotateAnimator != null && rotateAnimator.isRunning();
    }

    public void startRotate(final int position) {
        if (isRotating() || position < 0 || position >= prizes.size()) {
            return;
        }
        float sweep = 360f / prizes.size();
        float current = rotation % 360f;
        float target = (360f - position * sweep) % 360f;
        float delta = target - current;
        if (delta < 0) {
            delta += 360f;
        }
        final float start = rotation;
        final float end = rotation + FULL_TURNS * 360f + delta;
        if (rotateListener != null) {
            rotateListener.rotateBefore();
        }
        rotateAnimator = ValueAnimator.ofFloat(start, end);
        rotateAnimator.setDuration(ROTATE_DURATION);
        rotateAnimator.setInterpolator(new DecelerateInterpolator(2f));
        rotateAnimator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidate();
            if (rotateListener != null) {
                rotateListener.rotating(animation);
            }
        });
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotation = end % 360f;
                invalidate();
                if (rotateListener != null) {
                    rotateListener.rotateEnd(position, prizes.get(position).getName());
                }
            }
        });
        rotateAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rotateAnimator != null) {
            rotateAnimator.removeAllListeners();
            rotateAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = prizes.size();
        if (count == 0) {
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;
        wheelBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / count;
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        for (int i = 0; i < count; i++) {
            float startAngle = -90f - sweep / 2f + i * sweep;
            sectorPaint.setColor(SECTOR_COLORS[i % SECTOR_COLORS.length]);
            canvas.drawArc(wheelBounds, startAngle, sweep, true, sectorPaint);
            String name = prizes.get(i).getName();
            if (name != null) {
                canvas.save();
                canvas.rotate(i * sweep, cx, cy);
                canvas.drawText(name, cx, cy - radius * 0.7f, textPaint);
                canvas.restore();
            }
        }
        canvas.restore();
        sectorPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.12f, sectorPaint);
    }
}
