package com.to.withdraw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Horizontal rounded progress bar; setCurrentPercent takes a fraction from 0 to 1.
 */
public class ProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float currentPercent;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0xFFFFE3D1);
        progressPaint.setColor(0xFFFF7819);
    }

    public void setCurrentPercent(float percent) {
        currentPercent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2f;
        bounds.set(left, top, right, bottom);
        canvas.drawRoundRect(bounds, radius, radius, trackPaint);
        if (currentPercent > 0f) {
            bounds.set(left, top, left + (right - left) * currentPercent, bottom);
            canvas.drawRoundRect(bounds, radius, radius, progressPaint);
        }
    }
}
