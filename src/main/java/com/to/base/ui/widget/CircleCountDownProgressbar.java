/*
 * Draws a round badge around the view's text: a filled inner circle, an outline ring, and a
 * progress arc that starts at the top and sweeps clockwise by progress percent. A self-reposting
 * Runnable moves progress by one per tick, up or down depending on ProgressType. It redraws and
 * notifies a listener on each step until progress leaves 0..100. restart and reset start the
 * ticks; stop and detaching from the window cancel them. onMeasure forces a square size, so the
 * arc bounds stay square.
 */
package com.to.base.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.to.base.common.DensityUtil;
import com.to.tosdk.R;

public class CircleCountDownProgressbar extends AppCompatTextView {
    private ProgressListener listener;
    private long timeMillis;

    //外圈描边的颜色
    private int outLineColor;

    //外圈描边的宽度
    private int outLineWidth;

    //内圆的颜色
    private ColorStateList inCircleColor;

    //进度条的颜色
    private int progressColor;

    //进度条的宽度
    private int progressLineWidth;

    /**
     * Last inner-circle color resolved for the drawable state; updateStateColor compares against
     * it so that a redraw is requested only when a state change actually changes that color.
     */
    private int stateColor;

    private Paint paint;
    private RectF arcRect;
    private int progress;
    private ProgressType progressType;

    final Rect drawingRect;
    private int progressId = 0;

    public CircleCountDownProgressbar(Context context) {
        this(context, null);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateStateColor();
    }

    public int getProgress() {
        return this.progress;
    }

    public ProgressType getProgressType() {
        return this.progressType;
    }

