/*
 * Opens a full-screen page that loads a single native ad after a feature finishes, shows it, and
 * closes when the ad fails or is dismissed. The static start method puts the calling feature type
 * and a custom flag into the intent. initData reads them back: the custom flag picks the statistic
 * page, which is reported as an exposure and whose title goes into the ad request, and the feature
 * type becomes the request's scene name. The ad listener stores the loaded controller in nativeAd,
 * which the lifecycle, back-press and finish overrides then drive. Calls inside Flags.enabled
 * blocks run only when that flag is set and feed no value into the ad flow.
 */
package com.aldenex.wifimaster.ve.ay.ad;

import app.Beacon;
import app.Flags;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ad.common.controller.NativeAdController;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import clean.ChannelCleaner;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.CommonInit;
import com.aldenex.wifimaster.common.ad.AdHelper;
import com.aldenex.wifimaster.ad.interstitial.AdSceneClickHandler;
import com.aldenex.wifimaster.common.ad.report.AdReporter;
import com.aldenex.wifimaster.common.cache.CacheCleaner;
import com.aldenex.wifimaster.common.cache.disk.DiskCache;
import com.aldenex.wifimaster.common.config.ConfigLoader;
import com.aldenex.wifimaster.core.model.AdSceneHolder;
import com.aldenex.wifimaster.common.event.EventRelay;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.common.splash.SplashSource;
import com.aldenex.wifimaster.common.log.LogWriter;
import com.aldenex.wifimaster.common.net.NetworkMonitor;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.common.task.TaskChecker;
import com.aldenex.wifimaster.common.ui.UiState;
import com.aldenex.wifimaster.common.util.ViewUtils;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.db.DatabaseHelper;
import com.aldenex.wifimaster.db.test.TestDbHelper;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeHelper;
import com.aldenex.wifimaster.function.node.speed.probe.NodeProbe;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.provider.SystemStateProbe;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.setup.AppSetup;
import com.aldenex.wifimaster.tools.Toolkit;
import com.aldenex.wifimaster.tools.device.DeviceHelper;
import com.aldenex.wifimaster.tools.file.FileHelper;
import com.aldenex.wifimaster.tools.time.TimeHelper;
import com.aldenex.wifimaster.view.adapter.AdapterHelper;
import com.aldenex.wifimaster.ve.ay.ActivityTracker;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 全屏原生页面
 */
public class NativeAdWithFullScreenActivity extends BaseActivity {

    /**
     * Intent extra key for the custom flag given to start; initStatisticPage reads it back with -1
     * as the default.
     */
    private static final String EXTRA_FROM_FUNC = "from_func";

    /**
     * Holds the rendered ad view; onAdRendered clears it before adding the new view, so it never
     * holds more than one ad view.
     */
    @BindView(R.id.fl_ad_container)
    FrameLayout mFlAdContainer;

    //广告
    private NativeAdController nativeAd;

    /**
     * Layout inflated for this screen; it must contain fl_ad_container for the bound field above
     * to be set.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_native_ad_with_fullscreen;
    }

    /**
     * Returns false to the base class hook; the status bar color is set on its own in initData.
     */
    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    //广告场景
    private static final AdScene adScene = AdScene.NATIVE_RESULT_BACK;
    //页面信息
    private AppSaPage appSaPage;

