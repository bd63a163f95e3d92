package com.scwang.smart.refresh.layout.apicopy;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Most methods return RefreshKernel, so kernel calls can be chained.
 */
public interface RefreshKernel {

    @NonNull
    RefreshLayout L1iI1();

    RefreshKernel Ll1l();

    RefreshKernel Ll1l(int height);

    RefreshKernel Ll1l(@NonNull RefreshComponent component, boolean top);

    /**
     * Returns a ValueAnimator aimed at the given destination offset.
     */
    ValueAnimator lllL1ii(int offsetDest);

    @NonNull
    RefreshContent lllL1ii();

    RefreshKernel lllL1ii(float offset);

    RefreshKernel lllL1ii(int offset, boolean translationContent);

    RefreshKernel lllL1ii(@NonNull RefreshState state);

    RefreshKernel lllL1ii(@NonNull RefreshComponent component);

    RefreshKernel lllL1ii(@NonNull RefreshComponent component, int height);

    RefreshKernel lllL1ii(@NonNull RefreshComponent component, boolean translation);

    RefreshKernel lllL1ii(boolean enableDrag);
}
