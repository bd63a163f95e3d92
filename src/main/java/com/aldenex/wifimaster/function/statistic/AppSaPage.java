package com.aldenex.wifimaster.function.statistic;

/**
 * The pages named in analytics events. Each carries the title that PageEventTracker sends as the
 * page's id and title.
 */
public enum AppSaPage {
    APP_STATE_DIALOG("隐私协议弹窗"),
    HOME_MENU("首页菜单"),
    WIFI_TAB("WiFi页"),
    FEEDS_TAB("资讯页"),
    VIDEO_TAB("视频页"),
    MINE_TAB("我的页"),
    FEEDS_NODE_POPUP_A("资讯弹窗"),
    NOTIFICATION("通知栏"),
    EXIT_DIALOG("退出弹窗"),
    EXIT_APP("退出页"),
    WIFI_DETAIL("WiFi详情页"),
    ACC_DETAIL("加速详情页"),
    ACC_RESULT("加速结果页"),
    ACC_RESULT_BACK("加速结果页返回"),
    COOLING_DETAIL("降温详情页"),
    COOLING_RESULT("降温结果页"),
    COOLING_RESULT_BACK("降温结果页返回"),
    DEEP_CLEAN("深度清理页"),
    NOTIFICATION_CLEAN_DETAIL("通知栏清理详情页"),
    NOTIFICATION_CLEAN_RESULT("通知栏清理结果页"),
    NOTIFICATION_CLEAN_RESULT_BACK("通知栏清理结果页返回"),
    WX_CLEAN_DETAIL("微信清理详情页"),
    WX_CLEAN_RESULT("微信清理结果页"),
    WX_CLEAN_RESULT_BACK("微信清理结果页返回"),
    QQ_CLEAN_DETAIL("QQ清理详情页"),
    QQ_CLEAN_RESULT("QQ清理结果页"),
    QQ_CLEAN_RESULT_BACK("QQ清理结果页返回"),
    SHORT_VIDEO_CLEAN_DETAIL("短视频清理详情页"),
    SHORT_VIDEO_CLEAN_RESULT("短视频清理结果页"),
    SHORT_VIDEO_CLEAN_RESULT_BACK("短视频清理结果页返回"),
    ANTI_RUB_DETAIL("防蹭网详情页"),
    ANTI_RUB_RESULT("防蹭网结果页"),
    ANTI_RUB_RESULT_BACK("防蹭网结果页返回"),
    CCTV_DETECT_DETAIL("摄像头检测详情页"),
    CCTV_DETECT_RESULT("摄像头检测结果页"),
    CCTV_DETECT_RESULT_BACK("摄像头检测结果页返回"),
    NET_OPT_RESULT("网络优化结果页"),
    NET_OPT_RESULT_BACK("网络优化结果页返回"),
    NET_NET_SPEED_TEST_RESULT("网络测速结果页"),
    NET_NET_SPEED_TEST_RESULT_BACK("网络测速结果页返回");

    private final String pageTitle;

    AppSaPage(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }
}
