/*
 * Clips a RelativeLayout and all its children to a rounded rectangle. It draws them into an
 * offscreen layer and masks that layer with a bitmap. The mask is rebuilt on every size change;
 * when no mask exists or rounding is disabled, drawing falls back to the plain layout.
 */
package com.to.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.to.base.common.DensityUtil;
import com.to.tosdk.R;

public class RoundRelativeLayout extends RelativeLayout {
    private static final int defaultCornerRadius = DensityUtil.dp2px(4.0f);
    private int cornerRadius;
    private Bitmap maskBitmap;
    private Paint maskPaint;
    private boolean roundEnabled;
    private Xfermode xfermode;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        this.layerPaint = new Paint();
        initPaint();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
        // The corner radius comes from the to_round_corner attribute and defaults to 4dp; rounding
        // stays on unless to_round_enable is false.
        this.cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundRelativeLayout_to_round_corner, defaultCornerRadius);
        this.roundEnabled = typedArray.getBoolean(R.styleable.RoundRelativeLayout_to_round_enable, true);
        typedArray.recycle();
    }

    private void createMaskBitmap() {
        if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
            this.maskBitmap.recycle();
            this.maskBitmap = null;
        }
        try {
            // Any failure, such as a zero width or height that createBitmap rejects or running out
            // of memory, leaves maskBitmap null, and draw then skips rounding.
            this.maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Throwable th) {
        }
        if (this.maskBitmap != null) {
            new Canvas(this.maskBitmap).drawRoundRect(new RectF((float) 0, (float) 0, (float) this.maskBitmap.getWidth(), (float) this.maskBitmap.getHeight()), (float) this.cornerRadius, (float) this.cornerRadius, this.maskPaint);
        }
    }

    private void initPaint() {
        // Without this, the parent may draw a layout that has no background through dispatchDraw
        // alone, bypassing the draw override.
        setWillNotDraw(false);
        this.maskPaint = new Paint();
        this.maskPaint.setAntiAlias(true);
        this.maskPaint.setFilterBitmap(true);
        this.maskPaint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.maskBitmap == null || !this.roundEnabled) {
            super.draw(canvas);
            return;
        }
        // 先画到离屏图层，再用圆角遮罩裁剪
        int layer = canvas.saveLayer((float) 0, (float) 0, (float) getWidth(), (float) getHeight(), this.layerPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        // DST_IN keeps the layer's pixels only where the white rounded rectangle is opaque,
        // cutting away the corners.
        this.maskPaint.setXfermode(this.xfermode);
        canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.maskPaint);
        // Clearing the mode matters because createMaskBitmap reuses maskPaint to paint the next
        // mask normally.
        this.maskPaint.setXfermode(null);
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createMaskBitmap();
    }

    public void setRoundEnable(boolean enabled) {
        this.roundEnabled = enabled;
        invalidate();
    }

    private final Paint layerPaint;
}
