/*
 * Holds string labels for where an entry came from; all except the menu value are Chinese text
 * literals.
 */
package com.aldenex.wifimaster.function.statistic;

public interface StatisticSourceConstants {

    String SOURCE_OUTSIDE_ENTRY = "端外进入";
    String ENTRY_MENU = "menu";
    String SOURCE_NOTIFICATION = "通知栏";
    String SOURCE_OUTSIDE = "端外";
    String SOURCE_ACTIVE_OPEN = "主动打开";
}
