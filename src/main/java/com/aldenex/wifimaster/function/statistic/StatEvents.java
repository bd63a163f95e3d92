/*
 * Defines the event-name strings for user-behaviour statistics as interface constants, with
 * home-page and feature-page names grouped in the nested MainPageEvents interface. Most names are
 * lower snake case, with show_ marking an exposure and click_ a tap. The popup and deep-clean
 * groups repeat one pattern across several sources. Every value is a constant expression, so
 * callers get it inlined, and a changed value takes effect only in recompiled callers.
 */
package com.aldenex.wifimaster.function.statistic;

// 封装用户行为统计事件
public interface StatEvents {
    // 相机弹窗推荐
    String SHOW_CAMERA_SCAN_RESULT = "show_camera_scan_result"; // 检测相机结果页面曝光
    /**
     * The camera and function-guide names pair a show_ exposure with a click_ tap for the same
     * surface, and close_function_guide counts the dismissal as an event of its own.
     */
    String CLICK_CAMERA_SCAN = "click_camera_scan"; //点击相机弹窗
    String CLOSE_FUNCTION_GUIDE = "close_function_guide"; //关闭功能引导弹窗
    String SHOW_FUNCTION_GUIDE = "show_function_guide"; //功能引导弹窗曝光
    String CLICK_FUNCTION_GUIDE = "click_function_guide"; //点击功能引导弹窗
    String SHOW_FUNCTION_DETAIL = "show_function_detail"; //功能详情页曝光
    String CLICK_FUNCTION_DETAIL = "click_function_detail"; //点击功能详情

    // 新闻信息流
    String REQUEST_NEWS_FEEDS = "request_news_feeds";
    /**
     * REQUEST_NEWS_FEEDS, just above, carries neither a show_ nor a click_ prefix, so grouping
     * these names by prefix would leave it out.
     */
    String SHOW_NEWS_FEEDS = "show_news_feeds"; // 新闻信息流曝光
    String CLICK_NEWS_FEEDS_AD = "click_news_feeds_ad"; // 点击新闻广告
    String SHOW_NEWS_DETAIL = "show_news_detail"; // 新闻详情页
    String CLICK_RESULT_FEEDS_REFRESH = "click_result_feeds_refresh"; // 结果页feeds刷新
    String SHOW_NEWS_FEEDS_AD = "show_news_feeds_ad"; // 新闻信息流广告曝光
    String CLICK_NEWS_CARD = "click_news_card"; // 新闻置顶胶囊点击
    String SHOW_NEWS_CARD = "show_news_card"; // 新闻置顶胶囊曝光

    // 锁屏
    String SHOW_LOCK_FEEDS = "show_lock_feeds";
    /**
     * The lock-screen group has one exposure name and one button-click name, and no close or
     * dismiss name.
     */
    String CLICK_LOCK_FEEDS_BUTTON = "click_lock_feeds_button";

    // 权限相关
    String APP_PRIVACY_PERMISSION_SHOWN = "app_privacy_permission_shown";
    /**
     * These names share the app_privacy_permission_ prefix and end in shown, yes, no, back_confirm
     * or no_again, giving five separate events for one dialog flow.
     */
    String APP_PRIVACY_PERMISSION_YES = "app_privacy_permission_yes";
    String APP_PRIVACY_PERMISSION_NO = "app_privacy_permission_no";
    String APP_PRIVACY_PERMISSION_BACK_CONFIRM = "app_privacy_permission_back_confirm";
    String APP_PRIVACY_PERMISSION_NO_AGAIN = "app_privacy_permission_no_again";
    /**
     * The value keeps a capital P in show_notice_clean_Permission, so a case-sensitive match must
     * use that exact spelling, not the all-lower form of its neighbours.
     */
    String SHOW_NOTICE_CLEAN_PERMISSION ="show_notice_clean_Permission";
    String CLICK_PERMISSION_VISIT_APP_SUCCEED = "click_permission_visit_app_succeed";                   //成功开启应用访问权限

