package com.scwang.smart.refresh.layout.apicopy;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Most methods return RefreshKernel, so kernel calls can be chained.
 */
public interface RefreshKernel {

    @NonNull
    RefreshLayout getRefreshLayout();

    RefreshKernel Ll1l();

    RefreshKernel Ll1l(int height);

    RefreshKernel Ll1l(@NonNull RefreshComponent component, boolean top);

    /**
     * Returns a ValueAnimator aimed at the given destination offset.
     */
    ValueAnimator animSpinner(int offsetDest);

    @NonNull
    RefreshContent getRefreshContent();

    RefreshKernel lllL1ii(float offset);

    RefreshKernel lllL1ii(int offset, boolean translationContent);

    RefreshKernel setState(@NonNull RefreshState state);

    RefreshKernel lllL1ii(@NonNull RefreshComponent component);

    RefreshKernel lllL1ii(@NonNull RefreshComponent component, int height);

    RefreshKernel lllL1ii(@NonNull RefreshComponent component, boolean translation);

    RefreshKernel lllL1ii(boolean enableDrag);
}
