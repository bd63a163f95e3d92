/*
 * Adds to a refresh component a way to be told whether more data remains, returning a boolean.
 */
package com.scwang.smart.refresh.layout.apicopy;

import androidx.annotation.RestrictTo;

/**
 * 刷新尾部接口
 */
public interface RefreshFooter extends RefreshComponent {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