    //常驻通知
    String CLICK_NOTICE_CLEAN ="click_notice_clean";
    /**
     * click_notice_clean and show_notice_clean_result form a click-then-result pair for the
     * notification-clean entry.
     */
    String SHOW_NOTICE_CLEAN_RESULT ="show_notice_clean_result";

    /**
     * INSERT_PHOTO_AD_SHOW puts show at the end of the name, unlike the show_ prefix used
     * elsewhere in this interface.
     */
    String INSERT_PHOTO_AD_SHOW = "insert_photo_ad_show";
    String RESIDENT_NOTIFICATION_CLICK_DETAIL = "resident_notification_click_detail";                     //常驻通知栏点击详情
    String SHOW_WIFI_DETAIL = "show_wifi_detail";                                                         //wifi详情页曝光
    /**
     * Five popup sources, unlock, unplug, home, charge and switch_network, each get the same six
     * names: show_<source>_popup, trigger_page_from_, show_page_from_, show_ad_from_, click_ and
     * click_no_prompt_from_, each of the last five ending in <source>_popup. For charge,
     * trigger_page_from_ + charge + _popup gives trigger_page_from_charge_popup.
     */
    String SHOW_UNLOCK_POPUP = "show_unlock_popup";                                                       //展示开锁屏弹窗
    String SHOW_UNPLUG_POPUP = "show_unplug_popup";                                                       //展示拔出电源弹窗
    String SHOW_HOME_POPUP = "show_home_popup";                                                           //展示算法推荐弹窗
    String SHOW_CHARGE_POPUP = "show_charge_popup";                                                       //展示插入电源弹窗
    String SHOW_SWITCH_NETWORK_POPUP = "show_switch_network_popup";                                       //展示切换网络弹窗
    /**
     * The desktop float has only a show name and a click name, with no trigger or no-prompt names
     * like the popups.
     */
    String SHOW_DESKTOP_FLOAT = "show_desktop_float";
    String CLICK_DESKTOP_FLOAT = "click_desktop_float";

    /**
     * Adding a sixth popup source means adding one constant to each of the six five-line groups,
     * in the same source order, so the groups stay aligned.
     */
    String TRIGGER_PAGE_FROM_UNLOCK_POPUP = "trigger_page_from_unlock_popup";                             //开锁屏弹窗触发前往转化页面
    String TRIGGER_PAGE_FROM_UNPLUG_POPUP = "trigger_page_from_unplug_popup";                             //拔出电源弹窗触发前往转化页面
    String TRIGGER_PAGE_FROM_HOME_POPUP = "trigger_page_from_home_popup";                                 //算法推荐弹窗触发前往转化页面
    String TRIGGER_PAGE_FROM_CHARGE_POPUP = "trigger_page_from_charge_popup";                             //插入电源弹窗触发前往转化页面
    String TRIGGER_PAGE_FROM_SWITCH_NETWORK_POPUP = "trigger_page_from_switch_network_popup";             //切换网络弹窗触发前往转化页面

