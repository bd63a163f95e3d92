/*
 * Paints the view's text with a horizontal gradient whose middle band sweeps across the text on
 * every frame. The gradient is built once, at the first size change, because it needs the measured
 * width. It is set as the shader of the text paint. onDraw then shifts the gradient through a
 * translation matrix and asks for another draw, so the sweep runs for as long as the view keeps
 * drawing. setColor rebuilds the gradient with a new edge color.
 */
package com.to.base.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.to.base.common.DensityUtil;

public class ShimmerTextView extends AppCompatTextView {
    private Paint paint;
    private LinearGradient linearGradient;
    private Matrix matrix;
    private float translate = 0;
    private float speed = 0;
    private boolean initialized = false;
    private int colorFrom = Color.WHITE;
    private int colorMiddle = Color.DKGRAY;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initShader() {
        if (initialized) {
            return;
        }
        paint = getPaint();
        // The gradient runs from minus the measured width to zero, and CLAMP extends the edge
        // color past both ends, so the middle color sits half a width left of the view until the
        // matrix moves it in.
        linearGradient = new LinearGradient(-getMeasuredWidth(), 0,
                0, 0,
                new int[]{colorFrom, colorMiddle, colorFrom},
                new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);

        paint.setShader(linearGradient);

        matrix = new Matrix();
        // The step is two pixels per frame scaled by screen density; for example, density 3 moves
        // the band 6 pixels per frame.
        speed = DensityUtil.density * 2.0f;
        initialized = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (initialized) {

            // Puts the gradient back if something cleared the paint's shader, so the sweep carries
            // on.
            if (paint.getShader() == null) {
                paint.setShader(linearGradient);
            }
            translate += speed;
            // The counter wraps at twice the width, and the matrix doubles it, so for a width of
            // 100 the shift climbs to 400 before it starts again at zero.
            if (translate >= getMeasuredWidth() * 2) {
                translate = 0;
            }
            matrix.setTranslate(translate * 2, 0);
            linearGradient.setLocalMatrix(matrix);
        }
        super.onDraw(canvas);

        // Invalidating after every draw schedules the next frame, which keeps the animation
        // running without a timer.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The initialized flag makes this a no-op after the first call, so later size changes keep
        // the first gradient.
        initShader();
    }

    public void setColor(int color) {
        this.colorFrom = color;
        paint = getPaint();
        // The new gradient uses the current measured width and gets its translation on the next
        // onDraw, and only once initShader has set the flag and the matrix.
        linearGradient = new LinearGradient(-getMeasuredWidth(), 0,
                0, 0,
                new int[]{colorFrom, colorMiddle, colorFrom},
                new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
    }

    public ShimmerTextView(Context context) {
        super(context);
    }
}
