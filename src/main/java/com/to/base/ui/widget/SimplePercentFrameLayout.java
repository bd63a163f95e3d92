/*
 * A frame layout whose height follows its width through a width-to-height ratio read from the
 * v_proportion attribute, with 1.778 as the default. A ratio of zero turns this off, and measuring
 * then uses the specs the parent passed.
 */
package com.to.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.tosdk.R;

public class SimplePercentFrameLayout extends FrameLayout {

    private float proportion;

    public SimplePercentFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (proportion != 0) {
            // The height is forced to exactly width divided by ratio, truncated; for example, a
            // width of 1080 with 1.778 gives 607. The width spec passes through unchanged.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (parentWidth / proportion), MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public SimplePercentFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePercentFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimplePercentFrameLayout);
        proportion = a.getFloat(R.styleable.SimplePercentFrameLayout_v_proportion, 1.778f);
        // The TypedArray must be recycled once the value has been read.
        a.recycle();
    }

}