    String SHOW_PAGE_FROM_UNLOCK_POPUP = "show_page_from_unlock_popup";                                   //开锁屏弹窗转化页曝光
    String SHOW_PAGE_FROM_UNPLUG_POPUP = "show_page_from_unplug_popup";                                   //拔出电源弹窗转化页曝光
    String SHOW_PAGE_FROM_HOME_POPUP = "show_page_from_home_popup";                                       //算法推荐弹窗转化页曝光
    String SHOW_PAGE_FROM_CHARGE_POPUP = "show_page_from_charge_popup";                                   //插入电源弹窗转化页曝光
    String SHOW_PAGE_FROM_SWITCH_NETWORK_POPUP = "show_page_from_switch_network_popup";                   //切换网络弹窗转化页曝光
    String SHOW_AD_FROM_UNLOCK_POPUP = "show_ad_from_unlock_popup";                                       //开锁屏弹窗插屏广告曝光
    String SHOW_AD_FROM_UNPLUG_POPUP = "show_ad_from_unplug_popup";                                       //拔出电源弹窗插屏广告曝光
    String SHOW_AD_FROM_HOME_POPUP = "show_ad_from_home_popup";                                           //算法推荐弹窗插屏广告曝光
    String SHOW_AD_FROM_CHARGE_POPUP = "show_ad_from_charge_popup";                                       //插入电源弹窗插屏广告曝光
    String SHOW_AD_FROM_SWITCH_NETWORK_POPUP = "show_ad_from_switch_network_popup";                       //切换网络弹窗插屏广告曝光
    String CLICK_UNLOCK_POPUP = "click_unlock_popup";                                                     //开锁屏弹窗点击
    String CLICK_UNPLUG_POPUP = "click_unplug_popup";                                                     //拔出电源弹窗点击
    String CLICK_HOME_POPUP = "click_home_popup";                                                         //算法推荐弹窗点击
    String CLICK_CHARGE_POPUP = "click_charge_popup";                                                     //插入电源弹窗点击
    String CLICK_SWITCH_NETWORK_POPUP = "click_switch_network_popup";                                     //切换网络弹窗点击
    String CLICK_NO_PROMPT_FROM_UNLOCK_POPUP = "click_no_prompt_from_unlock_popup";                       //开锁屏弹窗不再提醒
    String CLICK_NO_PROMPT_FROM_UNPLUG_POPUP = "click_no_prompt_from_unplug_popup";                       //拔出电源弹窗不再提醒
    String CLICK_NO_PROMPT_FROM_HOME_POPUP = "click_no_prompt_from_home_popup";                           //算法推荐弹窗不再提醒
    String CLICK_NO_PROMPT_FROM_CHARGE_POPUP = "click_no_prompt_from_charge_popup";                       //插入电源弹窗不再提醒
    String CLICK_NO_PROMPT_FROM_SWITCH_NETWORK_POPUP = "click_no_prompt_from_switch_network_popup";       //切换网络弹窗不再提醒
    /**
     * Unlike the per-source names above, this one names no popup source, so the event value alone
     * does not say which popup was involved.
     */
    String TRIGGER_POPUP_CONFIG_NULL = "trigger_popup_config_null";                                       //弹窗配置为空

    /**
     * click_suspension_ad and show_suspension_ad put the action first, matching the show_/click_
     * pattern of the rest of the interface.
     */
    String CLICK_SUSPENSION_AD = "click_suspension_ad";
    String SHOW_SUSPENSION_AD = "show_suspension_ad";
    String MAIN_VIDEO_STAY_DURATION = "main_video_stay_duration";
    /**
     * The constant is named CLICK_PHONE_SPEED_DETAIL but sends
     * click_close_from_phone_speed_detail, so search logs for that string. It mirrors the
     * phone-cool close name on the next line.
     */
    String CLICK_PHONE_SPEED_DETAIL  = "click_close_from_phone_speed_detail"; //关闭手机加速
    String CLICK_CLOSE_FROM_PHONE_COOL_DETAIL  = "click_close_from_phone_cool_detail"; // 点击关闭手机降温

