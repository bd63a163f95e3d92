/*
 * Groups the string keys that identify entries. The annotation is retained only in source, so it
 * leaves nothing at run time, while its constants are read as MainEntryKey.keyMainEntryQq and so
 * on.
 */
package com.aldenex.wifimaster.mainentry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 主页入口 Key 定义
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MainEntryKey {
    /**
     * Each field is implicitly public static final, so every value is a compile-time constant
     * inlined where it is used.
     */
    String keyEntryMainClean = "key_entry_main_clean";
    String keyMainEntryWidget = "key_main_entry_widget";
    String keyMainEntrySpeedup = "key_main_entry_speedup";
    String keyMainEntryWeChat = "key_main_entry_we_chat";
    String keyMainEntryShortVideo = "key_main_entry_short_video";
    String keyMainEntryNetwork = "key_main_entry_network";
    String keyEntryMainOther = "key_entry_main_other";
    String keyEntryWifiAntiRub = "key_entry_wifi_anti_rub";
    String keyMainEntryQq = "key_main_entry_qq";
    String keyMainEntryAppManager = "key_main_entry_app_manager";
    String keyEntrySpeedTest = "key_entry_speed_test";
    String keyMainEntryCooling = "key_main_entry_cooling";
    String keyMainEntryDeepClean = "key_main_entry_deep_clean";
    
}
