/*
 * Hosts the app's main tabbed screen and connects it to the event bus, the ad loader and a
 * keep-alive helper. Setup runs in initData, which creates the keep-alive and interstitial
 * managers. onCreate then registers on the bus, parses the launch intent and preloads native ads
 * plus either the reward or the interstitial video. onNewIntent parses each later intent the same
 * way. The pager and tabs are built only when showWall is called back through the
 * WallpaperCallback interface. Posted bus events trigger ad preloads, feature routing by entry
 * key, guide dialogs and finishing; a back press may open an exit popup before the exit screen.
 */
package com.aldenex.wifimaster.ve.ay;

import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.activity.ExitSplashActivity;
import ad.common.data.activity.SplashFinishListener;
import ad.config.RemoteConfig;
import ad.config.RewardSwitch;
import ad.config.SwitchConfig;
import sdk.umeng.EventBuilder;
import sdk.base.wifi.WifiHolderHelper;
import app.accelerate.AccelerateActivity;
import app.accelerate.CoolingDetailActivity;
import app.accelerate.WifiOptimizeActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fanjun.keeplive.KeepLive;
import com.fanjun.keeplive.service.LiveWallPaper;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.BaseApplication;
import app.eventbus.EventBusHelper;
import app.eventbus.TaggedValue;
import com.to.base.common.MachineUtils;
import com.lib.common.utils.PrefStore;
import com.to.tosdk.quit.QuitPopupCallback;
import com.to.tosdk.quit.QuitPopupHelper;
import com.wifimanager.WifiControllerImpl;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.common.KeepAliveManager;
import com.aldenex.wifimaster.ad.interstitial.InterstitialAdManager;
import com.aldenex.wifimaster.common.splash.SplashSource;
import com.aldenex.wifimaster.core.model.AdSceneHolder;
import com.aldenex.wifimaster.core.model.ConfigStub;
import com.aldenex.wifimaster.core.model.NameHolder;
import com.aldenex.wifimaster.function.free.ServiceStatusHelper;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.service.OptNotificationService;
import com.aldenex.wifimaster.service.NotificationHelper;
import com.aldenex.wifimaster.ve.ay.exit.ExitActivity;
import com.aldenex.wifimaster.ve.dialog.FuncGuideDialog;
import com.aldenex.wifimaster.ve.dialog.PermissionDialog;
import com.aldenex.wifimaster.ve.fragment.MineToolsFragment;
import com.aldenex.wifimaster.ve.fragment.main.MainFragmentNavigator;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiExtraFunctionsFragment;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiMainFragment;
import com.aldenex.wifimaster.ve.widget.SwipeDisabledViewPager;
import com.aldenex.wifimaster.ve.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements KeepAliveManager.WallpaperCallback {
    /**
     * Intent boolean read once in initData and passed to KeepAliveManager; an intent without it
     * counts as false.
     */
    public static final String EXTRA_DISABLE_PAPER = "intent_key_disable_paper";
    /**
     * 6 h × 60 min × 60 s × 1000 ms = 21,600,000 ms, which fits in an int; it is the minimum gap
     * between two permission dialogs in onFunctionResult.
     */
    private static final int PERMISSION_GUIDE_INTERVAL_MS = 6 * 60 * 60 * 1000;
    @BindView(R.id.view_pager)
    SwipeDisabledViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_tab_bg)
    ImageView mIvTabBg;

    /**
     * Created in initData and consulted by the pager listener in showWall; the listener
     * null-checks it.
     */
    private InterstitialAdManager interstitialAdManager;
    private KeepAliveManager keepAliveManager;
    /**
     * Assigned only in showWall, when the activity attaches itself to the navigator singleton;
     * onDestroy detaches through getInstance() rather than this field.
     */
    private MainFragmentNavigator navigator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Binds the wifi service and reads the cached station data up front, before any fragment
        // needs them.
        WifiHolderHelper.getInstance().bindWifiService();
        WifiHolderHelper.getInstance().getStaCache();
        Intent intent = getIntent();
        boolean disableWallpaper = intent.getBooleanExtra(EXTRA_DISABLE_PAPER, false);
        // The keep-alive manager receives this activity as its WallpaperCallback, so startKeepLive
        // and showWall can be called back on it.
        keepAliveManager = new KeepAliveManager(this, disableWallpaper);
        interstitialAdManager = new InterstitialAdManager(this);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        int backStackEntryCount = fm.getBackStackEntryCount();
        // Fragments on the back stack are popped first, so the exit popup only appears once the
        // activity itself would be left.
        if (backStackEntryCount > 0) {
            super.onBackPressed();
            return;
        }
        SwitchConfig exitAdConfig = RemoteConfig.getExitAdConfig();
        // With no remote exit config, or with it disabled, the default back handling runs and no
        // popup is shown.
        if (exitAdConfig != null && exitAdConfig.enabled) {
            showExitDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before preloadAds and before any dialog lets the @Subscribe handlers below
        // receive events from this point on; onDestroy undoes it.
        EventBusHelper.register(this);

        Intent intent = getIntent();
        // parseIntent calls keepAliveManager.launchKeepAlive(), so keepAliveManager has to exist before
        // this call.
        parseIntent(intent);

        preloadAds();

        // The notification listener service is started only when the user has already granted
        // notification access.
        boolean enableListener = OptNotificationService.isNotificationListenerEnabled(this);
        if (enableListener) {
            Intent service = new Intent(this, OptNotificationService.class);
            startService(service);
        }

        PrefStore store = PrefStore.open("cleaner_cache");
        // Reads the settings switch with a default of true, so the resident notification is shown
        // unless the user turned it off.
        boolean notificationSwitch = store.getBooleanOr("sp_key_settings_notification_switch", true);
        if (notificationSwitch) {
            NotificationHelper.showNotification();
        }
    }

    private int parseIntent(Intent intent) {
        // Every call, including each one from onNewIntent, hands the splash source to the
        // wifi-extras feature launcher and relaunches keep-alive.
        int splashSource = SplashSource.getSplashSource(intent);
        WifiExtraFunctionsFragment.startFeature(this, splashSource);
        // Sources 1 to 5 and 10 each report the same click event; any other value, such as 7,
        // reports nothing.
        if (splashSource == 1
                || splashSource == 2
                || splashSource == 3
                || splashSource == 4
                || splashSource == 5 || splashSource == 10) {
            EventBuilder.create("resident_notification_click").report();
        }
        // keepAliveManager must already be set here. It is created in initData.
        keepAliveManager.launchKeepAlive();
        return splashSource;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNativeAdPreloadEvent(AdSceneHolder holder) {
        // Returns early for a null holder or a holder with no scene. preloadAds also calls this
        // method directly, not only through the bus.
        if (holder == null || holder.scene == null) return;
        AdManager.getInstance().preloadNativeAd(this, new AdRequest.AdRequestBuilder()
                .withPlacementName(holder.scene.getAdSceneId())
                .withPlacementKey(holder.scene.getAdSceneDesc())
                .withScene("主动打开")
                .withExtra(AppSaPage.WIFI_TAB.getPageTitle())
                .build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardAdPreloadEvent(TaggedValue msg) {
        // Every posted TaggedValue reaches all three TaggedValue handlers here, and each acts on
        // its own code: 269 here, 268 and 267 below.
        if (msg.getCode() == 269) {
            showRewardVideo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInteractionAdPreloadEvent(TaggedValue msg) {
        if (msg.getCode() == 268) {
            showInteractionVideo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishSelfEvent(ConfigStub selfEvent) {
        // Any ConfigStub posted on the bus finishes this activity, whatever its contents.
        finish();
    }

    /**
     * 接受功能引导事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunctionGuide(TaggedValue msg) {
        int code = msg.getCode();
        if (code != 267) return;
        // For code 267 the value must be a String, or the cast throws ClassCastException; a null
        // value reaches handleEntryKey and throws there.
        String data = (String) msg.getValue();
        handleEntryKey(data);
    }

    /**
     * 接受功能结果事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunctionResult(NameHolder holder) {
        // Skips dialogs when the activity is already finishing or destroyed, since they need a
        // live activity window.
        if (isFinishing() || isDestroyed()) return;
        if (!ServiceStatusHelper.isFeatureAvailable(this)) {
            // While the feature is unavailable, the guide dialog is shown directly and the stored
            // permission-guide time is left unchanged.
            FuncGuideDialog.show(this, holder.name);
            return;
        }
        PrefStore store = PrefStore.open("cleaner_cache");
        long lastGuideTime = store.getLong("sp_key_permission_guide_last_time");
        long now = System.currentTimeMillis();
        // Example: if the last dialog was seven hours ago, 25,200,000 > 21,600,000, so the
        // permission dialog shows and the time is reset; five hours ago gives 18,000,000 and the
        // guide dialog instead.
        if (now - lastGuideTime > PERMISSION_GUIDE_INTERVAL_MS) {
            // 间隔大于6小时
            PermissionDialog.show(this);
            long cur = System.currentTimeMillis();
            store.setLong("sp_key_permission_guide_last_time", cur);
        } else {
            // 间隔不超过6小时
            FuncGuideDialog.show(this, holder.name);
        }
    }

    /**
     * Wifi optimization starts only when location services are on; otherwise it posts TaggedValue
     * code 266, which none of this class's handlers act on.
     */
    public void onGranted() {
        WifiControllerImpl.getCurrentSsid(this);
        boolean locationEnabled = MachineUtils.isLocationEnabled(this);
        if (!locationEnabled) {
            EventBusHelper.post(new TaggedValue<>(266));
            return;
        }
        WifiOptimizeActivity.startWifiOptimize(this, 0, true);
    }

    /**
     * 处理点击的功能入口key
     */
    private void handleEntryKey(String data) {
        // Two steps: map the key to an index, then dispatch on it. An unknown key leaves -1, which
        // matches no case, so nothing opens. A null key throws NullPointerException, as any switch
        // on a null String does.
        int routeIndex = -1;
        switch (data) {
            case "key_main_entry_speedup":
                routeIndex = 0;
                break;
            case "key_main_entry_we_chat":
                routeIndex = 1;
                break;
            case "key_main_entry_qq":
                routeIndex = 2;
                break;
            case "key_main_entry_short_video":
                routeIndex = 3;
                break;
            case "key_main_entry_cooling":
                routeIndex = 4;
                break;
            case "key_main_entry_deep_clean":
                routeIndex = 5;
                break;
            case "key_entry_speed_test":
                routeIndex = 6;
                break;
            case "key_entry_wifi_anti_rub":
                routeIndex = 7;
                break;
        }
        switch (routeIndex) {
            case 0:
                AccelerateActivity.start(this, 0);
                break;
            case 1:
                // WeChat and QQ share one cleaner entry, which receives 1 or 2 to tell them apart.
                MineToolsFragment.openAppClean(this, 1);
                break;
            case 2:
                MineToolsFragment.openAppClean(this, 2);
                break;
            case 3:
                MineToolsFragment.openShortVideoClean(this);
                break;
            case 4:
                CoolingDetailActivity.launch(this, 0);
                break;
            case 5:
                DeepCleanActivity.startSelf(this);
                break;
            case 6:
                WifiSpeedTestActivity.launch(this, 0);
                break;
            case 7:
                WifiAntiRubNetActivity.startWithEntryType(this, 0);
                break;
        }
    }

    private void showRewardVideo() {
        boolean rewardAdEnabled = RewardSwitch.isRewardAdEnabled();
        // Reward and interstitial preloads exclude each other: this one runs only while the reward
        // switch is on, showInteractionVideo only while it is off.
        if (!rewardAdEnabled) return;
        AdManager.getInstance().preloadAd(this, new AdRequest.AdRequestBuilder()
                .withPlacementName(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId())
                .withPlacementKey(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc())
                .withScene("主动打开")
                .withExtra(AppSaPage.WIFI_TAB.getPageTitle())
                .build());
    }

    private void showInteractionVideo() {
        boolean rewardAdEnabled = RewardSwitch.isRewardAdEnabled();
        // Inverse of showRewardVideo: returns when reward ads are enabled, so only one of the two
        // video formats is ever preloaded.
        if (rewardAdEnabled) return;
        AdManager.getInstance().preloadInterstitialAd(this, new AdRequest.AdRequestBuilder()
                .withPlacementName(AdScene.INTERACTION_VIDEO_INTERNAL.getAdSceneId())
                .withPlacementKey(AdScene.INTERACTION_VIDEO_INTERNAL.getAdSceneDesc())
                .withScene("主动打开")
                .withExtra(AppSaPage.WIFI_TAB.getPageTitle())
                .build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBusHelper.unregister(this);
        MainFragmentNavigator.getInstance().detachActivity();
        // Null-checked because it is assigned only in initData.
        if (keepAliveManager != null) {
            keepAliveManager.release();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void selectFirstTab() {
        // Guarded so calling this before the view pager is bound does nothing instead of throwing.
        ViewPager viewPager = this.mViewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    // Overrides /////////////////////////////////////////////////////////////////////////////////
    @Override
    public void startKeepLive(com.fanjun.keeplive.KeepLiveCallback callback) {
        // Chooses the wallpaper image by whether the live wallpaper is already running, and passes
        // the application instance so the work is not tied to this activity.
        int wallpaperRes = LiveWallPaper.isRunning() ? R.drawable.img_wallpaper_top
                : R.drawable.img_wallpaper;
        KeepLive.startWork(BaseApplication.getInstance(), wallpaperRes, callback);
    }

    @Override
    public void showWall() {
        EventBuilder.create("show_main").report();
        // The navigator singleton gets a reference to this activity here; onDestroy detaches it
        // again.
        navigator = MainFragmentNavigator.getInstance();
        navigator.attachActivity(this);
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        mTabLayout.setupViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A zero offset means the pager has settled exactly on a page, so the ad check
                // runs once per settled position rather than on every scroll frame.
                if (positionOffset != 0) return;
                if (interstitialAdManager != null) {
                    interstitialAdManager.canShowAd(position);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager and the tab bar are both moved to the wifi tab index, so they show the same
        // tab.
        mViewPager.setCurrentItem(TabLayout.wifiTabIndex);
        mTabLayout.selectTab(TabLayout.wifiTabIndex);
        boolean showMineTab = RemoteConfig.isShowMineTab();
        // The tab bar and its background are hidden when the mine-tab flag is off;
        // MainPagerAdapter reads the same flag and then builds only the wifi page.
        mTabLayout.setVisibility(showMineTab ? View.VISIBLE : View.GONE);
        mIvTabBg.setVisibility(showMineTab ? View.VISIBLE : View.GONE);
    }

    private void preloadAds() {
        // 预加载原生退出广告数据
        showNativeExitAd();
        // 预加载插屏视频
        showInteractionVideo();
        // 预加载激励视频
        showRewardVideo();
        // Each native scene is preloaded by calling the bus handler directly with a holder, since
        // the scenes are fixed here rather than posted.
        AdSceneHolder nativeResultBackHolder = new AdSceneHolder(AdScene.NATIVE_RESULT_BACK);
        onNativeAdPreloadEvent(nativeResultBackHolder);
        AdSceneHolder nativeOutsideHolder = new AdSceneHolder(AdScene.NATIVE_OUTSIDE);
        onNativeAdPreloadEvent(nativeOutsideHolder);
        AdSceneHolder nativeInteractionFeedsHolder = new AdSceneHolder(AdScene.NATIVE_INTERNAL_FEEDS);
        onNativeAdPreloadEvent(nativeInteractionFeedsHolder);
        AdSceneHolder nativeExternalFeedsHolder = new AdSceneHolder(AdScene.NATIVE_EXTERNAL_FEEDS);
        onNativeAdPreloadEvent(nativeExternalFeedsHolder);
    }

    /**
     * 弹出退出确认弹窗
     */
    private void showExitDialog() {
        FragmentManager fm = getSupportFragmentManager();
        String adSceneId = AdScene.NATIVE_INTERNAL.getAdSceneId();
        // Cancel only records the click; confirm first starts the exit screen, then reports the
        // quit event, finishes this activity and records the click.
        QuitPopupCallback quitPopupCallback = new QuitPopupCallback() {
            @Override
            public void onCancel() {
                PageEventTracker.trackElementClick(AppSaPage.EXIT_DIALOG, "点击退出弹窗继续浏览");
            }

            @Override
            public void onConfirm() {
                exitApp();
                EventBuilder.create("quit_app_action").report();
                finish();
                PageEventTracker.trackElementClick(AppSaPage.EXIT_DIALOG, "点击退出弹窗确认退出");
            }
        };
        QuitPopupHelper.show(fm, adSceneId, quitPopupCallback);
        PageEventTracker.trackPageExposure(AppSaPage.EXIT_DIALOG);
    }

    private void exitApp() {
        SwitchConfig exitAdConfig = RemoteConfig.getExitAdConfig();
        // Reached only through the exit popup's confirm button, and that popup is opened only when
        // the exit config is present and enabled. Mode one opens ExitActivity, any other mode the
        // exit splash with an empty finish listener.
        boolean modeOne = exitAdConfig.isModeOne();
        if (modeOne) {
            ExitActivity.startSelf(this);
        } else {
            ExitSplashActivity.start(this, new SplashFinishListener() {
                @Override
                public void onFinished() {
                }
            });
        }
    }

    private void showNativeExitAd() {
        SwitchConfig exitAdConfig = RemoteConfig.getExitAdConfig();
        // The exit-ad native scene is preloaded only under the same condition that lets
        // onBackPressed show the exit popup.
        if (exitAdConfig != null && exitAdConfig.enabled) {
            // 预加载原生退出广告数据
            AdSceneHolder nativeExitAppHolder = new AdSceneHolder(AdScene.NATIVE_EXIT_APP);
            onNativeAdPreloadEvent(nativeExitAppHolder);
        }
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public MainPagerAdapter(Activity context, @NonNull FragmentManager fm) {
            // With this behavior, only the visible fragment reaches RESUMED; the others stay at
            // most STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            boolean showMineTab = RemoteConfig.isShowMineTab();
            // The wifi fragment is always page 0, and the mine tools page is added as page 1 only
            // when the remote flag allows it, so getCount returns 1 or 2.
            fragments.add(new WifiMainFragment());
            if (showMineTab) {
                fragments.add(new MineToolsFragment());
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
