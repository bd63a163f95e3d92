package sdk.umeng;

/**
 * Event IDs passed to EventBuilder.create. The string value is what gets reported, so renaming a
 * constant keeps the same event, but changing its value reports it under a different event ID.
 */
public interface ReportEventNames {

    /**
     * 显示 显示新闻卡片页
     */
    String showNewsCard  = "show_news_card";

    /**
     * 点击 点击新闻卡片页内容
     */
    String clickNewsCard = "click_news_card";

    /**
     * 打开 打开新闻详情页
     */
    String showNewsDetail = "show_news_detail";

    /**
     * 显示 显示聚合新闻页面
     */
    String showNewsFeeds = "show_news_feeds";

    /**
     * 点击 点击聚合新闻刷新
     */
    String clickResultFeedsRefresh = "click_result_feeds_refresh";

    /**
     * 点击 点击聚合feeds广告
     */
    String clickNewsFeedsAd = "click_news_feeds_ad";

    /**
     * 显示 显示聚合feeds广告
     */
    String showNewsFeedsAd = "show_news_feeds_ad";

    /**
     * 显示 显示锁屏feeds页
     */
    String showLockFeeds = "show_lock_feeds";

    /**
     * 发送 新闻请求事件
     */
    String requestNewsFeeds = "request_news_feeds";

    /**
     * 显示 显示退出弹窗
     */
    String showQuitPopup = "show_quit_popup";
    /**
     * 点击 退出弹窗确定退出按钮
     */
    String clickQuitPopupConfirmExit = "click_quit_popup_confirm_exit";
    /**
     * 点击 退出弹窗继续浏览按钮
     */
    String clickQuitPopupContinueBrowsing = "click_quit_popup_continue_browsing";

    /**
     * 信息 应用更新 info_app_upgrade
     */
    String infoAppUpgrade = "info_app_upgrade";

    String clickLockerAcc = "click_locker_acc";

    String clickHomeOrTaskOnSplash = "click_home_or_task_on_splash";
}
