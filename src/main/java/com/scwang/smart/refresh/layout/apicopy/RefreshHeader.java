package com.scwang.smart.refresh.layout.apicopy;

/**
 * 刷新头部接口
 */
public interface RefreshHeader extends RefreshComponent {
}
