package com.scwang.smart.refresh.layout.lllL1ii;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 刷新布局接口
 */
public interface lll_2 {

    /**
     * Rate must lie between 0.0 and 1.0.
     */
    lll_2 I1I(@FloatRange(from = 0.0, to = 1.0) float rate);

    lll_2 I1I(int value);

    lll_2 I1I(boolean enabled);

    boolean I1I();

    lll_2 ILL();

    lll_2 ILL(@FloatRange(from = 0.0, to = 1.0) float rate);

    lll_2 ILL(@IdRes int idRes);

    lll_2 ILL(boolean enabled);

    lll_2 ILLlIi(boolean enabled);

    /**
     * This rate is bounded 1.0 to 10.0, unlike the 0 to 1 rates elsewhere.
     */
    lll_2 ILil(@FloatRange(from = 1.0, to = 10.0) float rate);

    lll_2 ILil(int value);

    lll_2 ILil(boolean enabled);

    boolean ILil();

    lll_2 ILlll(boolean enabled);

    lll_2 Ilil(int value);

    lll_2 Ilil(boolean enabled);

    boolean Ilil();

    lll_2 L11l(boolean enabled);

    lll_2 L1iI1();

    lll_2 L1iI1(float rate);

    lll_2 L1iI1(int value);

    lll_2 L1iI1(boolean enabled);

    lll_2 LIlllll(boolean enabled);

    lll_2 Ll1l();

    lll_2 Ll1l(@FloatRange(from = 0.0, to = 1.0) float rate);

    lll_2 Ll1l(@IdRes int idRes);

    lll_2 Ll1l(boolean enabled);

    /**
     * Same parameters as lllL1ii(int, int, float, boolean) under a different name.
     */
    boolean Ll1l(int startY0, int endY0, float alpha, boolean ScrollUp);

    lll_2 LlIll();

    lll_2 LlIll(int value);

    lll_2 LlIll(boolean enabled);

    lll_2 LlLI1(int value);

    lll_2 LlLI1(boolean enabled);

    boolean LlLI1();

    lll_2 LlLiLlLl();

    lll_2 LlLiLlLl(float rate);

    lll_2 LlLiLlLl(boolean enabled);

    boolean LlLiLlLl(int state);

    @NonNull
    ViewGroup getLayout();

    /**
     * May return null; check before use.
     */
    @Nullable
    L1iI1_2 getRefreshFooter();

    @Nullable
    ILil_2 getRefreshHeader();

    @NonNull
    RefreshState getState();

    lll_2 iIlLillI(boolean enabled);

    lll_2 lIlII();

    lll_2 lIlII(float rate);

    lll_2 lIlII(@IdRes int idRes);

    lll_2 lIlII(boolean enabled);

    lll_2 llL(@IdRes int idRes);

    lll_2 llL(boolean enabled);

    lll_2 lll(float rate);

    lll_2 lll(int value);

    lll_2 lll(boolean enabled);

    boolean lll();

    /**
     * Rate is bounded 1.0 to 10.0.
     */
    lll_2 lllL1ii(@FloatRange(from = 1.0, to = 10.0) float rate);

    /**
     * A primitive boolean argument resolves to the next overload; only a Boolean object, which may
     * be null, selects this one.
     */
    lll_2 lllL1ii(int FinishState, boolean isOpenFooterBound, Boolean isNoMoreData);

    lll_2 lllL1ii(int finishLoadMoreState, boolean openFooterBound, boolean isNoMoreData);

    lll_2 lllL1ii(@NonNull View content);

    lll_2 lllL1ii(@NonNull View content, int width, int height);

    lll_2 lllL1ii(@NonNull Interpolator interpolator);

    lll_2 lllL1ii(OnLoadMoreListener listener);

    lll_2 lllL1ii(OnRefreshListener listener);

    lll_2 lllL1ii(ScrollBoundaryDecider scrollBoundaryDecider);

    lll_2 lllL1ii(com.scwang.smart.refresh.layout.listener.OnMultiListener listener);

    lll_2 lllL1ii(com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener listener);

    lll_2 lllL1ii(@NonNull ILil_2 header);

    lll_2 lllL1ii(@NonNull ILil_2 header, int width, int height);

    lll_2 lllL1ii(@NonNull L1iI1_2 footer);

    lll_2 lllL1ii(@NonNull L1iI1_2 footer, int width, int height);

    lll_2 lllL1ii(boolean enabled);

    /**
     * Takes color resource ids; setPrimaryColors takes color ints.
     */
    lll_2 lllL1ii(@ColorRes int... colors);

    boolean lllL1ii();

    boolean lllL1ii(int state);

    boolean lllL1ii(int startY0, int endY0, float alpha, boolean ScrollUp);

    lll_2 llli11(boolean enabled);

    lll_2 llliiI1(boolean enabled);

    lll_2 setPrimaryColors(@ColorInt int... colors);
}