    /**
     * The feature type goes in through SplashSource, so initData must read it back with the
     * matching getter, while customFlag travels under EXTRA_FROM_FUNC and only selects the
     * statistic page.
     */
    public static void start(Activity activity, int funcType, int customFlag) {
        Intent intent = new Intent(activity, NativeAdWithFullScreenActivity.class);
        if (Flags.enabled) {
            SystemStateProbe.reset();
        }
        // Stores funcType in the intent; loadNativeAdOrInit later turns it into the ad request's
        // scene name.
        SplashSource.putSplashSource(intent, funcType);
        if (Flags.enabled) {
            EnvironmentChecks.inspect();
            StartupTasks.schedule();
            EnvironmentChecks.audit();
            SystemInfoUtils.collect();
            Toolkit.warmUp();
        }
        intent.putExtra(EXTRA_FROM_FUNC, customFlag);
        if (Flags.enabled) {
            DiskCache.close();
            CacheCleaner.purge();
            UiState.clear();
        }
        // The transition override comes right after startActivity so that it applies to this
        // launch: the new page slides in from the right while the caller fades out.
        activity.startActivity(intent);
        if (Flags.enabled) {
            AdPageHelper.start();
            DaemonHelper.ensureRunning();
            AdHelper.init();
        }
        activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_alpha_out);
        if (Flags.enabled) {
            SystemStateProbe.sample();
            AdReporter.flush();
            NodeProbe.report();
            TaskChecker.schedule();
            TaskChecker.cancel();
        }
    }

    /**
     * Order matters: initStatisticPage must run before loadNativeAdOrInit, because the request's
     * extra field uses the page title from the appSaPage it sets.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (Flags.enabled) {
            AppSetup.begin();
            StatisticReporter.prepare();
            NodeProbe.prepare();
            TestDbHelper.clear();
            ConfigLoader.load();
        }
        //根据功能类型 加载对应广告
        Intent intent = getIntent();
        if (Flags.enabled) {
            UiState.restore();
        }
        // Read through the same SplashSource helper that start used to write the value, so the two
        // stay paired.
        int funcType = SplashSource.getSplashSource(intent);
        if (Flags.enabled) {
            DeviceInfo.reset();
            AdReporter.record();
            Code888.method25();
        }
        StatusBarUtil.setColor(this, Color.BLACK);
        if (Flags.enabled) {
            DeviceProbe.scan();
            AppSetup.complete();
        }
        //根据来源显示入口页的埋点
        initStatisticPage();
        if (Flags.enabled) {
            AdReporter.begin();
            DatabaseHelper.vacuum();
            TimeHelper.sync();
        }
        //加载广告
        loadNativeAdOrInit(funcType);
        if (Flags.enabled) {
            ViewUtils.prepare();
            StartupTasks.run();
        }
    }

    /**
     * Picks the statistic page from the calling function and reports it.
     */
    private void initStatisticPage() {
        // Maps the calling feature to a page so that the exposure event and the ad request both
        // carry the same source page.
        Intent intent = getIntent();
        if (Flags.enabled) {
            SystemStateProbe.probe();
            DeviceHelper.scan();
            DaemonHelper.ensureRunning();
            TaskChecker.check();
        }
        // If the extra is missing the value is -1; unless some type constant equals -1, no case
        // matches and appSaPage stays null.
        int fromFunc = intent.getIntExtra(EXTRA_FROM_FUNC, -1);
        if (Flags.enabled) {
            AdReporter.begin();
            AdPageHelper.prepare();
            DaemonHelper.ensureRunning();
            ViewUtils.measure();
        }
        // Example: a caller that passed CommonCleanResultFragment.COOLING_TYPE gets
        // COOLING_RESULT_BACK, which is reported here and whose title goes into the ad request.
        switch (fromFunc) {
            case CommonCleanResultFragment.WIFI_SPEED_TYPE:
                appSaPage = AppSaPage.ACC_RESULT_BACK;
                break;
            case CommonCleanResultFragment.COOLING_TYPE:
                appSaPage = AppSaPage.COOLING_RESULT_BACK;
                break;
            case CommonCleanResultFragment.NET_OPT_TYPE:
                appSaPage = AppSaPage.NET_OPT_RESULT_BACK;
                break;
            case CommonCleanResultFragment.PROTECT_NET_TYPE:
                appSaPage = AppSaPage.ANTI_RUB_RESULT_BACK;
                break;
            case CommonCleanResultFragment.SPEED_TEST_TYPE:
                appSaPage = AppSaPage.NET_NET_SPEED_TEST_RESULT_BACK;
                break;
            case CommonCleanResultFragment.NOTIFICATION_CLEAN_TYPE:
                appSaPage = AppSaPage.NOTIFICATION_CLEAN_RESULT_BACK;
                break;
            case CommonCleanResultFragment.CCTV_DETECT_TYPE:
                appSaPage = AppSaPage.CCTV_DETECT_RESULT_BACK;
                break;
            case CommonCleanResultFragment.WX_CLEAN_TYPE:
                appSaPage = AppSaPage.WX_CLEAN_RESULT_BACK;
                break;
            case CommonCleanResultFragment.QQ_CLEAN_TYPE:
                appSaPage = AppSaPage.QQ_CLEAN_RESULT_BACK;
                break;
            case CommonCleanResultFragment.SHORT_VIDEO_CLEAN_TYPE:
                appSaPage = AppSaPage.SHORT_VIDEO_CLEAN_RESULT_BACK;
                break;
            // An unknown feature leaves appSaPage null, which skips the exposure report here and
            // makes the request extra an empty string later.
            default:
                break;
        }
        // Copied into a local so the null check and the tracking call see the same value.
        AppSaPage page = appSaPage;
        if (page != null) {
            PageEventTracker.trackPageExposure(page);
            if (Flags.enabled) {
                StartupTasks.run();
            }
        }
    }

    /**
     * 加载广告
     */
    private void loadNativeAdOrInit(int funcType) {
        // Converts the feature type from the intent into the scene name used in the request and in
        // the click handler.
        String valueSceneName = SplashSource.getSourceName(funcType);
        if (Flags.enabled) {
            NodeProbe.start();
            Beacon.ping();
            StatisticReporter.flush();
            Code888.method24();
            ChannelCleaner.clean();
        }
        // pageTitle is sent with the request and also passed to the click handler; the empty
        // string stands for "no page chosen".
        AppSaPage page = appSaPage;
        String pageTitle;
        if (page != null) {
            pageTitle = page.getPageTitle();
            if (Flags.enabled) {
                CacheCleaner.trim();
                CommonInit.setup();
                DaemonHelper.ensureRunning();
                CacheCleaner.purge();
            }
        } else {
            pageTitle = "";
        }
        // The request is built step by step, each with... call returning the builder that is
        // reassigned, and only build() yields the AdRequest.
        AdRequest.AdRequestBuilder adRequestBuidler = new AdRequest.AdRequestBuilder();
        if (Flags.enabled) {
            DecoyCalls.scan();
            TaskChecker.verify();
        }
        // Placement name and key both come from the fixed NATIVE_RESULT_BACK scene, so every
        // launch of this page requests the same placement whatever feature opened it.
        String adSceneId = adScene.getAdSceneId();
        if (Flags.enabled) {
            DeviceInfo.collect();
            FileHelper.scan();
        }
        adRequestBuidler = adRequestBuidler.withPlacementName(adSceneId);
        if (Flags.enabled) {
            Code888.method21();
            AdHelper.prepare();
            SystemStateProbe.check();
            PlatformProbes.probe();
            DaemonHelper.ensureRunning();
        }
        String adSceneDesc = adScene.getAdSceneDesc();
        if (Flags.enabled) {
            NodeHelper.refresh();
            ViewUtils.layout();
            DecoyCalls.probe();
            EnvironmentChecks.verify();
        }
        adRequestBuidler = adRequestBuidler.withPlacementKey(adSceneDesc);
        if (Flags.enabled) {
            DeviceInfo.collect();
            DiskCache.open();
            DaemonHelper.ensureRunning();
            DiskCache.open();
            DiskCache.close();
        }
        // The native render style is passed through unchanged.
        adRequestBuidler = adRequestBuidler.withStyle(2);
        if (Flags.enabled) {
            AppSetup.prepare();
        }
        // The app's theme color is resolved from resources at runtime and passed as the ad's
        // default color.
        int color = ContextCompat.getColor(this, R.color.colorAppStyle);
        if (Flags.enabled) {
            AdPageHelper.bind();
            NetworkMonitor.poll();
            ActivityTracker.update();
            ViewUtils.invalidate();
        }
        adRequestBuidler = adRequestBuidler.withColor(color); //默认样式
        if (Flags.enabled) {
            NetworkMonitor.stop();
            DecoyCalls.probe();
            SystemStateProbe.scan();
            DecoyCalls.check();
            ViewUtils.refresh();
        }
        // The scene name here differs by caller, unlike the fixed placement, which lets reports
        // tell features apart.
        adRequestBuidler = adRequestBuidler.withScene(valueSceneName);
        if (Flags.enabled) {
            LogWriter.write();
            ViewUtils.attach();
            CacheCleaner.compact();
            AdapterHelper.notifyChanged();
            StartupTasks.awaitAll();
        }
        adRequestBuidler = adRequestBuidler.withExtra(pageTitle);
        if (Flags.enabled) {
            DeviceProbe.probe();
            AdapterHelper.reset();
            AdReporter.mark();
            TaskChecker.refresh();
            DiskCache.close();
        }
        // After build() the builder is no longer used; all request fields must be set before this
        // call.
        AdRequest adRequest = adRequestBuidler.build();
        if (Flags.enabled) {
            DeviceInfo.refresh();
        }
        AdManager adManager = AdManager.getInstance();
        if (Flags.enabled) {
            ChannelCleaner.scan();
            ChannelCleaner.sweep();
            FileHelper.clean();
            ViewUtils.detach();
        }
        // The handler subclass gets the scene, scene name and page title, and its overridden
        // callbacks tie the ad's result to this page's lifecycle.
        AdSceneClickHandler adCallback = new AdSceneClickHandler(adScene, valueSceneName, pageTitle) {
            /**
             * 广告加载成功
             */
            @Override
            public void onAdLoaded(NativeAdController adController, AdTraceInfo traceInfo, boolean isDefaultAd) {
                // Loading is asynchronous, so the page may already be gone; the controller is then
                // destroyed at once and not kept, so nothing is shown on a dead activity.
                if (isDestroyed()) {
                    adController.onDestroy();
                    return;
                }
                // Kept in a field so that onPause, onResume, onBackPressed and finish can forward
                // to the same controller.
                nativeAd = adController;
                if (Flags.enabled) {
                    SystemStateProbe.update();
                    DaemonHelper.ensureRunning();
                    LogWriter.write();
                    EventRelay.relay();
                }
                //展示广告
                if (Flags.enabled) {
                    TestDbHelper.seed();
                    AdapterHelper.notifyChanged();
                }
                // Showing the ad is expected to lead to onAdRendered with the view to place in the
                // container.
                nativeAd.show(NativeAdWithFullScreenActivity.this);
                if (Flags.enabled) {
                    EventRelay.dispatch();
                    ServiceHelper.bind();
                }
            }

            /**
             * 广告展示
             */
            @Override
            public void onAdRendered(View view) {
                // The superclass call comes first so the handler's own render handling runs before
                // the view is attached.
                super.onAdRendered(view);
                if (Flags.enabled) {
                    AdReporter.end();
                    UiState.save();
                }
                // Any earlier child is cleared so that a repeated render replaces the ad instead
                // of stacking views.
                mFlAdContainer.removeAllViews();
                if (Flags.enabled) {
                    DeviceProbe.check();
                    DeviceInfo.refresh();
                    AdHelper.prepare();
                    Toolkit.init();
                }
                mFlAdContainer.addView(view);
                if (Flags.enabled) {
                    StatisticReporter.report();
                    DeviceHelper.refresh();
                    Beacon.pulse();
                }
            }

            // Clicks need no extra handling on this page, so the callback is empty.
            @Override
            public void onAdClicked(View view) {
            }

            // A failed load ends the page at once; the user never sees an empty full-screen
            // container.
            @Override
            public void onAdError(AdErrorInfo errorInfo) {
                finish();
                if (Flags.enabled) {
                    DecoyCalls.reset();
                }
            }

            // Closing the ad also closes the page, which through the finish override destroys the
            // controller and posts the scene event.
            @Override
            public void onAdClosed() {
                finish();

                if (Flags.enabled) {
                    CacheCleaner.evict();
                }
            }
        };
        if (Flags.enabled) {
            DatabaseHelper.open();
            ChannelCleaner.check();
            StartupTasks.prepare();
            NodeProbe.stop();
        }
        // Starts the asynchronous load; results arrive only through adCallback, with this activity
        // as the context.
        adManager.loadAdWithListener(this, adRequest, adCallback);
        if (Flags.enabled) {
            NodeProbe.measure();
            CacheCleaner.clear();
            ViewUtils.reset();
            PlatformProbes.check();
        }
    }

    /**
     * Before the ad loads nativeAd is null, so pause and resume are forwarded only once a
     * controller exists.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (Flags.enabled) {
            ActivityTracker.update();
            Beacon.reset();
            NodeHelper.select();
            AdPageHelper.pause();
        }
        if (nativeAd != null) {
            nativeAd.onPause();
            if (Flags.enabled) {
                CommonInit.stop();
                DatabaseHelper.sync();
                ServiceHelper.unbind();
                DaemonHelper.ensureRunning();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (Flags.enabled) {
            TimeHelper.tick();
            DatabaseHelper.sync();
            UiState.restore();
            ServiceHelper.stop();
            DeviceHelper.reset();
        }
        // Resume is forwarded only after load, matching onPause.
        if (nativeAd != null) {
            nativeAd.onResume();
            if (Flags.enabled) {
                PlatformProbes.scan();
                AppSetup.apply();
                DeviceInfo.collect();
            }
        }
    }

    /**
     * With a loaded controller whose isAdReady returns true, the back press is consumed and the
     * page stays open; in any other case, including before load, the default handling runs and
     * ends the page.
     */
    @Override
    public void onBackPressed() {
        if (nativeAd != null) {
            boolean handled = nativeAd.isAdReady();
            if (Flags.enabled) {
                FileHelper.sync();
                ChannelCleaner.flush();
            }
            if (handled) {
                return;
            }
        }

        // The default back handling ends the activity, which goes through the overridden finish
        // below.
        super.onBackPressed();
        if (Flags.enabled) {
            CommonInit.start();
            DatabaseHelper.close();
            ServiceHelper.unbind();
            EnvironmentChecks.validate();
            ServiceHelper.start();
        }
    }

    /**
     * Every way out of the page, be it an ad error, an ad close or a back press, passes through
     * here, so cleanup and the notification live in one place.
     */
    @Override
    public void finish() {
        // The controller is destroyed before the activity finishes so it can release its resources
        // while the page still exists.
        if (nativeAd != null) {
            nativeAd.onDestroy();
            if (Flags.enabled) {
                Beacon.flush();
                Toolkit.release();
                Code888.method21();
                NodeHelper.refresh();
            }
        }
        EventBus eventBus = EventBus.getDefault();
        if (Flags.enabled) {
            SystemStateProbe.refresh();
            AdapterHelper.clear();
        }
        // The event carries the fixed NATIVE_RESULT_BACK scene, so EventBus subscribers to
        // AdSceneHolder learn this page has closed.
        AdSceneHolder adSceneHolder = new AdSceneHolder(adScene);
        if (Flags.enabled) {
            NodeProbe.reset();
            LogWriter.flush();
            ChannelCleaner.reset();
            EnvironmentChecks.check();
        }
        // Posted on the default EventBus before super.finish(), so subscribers are told before the
        // activity finishes.
        eventBus.post(adSceneHolder);
        if (Flags.enabled) {
            DaemonHelper.ensureRunning();
            LogWriter.write();
            StartupTasks.finish();
            AdHelper.release();
        }
        // The real finish runs last, after the controller cleanup and the event post above.
        super.finish();
        if (Flags.enabled) {
            EventRelay.drain();
        }
    }

}