    public long getTimeMillis() {
        return this.timeMillis;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending tick keeps the Runnable from reposting itself after the view leaves
        // the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(this.drawingRect);
        // Takes the shorter side of the drawing rect as the diameter, so the circles fit even if
        // the view is not square.
        float diameter = (float) (this.drawingRect.height() > this.drawingRect.width() ? this.drawingRect.width() : this.drawingRect.height());
        int radius = (int) (diameter / ((float) 2));

        int currentColor = this.inCircleColor.getColorForState(getDrawableState(), 0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(currentColor);
        // The fill shrinks by outLineWidth so the ring drawn next covers the band around it.
        canvas.drawCircle((float) this.drawingRect.centerX(), (float) this.drawingRect.centerY(), ((float) (radius - this.outLineWidth)), this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float) this.outLineWidth);

        this.paint.setColor(this.outLineColor);
        // Centering the stroke at radius minus half its width keeps the whole ring inside the
        // circle's edge.
        canvas.drawCircle((float) this.drawingRect.centerX(), (float) this.drawingRect.centerY(), (float) (radius - (this.outLineWidth / 2)), this.paint);

        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Shifting by half of descent plus ascent centers the glyphs vertically on centerY, rather
        // than placing their baseline there; super.onDraw is not called, so the text is drawn by
        // hand.
        float textY = ((float) this.drawingRect.centerY()) - (textPaint.descent() + textPaint.ascent()) / 2.0f;
        canvas.drawText(getText().toString(), (float) this.drawingRect.centerX(), textY, textPaint);
        this.paint.setColor(this.progressColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float) this.progressLineWidth);
        this.paint.setAntiAlias(true);
        // Insetting the arc bounds by half of both stroke widths keeps the progress stroke inside
        // the view; integer halving drops odd remainders, so widths 1 + 6 give an inset of 3.
        int arcLen = this.outLineWidth + this.progressLineWidth;
        this.arcRect.set((float) (this.drawingRect.left + (arcLen / 2)), (float) (this.drawingRect.top + (arcLen / 2)), (float) (this.drawingRect.right - (arcLen / 2)), (float) (this.drawingRect.bottom - (arcLen / 2)));
        // The arc starts at -90 degrees, the top, and sweeps progress*360/100 degrees in integer
        // math; progress 33 gives 11880/100 = 118 degrees.
        canvas.drawArc(this.arcRect, -90.0f, (float) ((this.progress * 360) / 100), false, this.paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: text measured 40 by 30, with outLineWidth 0 and progressLineWidth 4, gives
        // padding 16, so the view becomes 56 by 56.
        int padding = (this.outLineWidth + this.progressLineWidth) * 4;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width <= height) {
            width = height;
        }
        width += padding;
        setMeasuredDimension(width, width);
    }

    public void setInCircleColor(@ColorInt int color) {
        this.inCircleColor = ColorStateList.valueOf(color);
        invalidate();
    }

    public void setOutLineColor(@ColorInt int color) {
        this.outLineColor = color;
        invalidate();
    }

    public void setOutLineWidth(@ColorInt int width) {
        this.outLineWidth = width;
        invalidate();
    }

    /**
     * Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0; this does not start or
     * stop the ticks.
     */
    public void setProgress(int progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    public void setProgressColor(@ColorInt int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int lineWidth) {
        this.progressLineWidth = lineWidth;
        invalidate();
    }

    /**
     * Changing type rewinds progress to that type's start value, 0 for COUNT or 100 for
     * COUNT_BACK. Any running ticks keep going, now in the new direction.
     */
    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
        resetProgress();
        invalidate();
    }

    /**
     * Read on every tick as a delay of timeMillis / 100 ms between steps, so a change applies from
     * the next step; values below 100 give a zero delay.
     */
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        invalidate();
    }

    public CircleCountDownProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void resetProgress() {
        switch (this.progressType) {
            case COUNT:
                this.progress = 0;
                return;
            case COUNT_BACK:
                this.progress = 100;
                return;
            default:
                return;
        }
    }

    private void updateStateColor() {
        int color = this.inCircleColor.getColorForState(getDrawableState(), 0);
        if (this.stateColor != color) {
            this.stateColor = color;
            invalidate();
        }
    }

    public void stop() {
        removeCallbacks(this.tickTask);
    }

    public CircleCountDownProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.outLineColor = 0;
        this.outLineWidth = 0;
        this.inCircleColor = ColorStateList.valueOf(0);
        this.progressColor = Color.parseColor("#fde7b4");
        this.progressLineWidth = DensityUtil.dp2px(2.0f);
        this.paint = new Paint();
        this.arcRect = new RectF();
        this.progress = 100;
        this.progressType = ProgressType.COUNT_BACK;
        this.timeMillis = 5000;
        this.drawingRect = new Rect();
        // 每次走 1%，共 100 步，总时长为 timeMillis
        this.tickTask = new Runnable() {
            @Override
            public void run() {
                // Clears any other queued copy of this Runnable, so only one tick chain keeps
                // running.
                CircleCountDownProgressbar.this.removeCallbacks(this);
                switch (CircleCountDownProgressbar.this.progressType) {
                    case COUNT:
                        CircleCountDownProgressbar progressbar = CircleCountDownProgressbar.this;
                        progressbar.progress = progressbar.progress + 1;
                        break;
                    case COUNT_BACK:
                        CircleCountDownProgressbar progressbar2 = CircleCountDownProgressbar.this;
                        progressbar2.progress = progressbar2.progress - 1;
                        break;
                }
                // Stepping past either end clamps progress and returns without notifying or
                // reposting, which ends the chain. For example, COUNT_BACK goes from 1 to 0
                // (reported), then from 0 to -1, is clamped back to 0 and stops.
                if (CircleCountDownProgressbar.this.progress < 0 || CircleCountDownProgressbar.this.progress > 100) {
                    CircleCountDownProgressbar progressbar3 = CircleCountDownProgressbar.this;
                    progressbar3.progress = progressbar3.clamp(progressbar3.progress);
                    return;
                }
                if (CircleCountDownProgressbar.this.listener != null) {
                    CircleCountDownProgressbar.this.listener.onProgress(CircleCountDownProgressbar.this.progressId, CircleCountDownProgressbar.this.progress);
                }
                CircleCountDownProgressbar.this.invalidate();
                // With the default 5000 ms the delay is 50 ms. Since restart posts the first step
                // at once, COUNT_BACK reports 0 at about 4950 ms and ends on the following tick.
                CircleCountDownProgressbar.this.postDelayed(CircleCountDownProgressbar.this.tickTask, CircleCountDownProgressbar.this.timeMillis / 100);
            }
        };
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        this.paint.setAntiAlias(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleCountDownProgressbar);
        if (typedArray.hasValue(R.styleable.CircleCountDownProgressbar_in_circle_color)) {
            this.inCircleColor = typedArray.getColorStateList(R.styleable.CircleCountDownProgressbar_in_circle_color);
        } else {
            this.inCircleColor = ColorStateList.valueOf(0);
        }
        // Seeds stateColor so the first drawableStateChanged call invalidates only if the resolved
        // color differs.
        this.stateColor = this.inCircleColor.getColorForState(getDrawableState(), 0);
        typedArray.recycle();
    }

    /**
     * Unlike restart, rewinds progress to 0 or 100 by type before ticking resumes.
     */
    public void reset() {
        resetProgress();
        restart();
    }

    /**
     * stop comes first so that a repeat call does not leave two tick chains; the first step is
     * posted without delay and continues from the current progress value.
     */
    public void restart() {
        stop();
        post(this.tickTask);
    }

    public void setProgressListener(int id, ProgressListener listener) {
        this.progressId = id;
        this.listener = listener;
    }

    private int clamp(int progress) {
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }
        return progress;
    }

    private Runnable tickTask;

    public enum ProgressType {
        COUNT,
        COUNT_BACK
    }

    public interface ProgressListener {
        void onProgress(int id, int progress);
    }
}
