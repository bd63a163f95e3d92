/*
 * Holds the string keys under which the app's local preference values are stored; each constant is
 * implicitly public, static and final, so callers read them as PreferenceKeys.name. Only the
 * string value reaches storage: a field can be renamed freely, but changing a value leaves the
 * data saved under the old key unreachable. Two constants with the same value would read and write
 * one shared entry, so every value here must stay unique. The values mix upper case, lower case
 * and prefixed or unprefixed forms, and keys are case-sensitive, so a key must be copied exactly
 * as written. Near-identical pairs such as interstitialAdShowTime and interstitialAdShowTimes
 * differ by one character and name separate entries.
 */
package com.aldenex.wifimaster.constant;

/**
 * Module: SP/本地偏好Key常量
 * 企图：集中管理偏好键避免硬编码分散与拼写错误
 * 思路：定义静态常量键名
 */
public interface PreferenceKeys {
    //新用户首次进入app
    String firstEnter = "sp_key_first_enter";

    /**
     * 清理过程保存的缓存数据
     */
    String cleanerCache = "cleaner_cache";

    /**
     * 插屏广告当日日期
     */
    String interstitialAdTodayStr = "sp_key_interstitial_ad_today_str";
    /**
     * 插屏广告当日展示次数
     */
    String interstitialAdShowTimes = "sp_key_interstitial_ad_show_times";

    /**
     * 首次进入主界面
     */
    String firstEnterMain = "sp_key_first_enter_main";

    /**
     * 广告开关
     */
    String settingsAdSwitch = "sp_key_settings_ad_switch";

    /**
     * 通知开关
     */
    String settingsNotificationSwitch = "sp_key_settings_notification_switch";

    /**
     * 权限引导时间
     */
    String permissionGuideLastTime = "sp_key_permission_guide_last_time";

    /**
     * 无障碍时间
     */
    String accLastTime = "sp_key_acc_last_time";

    /**
     * 插屏广告展示时间
     */
    String interstitialAdShowTime = "sp_key_interstitial_ad_show_time";

    /**
     * 当日日期
     */
    String todayStr = "sp_key_today_str";

    /**
     * 是否展示过定位权限弹框
     */
    String shownLocationPermissionDialog = "sp_key_shown_location_permission_dialog";

    /**
     * 最后清理总大小-首页展示
     */
    String allCleanSize = "key_all_clean_size";

    /**
     * 是否已经安装widget
     */
    String widgetAdded = "sp_key_widget_added";

    /**
     * 通知红点
     */
    String notificationRedDot = "SP_KEY_NOTIFICATION_RED_DOT";

    /**
     * 视频tab红点
     */
    String feedsVideoTabRedDot = "sp_key_feeds_video_tab_red_dot";

    /**
     * 百度feeds uuid
     */
    String baiDuFeedsUuid = "SP_KEY_BAI_DU_FEEDS_UUID";

    /**
     * 应用锁锁定列表feed展示时间
     */
    String lockerFeedsShowTime = "SP_KEY_LOCKER_FEEDS_SHOW_TIME";


    /**
     * 自动添加widget时间
     */
    String autoWidgetTime = "sp_key_auto_widget_time";

    /**
     * 外部软件引导展示时间
     */
    String externalGuideShowTime = "sp_key_external_guide_show_time";

    /**
     * 自动展示壁纸
     */
    String autoShowWallPaper = "sp_key_auto_show_wall_paper";

    /**
     * 是否已使用过一键清理
     */
    String hasUsedOneKeyClean = "sp_key_has_used_one_key_clean";

    /**
     * 展示功能引导次数
     */
    String funcGuideTimes = "SP_KEY_SHOW_FUNC_GUIDE_TIMES";

    /**
     * 展示功能上次引导时间
     */
    String funcGuideLastTime = "SP_KEY_SHOW_FUNC_GUIDE_LAST_TIME";

    /**
     * 功能引导记录
     */
    String funcGuideRecord = "SP_KEY_SHOW_FUNC_GUIDE_RECORD";

    /**
     * 是否已自动开启无障碍
     */
    String hasAutoStartAcc = "sp_key_has_auto_start_acc";
    /**
     * 外部软件引导展示次数
     */
    String externalGuideShowTimes = "sp_key_external_guide_show_times";
    /**
     * 外部软件引导点击不再提示
     */
    String externalNeverNotify = "SP_KEY_EXTERNAL_NEVER_NOTIFY";
    /**
     * 节点 apk 是否下载完毕
     */
    String nodeApkDownloadFinish = "sp_key_node_apk_file_download_finish";
    //测速最后上报时间
    String testingLastLiveTime = "sp_key_testing_last_live_time";

    /**
     * This key has no comment of its own; its value is all that identifies the stored entry, so it
     * must not match any other value in this interface.
     */
    String nodeFeedsPopupCount = "sp_key_node_feeds_popup_count";

    /**
     * Shares the sp_key_node_feeds_popup_ prefix with the keys around it, but its time suffix
     * keeps its value distinct from theirs.
     */
    String nodeFeedsPopupTime = "sp_key_node_feeds_popup_time";

    /**
     * Differs from nodeFeedsPopupCount's value only by the trigger segment, so the two keys refer
     * to separate stored values.
     */
    String nodeFeedsPopupTriggerCount = "sp_key_node_feeds_popup_trigger_count";

}
