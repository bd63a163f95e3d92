/*
 * Describes the scrollable content wrapped by the refresh layout. It exposes its views, accepts
 * raw motion events and height settings, and lets a ScrollBoundaryDecider be plugged in.
 */
package com.scwang.smart.refresh.layout.apicopy;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/**
 * Gets the kernel along with header and footer views through setUpComponent(RefreshKernel, View, View).
 */
public interface RefreshContent {

    @NonNull
    View L1iI1();

    void Ll1l(boolean enabled);

    boolean Ll1l();

    @NonNull
    View getView();

    /**
     * Returns an animator update listener built from the given maximum drag height.
     */
    ValueAnimator.AnimatorUpdateListener lllL1ii(int maxDragHeight);

    void lllL1ii(int headerHeight, int maxDragHeight, int extendHeight);

    void lllL1ii(MotionEvent ev);

    void setScrollBoundaryDecider(ScrollBoundaryDecider boundary);

    void setUpComponent(RefreshKernel kernel, View header, View footer);

    boolean lllL1ii();
}
