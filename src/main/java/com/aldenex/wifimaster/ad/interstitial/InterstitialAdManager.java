/*
 * Gates, requests and shows interstitial ads for the main screen, and keeps a per-day show count
 * and the last show time in the "cleaner_cache" preference store. The constructor takes a
 * first-start snapshot and preloads an ad. canShowAd checks the enable switch, the daily cap, the
 * minimum interval and the pending flag, then requests an ad and shows it once it loads. The
 * listener callbacks clear the pending flag and record each show, and a close preloads the next
 * ad. loadInterstitialAd runs the same gates except the interval and pending checks, and only
 * preloads.
 */
package com.aldenex.wifimaster.ad.interstitial;

import android.app.Activity;

import ad.config.RemoteConfig;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ads.interstitial.InterstitialAdAdapter;
import app.ads.interstitial.ToInterstitialAd;
import sdk.umeng.EventBuilder;
import com.to.base.common.LogUtil;
import com.lib.common.utils.DateUtils;
import com.lib.common.utils.PrefStore;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.ve.widget.TabLayout;

public class InterstitialAdManager {

    private static final String TAG = "InterstitialAdManager";
    private final Activity mActivity;

    private final PrefStore phonePrefs;
    /**
     * Read once per instance, so an instance created on the very first entry blocks loading and
     * showing for its whole lifetime, even though the stored flag is already false.
     */
    private final boolean isFirstStart;
    /**
     * True from the moment canShowAd starts a request until the error, video error, show or close
     * callback clears it. While it is set, further canShowAd calls return false.
     */
    private boolean mAdPending;

    public InterstitialAdManager(Activity activity) {
        mActivity = activity;

        phonePrefs = PrefStore.open("cleaner_cache");
        // Defaults to true when the key is absent. The stored value is flipped right away, so only
        // the first construction ever sees true.
        isFirstStart = phonePrefs.getBooleanOr("sp_key_first_enter_main", true);
        if (isFirstStart) {
            phonePrefs.setBoolean("sp_key_first_enter_main", false);
        }

        // 加载插屏广告
        loadInterstitialAd(AppSaPage.WIFI_TAB);
    }

    /**
     * 是否展示插屏广告
     *
     */
    public boolean canShowAd(int tab) {

        LogUtil.d(TAG, "开关：" + RemoteConfig.isInterstitialAdEnabled(), "次数：" + RemoteConfig.getInterstitialAdDailyLimit(), "间隔：" + RemoteConfig.getInterstitialAdInterval());
        if (isFirstStart) {
            // app 首次进入主页，不展示广告
            LogUtil.d(TAG, "首次进入主页，不展示插屏广告");
            return false;
        }

        if (!RemoteConfig.isInterstitialAdEnabled()) {
            // 如果不允许弹出插屏广告
            LogUtil.d(TAG, "配置为关，不弹出插屏广告");
            return false;
        }

        // 判断今天弹出的广告次数是否达到
        int dailyShowTimes = checkDailyShowCount();
        // Calling checkDailyShowCount first matters because on a new day it resets the stored
        // count to 0 before the comparison.
        final int dailyShowLimit = RemoteConfig.getInterstitialAdDailyLimit();
        if (dailyShowTimes >= dailyShowLimit) {
            LogUtil.d(TAG, "插屏广告今天弹出已达到次数");
            return false;
        }

        long curTime = System.currentTimeMillis();
        long lastTime = getLastShowTime();
        long interval = curTime - lastTime;
        // The configured interval is treated as minutes. For example, 5 gives 300000 ms, so a show
        // 240000 ms ago still blocks a new one.
        long limit = RemoteConfig.getInterstitialAdInterval() * 60 * 1000;
        // An interval exactly equal to the limit also blocks, because the test is <=, not <.
        if (interval <= limit) {
            LogUtil.d(TAG, "插屏广告时间间隔未满足");
            return false;
        }

        if (mAdPending) {
            LogUtil.d(TAG, "插屏广告请求进行中");
            return false;
        }
        // Set before the asynchronous request so that a second call arriving before any callback
        // cannot start a duplicate request.
        mAdPending = true;

        LogUtil.d(TAG, "插屏广告通过所有条件判断");
        AppSaPage page = pageForTab(tab);

        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .withPlacementName(AdScene.INTERACTION_PICTURE_INTERNAL.getAdSceneId())
                .withPlacementKey(AdScene.INTERACTION_PICTURE_INTERNAL.getAdSceneDesc())
                .withScene("主动打开")
                .withExtra(page != null ? page.getPageTitle() : "")
                .build();

        // Goes through the listener variant so the ad can be shown on load and the show can be
        // counted.
        AdManager.getInstance().loadInterstitialAdWithListener(mActivity, adRequest, new InterstitialAdAdapter() {
            @Override
            public void onAdError(AdErrorInfo adErrorInfo, AdTraceInfo adTraceInfo) {
                super.onAdError(adErrorInfo, adTraceInfo);
                mAdPending = false;
                //广告获取失败
            }

            @Override
            public void onAdLoaded(ToInterstitialAd adView, AdTraceInfo adTraceInfo, boolean isPreload) {
                super.onAdLoaded(adView, adTraceInfo, isPreload);
                // Shows the ad immediately on load. This callback leaves mAdPending set, and a
                // later callback clears it.
                adView.show(mActivity);
                LogUtil.d(TAG, "加载插屏广告成功");
            }


            @Override
            public void onShow(AdTraceInfo adTraceInfo) {
                super.onShow(adTraceInfo);
                // Clears the pending flag and bumps the stored daily count and last show time
                // before the show event is reported.
                recordShow();
                // 上报展示
                reportShow(tab);
            }

            @Override
            public void onVideoStart(AdTraceInfo adTraceInfo) {
                super.onVideoStart(adTraceInfo);
            }

            @Override
            public void onVideoEnd(AdTraceInfo adTraceInfo) {
                super.onVideoEnd(adTraceInfo);
            }

            @Override
            public void onVideoError(AdTraceInfo adTraceInfo, AdErrorInfo adErrorInfo) {
                super.onVideoError(adTraceInfo, adErrorInfo);
                mAdPending = false;
            }

            @Override
            public void onClose(AdTraceInfo adTraceInfo) {
                super.onClose(adTraceInfo);
                // Clears the flag again in case the ad closed without onShow, then preloads a
                // replacement for the same tab's page.
                mAdPending = false;
                // 关闭后加载新的插屏广告
                loadInterstitialAd(pageForTab(tab));
            }

            @Override
            public void onClick(AdTraceInfo adTraceInfo) {
                super.onClick(adTraceInfo);
            }

            @Override
            public void onAdRequest(AdTraceInfo adTraceInfo) {
                super.onAdRequest(adTraceInfo);
            }

        });
        // True means a request was started, not that an ad was actually displayed.
        return true;

    }

