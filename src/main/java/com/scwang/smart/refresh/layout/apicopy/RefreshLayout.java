package com.scwang.smart.refresh.layout.apicopy;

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
public interface RefreshLayout {

    /**
     * Rate must lie between 0.0 and 1.0.
     */
    RefreshLayout I1I(@FloatRange(from = 0.0, to = 1.0) float rate);

    RefreshLayout I1I(int value);

    RefreshLayout I1I(boolean enabled);

    boolean I1I();

    RefreshLayout ILL();

    RefreshLayout ILL(@FloatRange(from = 0.0, to = 1.0) float rate);

    RefreshLayout ILL(@IdRes int idRes);

    RefreshLayout ILL(boolean enabled);

    RefreshLayout ILLlIi(boolean enabled);

    /**
     * This rate is bounded 1.0 to 10.0, unlike the 0 to 1 rates elsewhere.
     */
    RefreshLayout ILil(@FloatRange(from = 1.0, to = 10.0) float rate);

    RefreshLayout ILil(int value);

    RefreshLayout ILil(boolean enabled);

    boolean ILil();

    RefreshLayout ILlll(boolean enabled);

    RefreshLayout Ilil(int value);

    RefreshLayout Ilil(boolean enabled);

    boolean Ilil();

    RefreshLayout L11l(boolean enabled);

    RefreshLayout L1iI1();

    RefreshLayout L1iI1(float rate);

    RefreshLayout L1iI1(int value);

    RefreshLayout L1iI1(boolean enabled);

    RefreshLayout LIlllll(boolean enabled);

    RefreshLayout Ll1l();

    RefreshLayout Ll1l(@FloatRange(from = 0.0, to = 1.0) float rate);

    RefreshLayout Ll1l(@IdRes int idRes);

    RefreshLayout Ll1l(boolean enabled);

    /**
     * Same parameters as lllL1ii(int, int, float, boolean) under a different name.
     */
    boolean Ll1l(int startY0, int endY0, float alpha, boolean ScrollUp);

    RefreshLayout LlIll();

    RefreshLayout LlIll(int value);

    RefreshLayout LlIll(boolean enabled);

    RefreshLayout LlLI1(int value);

    RefreshLayout LlLI1(boolean enabled);

    boolean LlLI1();

    RefreshLayout LlLiLlLl();

    RefreshLayout LlLiLlLl(float rate);

    RefreshLayout LlLiLlLl(boolean enabled);

    boolean LlLiLlLl(int state);

    @NonNull
    ViewGroup getLayout();

    /**
     * May return null; check before use.
     */
    @Nullable
    RefreshFooter getRefreshFooter();

    @Nullable
    RefreshHeader getRefreshHeader();

    @NonNull
    RefreshState getState();

    RefreshLayout iIlLillI(boolean enabled);

    RefreshLayout lIlII();

    RefreshLayout lIlII(float rate);

    RefreshLayout lIlII(@IdRes int idRes);

    RefreshLayout lIlII(boolean enabled);

    RefreshLayout llL(@IdRes int idRes);

    RefreshLayout llL(boolean enabled);

    RefreshLayout lll(float rate);

    RefreshLayout lll(int value);

    RefreshLayout lll(boolean enabled);

    boolean lll();

    /**
     * Rate is bounded 1.0 to 10.0.
     */
    RefreshLayout lllL1ii(@FloatRange(from = 1.0, to = 10.0) float rate);

    /**
     * A primitive boolean argument resolves to the next overload; only a Boolean object, which may
     * be null, selects this one.
     */
    RefreshLayout lllL1ii(int FinishState, boolean isOpenFooterBound, Boolean isNoMoreData);

    RefreshLayout lllL1ii(int finishLoadMoreState, boolean openFooterBound, boolean isNoMoreData);

    RefreshLayout setRefreshContent(@NonNull View content);

    RefreshLayout setRefreshContent(@NonNull View content, int width, int height);

    RefreshLayout setReboundInterpolator(@NonNull Interpolator interpolator);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider scrollBoundaryDecider);

    RefreshLayout setOnMultiListener(com.scwang.smart.refresh.layout.listener.OnMultiListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener listener);

    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header, int width, int height);

    RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer);

    RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer, int width, int height);

    RefreshLayout lllL1ii(boolean enabled);

    /**
     * Takes color resource ids; setPrimaryColors takes color ints.
     */
    RefreshLayout setPrimaryColorsId(@ColorRes int... colors);

    boolean lllL1ii();

    boolean lllL1ii(int state);

    boolean lllL1ii(int startY0, int endY0, float alpha, boolean ScrollUp);

    RefreshLayout llli11(boolean enabled);

    RefreshLayout llliiI1(boolean enabled);

    RefreshLayout setPrimaryColors(@ColorInt int... colors);
}