    //首页
    interface MainPageEvents {
        /**
         * Members of the nested interface are implicitly public and static, so callers reach them
         * as StatEvents.MainPageEvents.NAME. Every home-page entry tap in this first block uses
         * the click_main_ prefix, which keeps them apart from the in-page button names further
         * down.
         */
        String CLICK_MAIN_RUBBISH_CLEAN = "click_main_rubbish_clean";                                      //立即清理
        String CLICK_MAIN_VIDEO_CLEAN = "click_main_video_clean";                                          //视频清理
        String CLICK_MAIN_QQ_CLEAN = "click_main_qq_clean";                                                //QQ清理
        String CLICK_MAIN_WECHAT_CLEAN = "click_main_wechat_clean";                                        //微信清理
        String CLICK_MAIN_SPEED_TEST = "click_main_speed_test";                                            //wifi测速
        String CLICK_MAIN_SOFTWARE_MANAGE = "click_main_software_manage";                                  //软件管理
        String CLICK_MAIN_DEEP_CLEAN = "click_main_deep_clean";                                            //深度清理
        String CLICK_MAIN_PHONE_COOL = "click_main_phone_cool";                                            //手机降温
        String CLICK_MAIN_WIDGET = "click_main_widget";                                                    //卡片使用说明
        String CLICK_MAIN_NETWORK_IMPROVE = "click_main_network_improve";                                  //网络优化
        String CLICK_MAIN_PHONE_SPEED = "click_main_phone_speed";                                          //手机加速
        String CLICK_MAIN_PERMISSION_GUIDE = "click_main_permission_guide"; //权限使用引导
        String CLICK_MAIN_PROTECT_NET = "click_main_protect_net"; // 防蹭网
        String CLICK_MAIN_WIFI_SPEED = "click_main_wifi_speed"; // wifi加速
        String CLICK_MAIN_WIFI_TEST = "click_main_wifi_test"; // wifi检测

        /**
         * Several features have both a click_main_ entry name above and a button name here, such
         * as click_main_qq_clean and click_qq_clean_btn, so a feature's taps can arrive under
         * either name.
         */
        String CLICK_RUBBISH_CLEAN_BTN = "click_rubbish_clean_btn";                                        //一键清理
        String CLICK_VIDEO_CLEAN_BTN = "click_video_clean_btn";                                            //视频清理
        String CLICK_QQ_CATEGORY = "click_qq_category";                                                    //查看QQ专清
        String CLICK_QQ_CATEGORY_CLEAN = "click_qq_category_clean";                                        //QQ专清
        String CLICK_QQ_CLEAN_BTN = "click_qq_clean_btn";                                                  //QQ清理
        String CLICK_WECHAT_CLEAN_BTN = "click_wechat_clean_btn";                                          //微信清理
        String CLICK_WECHAT_CATEGORY = "click_wechat_category";                                            //查看微信专清
        String CLICK_WECHAT_CATEGORY_CLEAN = "click_wechat_category_clean";                                //微信专清清理
        String CLICK_SOFTWARE_DELETE_BTN = "click_software_delete_btn";                                    //软件删除
        String CLICK_PHONE_COOL_BTN = "click_phone_cool_btn";                                              //手机降温页上点击按钮
        String CLICK_LOW_POWER_BTN = "click_low_power_btn"; //手机省电

        /**
         * The accessibility and wallpaper permission names come in request and success pairs, for
         * example click_permission_wall_paper followed by set_permission_wall_paper_succeed. The
         * detain screen has show, open and abandon names.
         */
        String CLICK_PERMISSION_ACCESSIBILITY_ASSISTANCE = "click_permission_accessibility_assistance";     //开启无障碍辅助功能
        String CLICK_PERMISSION_ACCESSIBILITY_ASSISTANCE_SUCCEED = "click_permission_accessibility_assistance_succeed";     //成功开启无障碍辅助功能
        String CLICK_PERMISSION_DETAIN_OPEN = "click_permission_detain_open";                              //阻塞屏上开启
        String CLICK_PERMISSION_DETAIN_ABANDON = "click_permission_detain_abandon";                        //阻塞屏上放弃
        String PERMISSION_DETAIN_SHOW = "permission_detain_show";                                          //阻塞屏上曝光
        String CLICK_PERMISSION_WALL_PAPER = "click_permission_wall_paper"; //权限使用引导-动态壁纸权限-点击开启按钮
        String SET_PERMISSION_WALL_PAPER_SUCCEED = "set_permission_wall_paper_succeed"; //权限使用引导-动态壁纸权限-开启成功

        String CLICK_MAIN_RUBBISH_DETAIL = "click_main_rubbish_detail"; // 主页点击垃圾详情
        String CLICK_UNINSTALL_APP_BTN = "click_uninstall_app_btn"; // 点击卸载/卸载残留页面
        String CLICK_INSTALL_APP_BTN = "click_install_app_btn"; // 安装包页面点击按钮

