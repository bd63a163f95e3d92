/*
 * Describes a pull-to-refresh header or footer component that also receives refresh state changes
 * as an OnStateChangedListener. The layout hands it a RefreshKernel with sizes through
 * onInitialized and reports vertical and horizontal drag progress, a finish outcome, and colors.
 * In return the component supplies its view and spinner style. Most callbacks are annotated as
 * restricted to the library, its group and subclasses, so they are meant to be driven by the
 * refresh layout rather than app code.
 */
package com.scwang.smart.refresh.layout.apicopy;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 刷新组件
 */
public interface RefreshComponent extends OnStateChangedListener {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void Ll1l(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    @NonNull
    SpinnerStyle getSpinnerStyle();

    @NonNull
    View getView();

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void lllL1ii(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    boolean lllL1ii();

    /**
     * Takes resolved color ints, unlike RefreshLayout.setPrimaryColorsId(int...), which takes color resource ids.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);
}
