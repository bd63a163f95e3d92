package com.to.withdraw.widget;

import android.animation.ValueAnimator;

public interface OnRotateListener {
    void rotateBefore();

    void rotating(ValueAnimator valueAnimator);

    void rotateEnd(int position, String des);
}