        String CLICK_PHONE_SPEED_BTN = "click_phone_speed_btn"; // 手机加速页点击按钮

        /**
         * Exposure names here end in _result, _detail or nothing, as in show_low_power_result and
         * show_low_power, so the suffix marks which page of a feature was shown.
         */
        String SHOW_RUBBISH_CLEAN_RESULT = "show_rubbish_clean_result";                                    //垃圾清理结果页
        String SHOW_RUBBISH_CLEAN_DETAIL = "show_rubbish_clean_detail";                                    //垃圾清理详情页
        String SHOW_QQ_RUBBISH = "show_qq_rubbish"; //QQ垃圾展示
        String SHOW_UNINSTALL_APP_RESULT = "show_uninstall_app_result"; // 卸载残留结果页面
        String SHOW_INSTALL_APP_RESULT = "show_install_app_result"; // 安装包结果页面
        String SHOW_QQ_CLEAN_RESULT = "show_qq_clean_result";                                              //QQ清理
        String SHOW_WECHAT_RUBBISH = "show_wechat_rubbish"; //微信垃圾展示
        String SHOW_WECHAT_CLEAN_RESULT = "show_wechat_clean_result";                                      //微信清理
        String SHOW_SPEED_TEST_DETAIL = "show_speed_test_detail";                                          //网络测速详情页
        String SHOW_SPEED_TEST_RESULT = "show_speed_test_result";                                          //网络测速结果页
        String SHOW_PROTECT_NET_RESULT = "show_protect_net_result";                                        //防蹭网结果页
        String SHOW_WIFI_SPEED_RESULT = "show_wifi_speed_result";                                        //wifi加速结果页
        String SHOW_WIFI_TEST_RESULT = "show_wifi_test_result";                                        //wifi检测结果页
        String SHOW_NETWORK_IMPROVE_RESULT = "show_network_improve_result";                            //网络优化结果页
        String SHOW_UNINSTALL_APP = "show_uninstall_app"; // 卸载残留页面展示
        String SHOW_INSTALL_APP = "show_install_app"; // 安装包页面展示
        String SHOW_VIDEO_RUBBISH = "show_video_rubbish"; //视频垃圾展示
        String SHOW_PHONE_SPEED_RESULT = "show_phone_speed_result";                                          //手机加速结果页
        String SHOW_PHONE_COOL_DETAIL = "show_phone_cool_detail";                                           //手机降温详情页
        String SHOW_PHONE_COOL_RESULT = "show_phone_cool_result";                                           //手机降温结果页
        String SHOW_LOW_POWER_RESULT = "show_low_power_result";                                              // 省电结果页
        String SHOW_PHONE_SPEED_DETAIL = "show_phone_speed_detail";                                          //手机加速详情页
        String SHOW_AUTO_PERMISSION_WALL_PAPER = "show_auto_permission_wall_paper";                                          //权限使用引导-动态壁纸权限-自动弹出dialog
        String SHOW_LOW_POWER = "show_low_power";                                          // 省电

        /**
         * These app-level names also sit in MainPageEvents, so callers reach them as
         * StatEvents.MainPageEvents.APP_START and so on, not from StatEvents directly.
         */
        String RESIDENT_NOTIFICATION_SHOW = "resident_notification_show";                                      //常驻通知栏显示
        String RESIDENT_NOTIFICATION_CLICK = "resident_notification_click";                                   //常驻通知栏点击
        String SHOW_MAIN = "show_main";                                                                    //首页展示
        String PULL_LIVE = "pull_live";                                                                    //运营拉活
        String APP_START = "app_start";                                                                    //应用一次启动曝光
        String SHOW_DEEP_CLEAN_RESULT = "show_deep_clean_result"; //深度清理结果页面曝光

        // 底部Tab切换
        String SHOW_NEWS = "show_news";     // 新闻页
        /**
         * The bottom-tab names are show_ plus the tab, one name for each of the four tabs.
         */
        String SHOW_VIDEO = "show_video";   // 视频页
        String SHOW_MINE = "show_mine";     // 我的页
        String SHOW_WIFI = "show_wifi";     // wifi页