    /**
     * Skips the interval and pending checks, so a preload can happen while a shown ad is still
     * within its interval.
     */
    public void loadInterstitialAd(AppSaPage page) {
        if (isFirstStart) {
            LogUtil.d(TAG, "首次进入主页，不加载插屏广告");
            return;
        }

        if (!RemoteConfig.isInterstitialAdEnabled()) {
            LogUtil.d(TAG, "配置为关，不加载插屏广告");
            return;
        }

        int dailyShowTimes = checkDailyShowCount();
        if (dailyShowTimes >= RemoteConfig.getInterstitialAdDailyLimit()) {
            LogUtil.d(TAG, "插屏广告今天弹出已达到次数，不加载插屏广告");
            return;
        }

        LogUtil.d(TAG, "开始加载插屏广告");
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .withPlacementName(AdScene.INTERACTION_PICTURE_INTERNAL.getAdSceneId())
                .withPlacementKey(AdScene.INTERACTION_PICTURE_INTERNAL.getAdSceneDesc())
                .withScene("主动打开")
                .withExtra(page != null ? page.getPageTitle() : "")
                .build();

        AdManager.getInstance().preloadInterstitialAd(mActivity, adRequest);
    }

    /**
     * Maps a tab index to its statistics page. An unknown index returns null, which callers turn
     * into an empty extra string.
     */
    private AppSaPage pageForTab(int tab) {
        if (TabLayout.wifiTabIndex == tab) return AppSaPage.WIFI_TAB;
        if (TabLayout.feedsTabIndex == tab) return AppSaPage.FEEDS_TAB;
        if (TabLayout.videoTabIndex == tab) return AppSaPage.VIDEO_TAB;
        if (TabLayout.mineTabIndex == tab) return AppSaPage.MINE_TAB;
        return null;
    }

    /**
     * 获取插屏广告今天已经弹出的次数
     */
    private int checkDailyShowCount() {

        final String currDateStr = DateUtils.today();

        final String lastDateStr = phonePrefs.getString("sp_key_interstitial_ad_today_str");

        // A missing stored date never matches, so the first check on a fresh install takes the
        // reset branch.
        boolean isSameDay = currDateStr.equalsIgnoreCase(lastDateStr);

        if (isSameDay) {
            return phonePrefs.getInt("sp_key_interstitial_ad_show_times");
        } else {
            // 如果是另外一天，则清零
            phonePrefs.setInt("sp_key_interstitial_ad_show_times", 0);
            // 记录今天的时间字符串
            phonePrefs.setString("sp_key_interstitial_ad_today_str", currDateStr);
            return 0;
        }
    }

    /**
     * Reports the raw tab index, not the page title, as the "from" parameter.
     */
    private void reportShow(int tab) {

        EventBuilder.create("insert_photo_ad_show")
                .putParam("from", String.valueOf(tab))
                .report();

    }

    // 记录展示插屏广告
    public void recordShow() {
        mAdPending = false;
        // 记录显示插屏广告时间
        phonePrefs.setLong("sp_key_interstitial_ad_show_time", System.currentTimeMillis());
        int showTimes = phonePrefs.getInt("sp_key_interstitial_ad_show_times");
        // Increments without checking the date. This relies on checkDailyShowCount having already
        // reset the count and date earlier in the same day's canShowAd call.
        phonePrefs.setInt("sp_key_interstitial_ad_show_times", ++showTimes);
    }

    // 获取插屏广告上次展示时间
    private long getLastShowTime() {

        return phonePrefs.getLong("sp_key_interstitial_ad_show_time");
    }
}
