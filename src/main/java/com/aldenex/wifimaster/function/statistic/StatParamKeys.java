package com.aldenex.wifimaster.function.statistic;

//通用参数
public interface StatParamKeys {
    /**
     * These are parameter keys attached to an event, not event names. They are inlined
     * compile-time constants like the event names, so changing a value needs callers recompiled.
     */
    String LIMITS_TYPE = "limits_type"; // 权限类型
    String IS_SUCCEED = "is_succeed";
    String PAGE_TITLE = "page_title"; // 当前展现的页面
    String PAGE_ID = "page_id"; // 页面ID
    String ELEMENT_TITLE = "element_title"; // 点击的元素 标题
    String PKG_NAME = "pkg_name"; // 应用包名
    String AHEADPAGE_TITLE = "aheadpage_title"; // 前一个页面标题
    String ELEMENT_POSITION = "element_position"; //元素所在位置
}