        String ACTIVE_BACKGROUND_PROCESS = "active_background_process"; // 后台进程活跃

        // 深度清理
        String SHOW_DEEP_CLEAN_DETAIL = "show_deep_clean_detail"; //深度清理页面展示
        /**
         * Deep clean covers four categories, trash_file, useless_apk, huge_file and repeat_file.
         * Each has show_deep_clean_<category> for its page and click_clean_<category> for its
         * clean tap, so huge_file gives show_deep_clean_huge_file and click_clean_huge_file.
         */
        String SHOW_DEEP_CLEAN_TRASH_FILE = "show_deep_clean_trash_file"; //深度清理的无用文件页面展示
        String SHOW_DEEP_CLEAN_USELESS_APK = "show_deep_clean_useless_apk"; //深度清理的无用安装包页面展示
        String SHOW_DEEP_CLEAN_HUGE_FILE = "show_deep_clean_huge_file"; //深度清理的大文件页面展示
        String SHOW_DEEP_CLEAN_REPEAT_FILE = "show_deep_clean_repeat_file"; //深度清理的重复文件页面展示
        String CLICK_CLEAN_TRASH_FILE = "click_clean_trash_file"; //点击清理无用文件
        String CLICK_CLEAN_USELESS_APK = "click_clean_useless_apk"; //点击清理无用安装包
        String CLICK_CLEAN_HUGE_FILE = "click_clean_huge_file"; //点击清理大文件
        String CLICK_CLEAN_REPEAT_FILE = "click_clean_repeat_file"; //点击清理重复文件
        /**
         * show_video_clean_result sits in this block but is not one of the four deep-clean
         * categories above.
         */
        String SHOW_VIDEO_CLEAN_RESULT = "show_video_clean_result"; //视频专清清理成功页面曝光

        //小组件
        String SHOW_WIDGET_GUIDE = "show_widget_guide";                                                    //小卡片引导
        /**
         * The widget names record the guide exposure and the add and delete outcomes, using a
         * _succeed suffix rather than a show_ or click_ prefix.
         */
        String ADD_WIDGET_SUCCEED = "add_widget_succeed";                                                  //小卡片添加成功
        String DELETE_WIDGET_SUCCEED = "delete_widget_succeed";                                            //小卡片删除成功

        //开关是否打开
        String WIFI_ON = "wifi_on";                                                                        //wifi打开
        /**
         * Wi-Fi state uses two separate names rather than one name with a parameter, so a switch
         * on the value needs both cases.
         */
        String WIFI_OFF = "wifi_off";                                                                      //wifi关闭

        String SET_AUTO_PERMISSION_WALL_PAPER_SUCCEED = "set_auto_permission_wall_paper_succeed";                                          //权限使用引导-动态壁纸权限-自动弹出dialog开启成功
        String SHOW_SOFTWARE_MANAGE_LIST = "show_software_manage_list"; //软件管理列表展示

        //退出应用动作的统计
        String QUIT_APP_ACTION = "quit_app_action";                                                        //退出动作
        /**
         * The exit-flow names share the quit_app_ prefix with action, trigger, show_ad and
         * show_page suffixes, so all four can be selected by that prefix.
         */
        String QUIT_APP_TRIGGER = "quit_app_trigger";                                                      //退出动作触发
        String QUIT_APP_SHOW_AD = "quit_app_show_ad";                                                        //退出动作广告展示
        String QUIT_APP_SHOW_PAGE = "quit_app_show_page";                                                  //退出动作页面展示

        /**
         * The A/B test result is split into a succeed name and a failed name, so adding both
         * counts gives the number of reported results.
         */
        String ABTEST_SUCCEED = "abtest_succeed";                                                          //AB测试成功
        String ABTEST_FAILED = "abtest_failed";                                                            //AB测试失败

    }
}
