package com.scwang.smart.refresh.layout.lllL1ii;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Most methods return LlLiLlLl_2, so kernel calls can be chained.
 */
public interface LlLiLlLl_2 {

    @NonNull
    lll_2 L1iI1();

    LlLiLlLl_2 Ll1l();

    LlLiLlLl_2 Ll1l(int height);

    LlLiLlLl_2 Ll1l(@NonNull lllL1ii component, boolean top);

    /**
     * Returns a ValueAnimator aimed at the given destination offset.
     */
    ValueAnimator lllL1ii(int offsetDest);

    @NonNull
    Ll1l lllL1ii();

    LlLiLlLl_2 lllL1ii(float offset);

    LlLiLlLl_2 lllL1ii(int offset, boolean translationContent);

    LlLiLlLl_2 lllL1ii(@NonNull RefreshState state);

    LlLiLlLl_2 lllL1ii(@NonNull lllL1ii component);

    LlLiLlLl_2 lllL1ii(@NonNull lllL1ii component, int height);

    LlLiLlLl_2 lllL1ii(@NonNull lllL1ii component, boolean translation);

    LlLiLlLl_2 lllL1ii(boolean enableDrag);
}
