package com.scwang.smart.refresh.layout.lllL1ii;

/**
 * 刷新头部接口
 */
public interface ILil_2 extends lllL1ii {
}
