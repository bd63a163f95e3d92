/*
 * Holds Chinese click labels as interface fields, which are implicitly public static final. Each
 * value is a constant expression, so javac copies the text into every class that reads it.
 * Changing a label therefore reaches only the callers that are rebuilt.
 */
package com.aldenex.wifimaster.function.statistic;

public interface ClickLabels {

    String CLICK_SETTINGS ="点击设置";
    String CLICK_SPEED_UP = "点击加速";
    String CLICK_GO_NOW = "点击立即前往";
    String CLICK_WIFI_LIST = "点击wifi列表";
    String CLICK_AGREE = "点击同意";
    String CLICK_DEEP_CLEAN = "点击深度清理";
    String CLICK_CAMERA_DETECT = "点击摄像头检测";
    String CLICK_CAMERA_CARD = "点击相机推荐卡片";
    String CLICK_SHORT_VIDEO_CLEAN = "点击短视频专清";
    String CLICK_ONE_KEY_CLEAN = "点击一键清理";
    String CLICK_PROTECT_NET = "点击防蹭网";
    String CLICK_COOL_NOW = "点击立即降温";
    String CLICK_SPEED_TEST = "点击测速";
    String CLICK_APP = "点击应用";
    String CLICK_QQ_CLEAN = "点击QQ专清";
    String CLICK_SOFTWARE_MANAGE = "点击软件管理";
    String CLICK_PHONE_SPEED = "点击手机加速";
    String CLICK_CLEAN_NOW = "点击立即清理";
    String CLICK_DOWNLOAD_APP = "点击下载APP";
    String CLICK_WEATHER_CARD = "点击天气推荐卡片";
    String CLICK_ENTER = "点击进入";
    String CLICK_DELETE = "点击删除";
    String CLICK_LARGE_FONT_CARD = "点击大字版推荐卡片";
    String CLICK_QUIT_POPUP_CONTINUE = "点击退出弹窗继续浏览";
    String CLICK_ONE_KEY_SPEED_UP = "点击一键加速";
    String CLICK_WECHAT_CLEAN = "点击微信专清";
    String CLICK_OPTIMIZE_NOW = "点击立即优化";
    String CLICK_ENLARGE_FONT = "点击放大字体";
    String CLICK_WIFI_CARD = "点击wifi推荐卡片";
    String MISCLICK = "误点击";
    String CLICK_CLOSE_BUTTON = "点击关闭按钮";
    String CLICK_NOTIFICATION_CLEAN = "点击通知栏清理";
    String CLICK_QUIT_POPUP_CONFIRM = "点击退出弹窗确认退出";
    String CLICK_PHONE_COOL = "点击手机降温";
    /**
     * Holds exactly the same text as CLICK_ONE_KEY_SPEED_UP, so equals() or a switch on the value
     * cannot tell the two constants apart.
     */
    String CLICK_ONE_KEY_ACCELERATE = "点击一键加速";
    String CLICK_UNINSTALL = "点击卸载";
    String CLICK_ADD = "点击添加";
}
