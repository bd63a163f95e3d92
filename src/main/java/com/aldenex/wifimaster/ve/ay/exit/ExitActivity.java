/*
 * Shows an exit page that loads a native ad for the exit scene and, when that ad is closed or
 * fails to load, plays a Lottie exit animation and then finishes. startSelf opens the page with a
 * fade, initData starts the ad load and reports the page events, and the ad listener stores the
 * loaded controller in nativeAd. The pause, resume, back and destroy handlers then pass lifecycle
 * calls to that controller. finish schedules an install-open prompt 800 ms later. Statements
 * guarded by FeatureFlag.enabled run only while that flag is true, and no value from them is read
 * by the exit flow.
 */
package com.aldenex.wifimaster.ve.ay.exit;

import ad.AdSdkProbe;
import ad.FeatureFlag;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ad.common.install.InstallOpenController;
import app.ad.common.install.InstallOpenListener;
import app.ad.common.controller.NativeAdController;
import sdk.umeng.EventBuilder;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.hopemobi.ak.ProbeHelper;
import com.lib.common.base.BaseActivity;
import com.to.base.common.LogUtil;
import com.to.base.common.StatusBarUtils;
import com.to.base.common.ThreadUtils;
import com.to.base.common.ToastUtils;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.core.cleaner.CleanerProbe;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.ad.interstitial.AdSceneClickHandler;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.ay.ProbeCollector;

/**
 * Exit page: shows a native ad, then plays the exit animation and finishes.
 */
public class ExitActivity extends BaseActivity {
    /**
     * Holds the rendered ad view. onAdRendered empties it and adds the new view, and
     * playExitAnimation hides it before the animation starts.
     */
    @BindView(R.id.fl_ad_container)
    FrameLayout mFlAdContainer;
    /**
     * Animation whose natural end is the only place in this class that finishes the page on the
     * exit path.
     */
    @BindView(R.id.lottie_animation)
    LottieAnimationView mAnimationView;
    /**
     * Stays null until an ad loads while the activity is still alive. Every lifecycle handler
     * checks it for null before use, so a failed or late load never reaches them.
     */
    private NativeAdController nativeAd;

    /**
     * Launches the exit page from the calling activity, applies a fade to that launch, and shows
     * an "Exiting..." toast on the caller's side.
     */
    public static void startSelf(Activity context) {
        Intent intent = new Intent(context, ExitActivity.class);
        if (FeatureFlag.enabled) com.aldenex.wifimaster.db.DeviceProbe.openDb();
        context.startActivity(intent);
        if (FeatureFlag.enabled) AdSdkProbe.pingSdk();
        // Must come after startActivity on the same activity, so that the fade applies to this
        // launch rather than to a later one.
        context.overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.module.stat.event.EventProbe.queueEvent();
            com.aldenex.wifimaster.module.stat.StatProbe.readStats();
        }
        ToastUtils.show("正在退出...");
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.function.daemon.DaemonProbe.checkDaemon();
            com.aldenex.wifimaster.provider.SystemStateProbe.syncState();
            com.aldenex.wifimaster.core.file.FileProbe.trimFiles();
            com.aldenex.wifimaster.function.statistic.SystemProbe.resetStats();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.pingNetwork();
        }
    }

    /**
     * Builds the ad request one step at a time, with each withX call returning the builder used by
     * the next. The placement name is the scene id, the key is the scene description, then come
     * style 2, the app colour, a scene label and the page title as extra. The request is loaded
     * with a listener that drives the rest of the page.
     */
    private void initAd() {
        String adPositionTitle = AppSaPage.EXIT_APP.getPageTitle();
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.common.CommonProbe.checkLocale();
            com.aldenex.wifimaster.module.ModuleProbe.refresh();
            com.aldenex.wifimaster.module.ad.AdProbe.syncConfig();
            com.aldenex.wifimaster.module.ad.AdProbe.clearCache();
        }
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.module.ModuleProbe.prepare();
            PlatformProbe.scanPlatform();
            com.aldenex.wifimaster.module.ModuleProbe.prepare();
        }
        String adSceneId = AdScene.NATIVE_EXIT_APP.getAdSceneId();
        if (FeatureFlag.enabled) {
            ExitProbe.prepareExit();
            AdSdkProbe.checkSdk();
            com.aldenex.wifimaster.function.statistic.SystemProbe.collectStats();
            com.aldenex.wifimaster.module.stat.event.EventProbe.checkEvent();
        }
        AdRequest.AdRequestBuilder withPlacementName = builder.withPlacementName(adSceneId);
        if (FeatureFlag.enabled) {
            ScanProbes.scanApks();
            com.aldenex.wifimaster.module.stat.event.EventProbe.checkEvent();
            com.aldenex.wifimaster.module.cache.CacheProbe.trimCache();
        }
        String adSceneDesc = AdScene.NATIVE_EXIT_APP.getAdSceneDesc();
        if (FeatureFlag.enabled) {
            com.hopenebula.status.ObfProbe.touch();
            AdapterProbe.checkResource();
            com.aldenex.wifimaster.module.config.ConfigProbe.readConfig();
            com.aldenex.wifimaster.function.node.SystemProbe.hashThreadResource();
            com.aldenex.wifimaster.constant.ConstantProbe.readFlags();
        }
        AdRequest.AdRequestBuilder withPlacementKey = withPlacementName.withPlacementKey(adSceneDesc);
        if (FeatureFlag.enabled) {
            clean.CleanProbe.scanJunk();
            com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.refreshFeeds();
            CleanerProbe.scanCleaner();
            com.aldenex.wifimaster.function.statistic.SystemProbe.flushStats();
        }
        // The style value 2 is passed unchanged to the builder.
        AdRequest.AdRequestBuilder withStyle = withPlacementKey.withStyle(2);
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.core.file.FileProbe.listFiles();
            com.aldenex.wifimaster.core.config.ConfigHelper.parse();
            com.aldenex.wifimaster.core.file.FileProbe.sizeFiles();
            com.hopenebula.status.ObfProbe.verify();
            com.aldenex.wifimaster.module.stat.StatProbe.countStats();
        }
        // ContextCompat resolves the colour resource to its packed ARGB int, which is the form
        // withColor receives.
        int color = ContextCompat.getColor(this, R.color.colorAppStyle);
        if (FeatureFlag.enabled) com.aldenex.wifimaster.provider.SystemStateProbe.queryState();
        AdRequest.AdRequestBuilder withColor = withStyle.withColor(color);
        if (FeatureFlag.enabled) {
            clean.CleanProbe.sizeJunk();
            ProbeCollector.collect();
            com.aldenex.wifimaster.module.config.ConfigProbe.loadDefaults();
            com.aldenex.wifimaster.module.task.TaskProbe.runTasks();
        }
        // The same scene label is passed to the click handler below, so the request and the click
        // reporting carry matching values.
        AdRequest.AdRequestBuilder withScene = withColor.withScene("主动打开");
        if (FeatureFlag.enabled) com.aldenex.wifimaster.module.ad.AdProbe.loadConfig();
        AdRequest.AdRequestBuilder withExtra = withScene.withExtra(adPositionTitle);
        if (FeatureFlag.enabled) {
            com.hopenebula.status.ObfProbe.shuffle();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.checkRuntimeInfo();
            com.aldenex.wifimaster.common.CommonProbe.initClassProbe();
            com.aldenex.wifimaster.module.ad.AdProbe.syncConfig();
        }
        AdRequest adRequest = withExtra.build();
        if (FeatureFlag.enabled) {
            com.hopenebula.status.ObfProbe.verify();
            DeviceProbe.readDevice();
            com.aldenex.wifimaster.provider.SystemStateProbe.readState();
            SystemInfoProbe.readInfo();
        }
        AdManager adManager = AdManager.getInstance();
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.constant.ConstantProbe.checkFlags();
            com.aldenex.wifimaster.module.stat.event.EventProbe.queueEvent();
            com.aldenex.wifimaster.core.file.FileProbe.hashFiles();
            com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.loadFeeds();
        }
        // Built with the same scene, label and page title as the request, so click events from the
        // base handler are tagged like the request.
        AdSceneClickHandler adListener = new AdSceneClickHandler(AdScene.NATIVE_EXIT_APP, "主动打开", adPositionTitle) {
            @Override
            public void onAdLoaded(NativeAdController controller, AdTraceInfo adTraceInfo, boolean cache) {
                // The load can finish after the page is gone. onDestroy has already run by then
                // and never saw this controller, so it is released here instead of being stored.
                if (isDestroyed()) {
                    controller.onDestroy();
                    return;
                }
                // Stored before show so that back handling, pause, resume and destroy can all
                // reach the live ad.
                nativeAd = controller;
                if (FeatureFlag.enabled) ProbeCollector.sample();
                NativeAdController loadedAd = nativeAd;
                if (FeatureFlag.enabled) {
                    com.aldenex.wifimaster.function.statistic.SystemProbe.mergeStats();
                    com.aldenex.wifimaster.ve.ay.ad.AdPageProbe.checkPage();
                }
                // Shows the ad with this activity as host. Its rendered view arrives later through
                // onAdRendered.
                loadedAd.show(ExitActivity.this);
                if (FeatureFlag.enabled) {
                    com.aldenex.wifimaster.core.config.ConfigHelper.read();
                    AdSdkProbe.initSdk();
                    com.aldenex.wifimaster.module.ad.interstitial.InterstitialProbe.checkReady();
                    com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.sortFeeds();
                }
            }

            @Override
            public void onAdError(AdErrorInfo adErrorInfo) {
                // A failed load goes straight to the exit animation, so the page never sits empty
                // waiting for an ad.
                exitWithAnimation(ExitActivity.this);
                if (FeatureFlag.enabled) {
                    ProbeHelper.probeMemory();
                    com.aldenex.wifimaster.module.cache.CacheProbe.writeCache();
                    com.aldenex.wifimaster.service.ServiceHelper.stopTasks();
                }
            }

            @Override
            public void onAdRendered(View view) {
                // The base handler's work for a rendered view runs before this page changes the
                // layout.
                super.onAdRendered(view);
                if (FeatureFlag.enabled) {
                    DeviceProbe.checkDevice();
                    com.aldenex.wifimaster.module.ad.interstitial.InterstitialProbe.preload();
                    CleanerProbe.checkCleaner();
                    com.aldenex.wifimaster.module.stat.event.EventProbe.checkEvent();
                    com.aldenex.wifimaster.service.ServiceHelper.startTasks();
                }
                // The ad layout may not contain a dislike button. The null check below skips the
                // margin change in that case.
                View dislike = view.findViewById(R.id.btn_dislike);
                if (FeatureFlag.enabled) {
                    com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.checkFeeds();
                    com.aldenex.wifimaster.module.ad.AdProbe.syncConfig();
                    SystemInfoProbe.checkInfo();
                    com.aldenex.wifimaster.provider.SystemStateProbe.scanPackages();
                    com.hopenebula.status.ObfProbe.rotate();
                }
                if (dislike != null) {
                    ViewGroup.LayoutParams lp = dislike.getLayoutParams();
                    if (FeatureFlag.enabled) {
                        DeviceProbe.hashDevice();
                        com.aldenex.wifimaster.module.task.TaskProbe.checkTasks();
                        com.aldenex.wifimaster.core.file.FileProbe.checkFiles();
                        com.aldenex.wifimaster.function.statistic.SystemProbe.countEvents();
                    }
                    // Assumes the button's parent supplies margin layout params. If it does not,
                    // this cast throws.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
                    int statusBarHeight = StatusBarUtils.getStatusBarHeight(ExitActivity.this);
                    if (FeatureFlag.enabled) com.aldenex.wifimaster.module.ad.AdProbe.loadConfig();
                    // Pushes the button below the status bar. For example, a 24 px status bar
                    // gives a 24 px top margin.
                    params.topMargin = statusBarHeight;
                    // Setting the params again makes the view apply the changed margin.
                    dislike.setLayoutParams(params);
                    if (FeatureFlag.enabled) {
                        CleanerProbe.resetCleaner();
                        com.aldenex.wifimaster.db.test.SystemProbe.openTestDb();
                        AdapterProbe.checkCompilerState();
                        DeviceProbe.listDevices();
                    }
                }
                // Clearing the container before adding keeps exactly one ad view in it if
                // rendering happens more than once.
                mFlAdContainer.removeAllViews();
                if (FeatureFlag.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.scanNetwork();
                mFlAdContainer.addView(view);
                if (FeatureFlag.enabled) {
                    ScanProbes.listApks();
                    com.aldenex.wifimaster.core.CoreProbe.loadCore();
                    com.aldenex.wifimaster.constant.ConstantProbe.mapFlags();
                    com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.countFeeds();
                }
                // Reported only after the ad view is in the container, so the event marks an ad
                // that was actually placed.
                EventBuilder event = EventBuilder.create("quit_app_show_ad");
                if (FeatureFlag.enabled) {
                    com.aldenex.wifimaster.constant.ConstantProbe.countFlags();
                    SystemInfoProbe.hashInfo();
                    com.aldenex.wifimaster.module.cache.CacheProbe.readCache();
                    com.aldenex.wifimaster.common.CommonProbe.collectIdentity();
                }
                event.report();
                if (FeatureFlag.enabled) {
                    com.aldenex.wifimaster.function.statistic.SystemProbe.trimStats();
                    SystemInfoProbe.loadInfo();
                    com.aldenex.wifimaster.db.test.SystemProbe.readTestDb();
                }
            }

            @Override
            public void onAdClicked(View view) {
            }

            // Closing the ad ends the page the same way a failed load does.
            @Override
            public void onAdClosed() {
                exitWithAnimation(ExitActivity.this);
                if (FeatureFlag.enabled) com.aldenex.wifimaster.module.ad.AdProbe.loadConfig();
            }
        };
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.module.stat.event.EventProbe.queueEvent();
            clean.CleanProbe.listJunk();
        }
        // Passes this activity as context. Results come back only through the listener's
        // callbacks.
        adManager.loadAdWithListener(this, adRequest, adListener);
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.service.ServiceHelper.checkTasks();
            com.aldenex.wifimaster.function.daemon.DaemonProbe.checkDaemon();
        }
    }

    /**
     * Hides the ad container, attaches a listener that finishes the page at the end of the
     * animation, starts the animation and reports quit_app_trigger. onAnimationCancel is empty, so
     * only a natural end finishes the page.
     */
    private void playExitAnimation() {
        mFlAdContainer.setVisibility(View.GONE);
        if (FeatureFlag.enabled) {
            clean.CleanProbe.markJunk();
            com.aldenex.wifimaster.module.net.NetProbe.pingHost();
            com.aldenex.wifimaster.service.ServiceHelper.bindService();
            com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.checkFeeds();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readRuntimeInfo();
        }
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The overridden finish below runs from here, which also schedules the
                // install-open prompt.
                ExitActivity.this.finish();
                if (FeatureFlag.enabled) {
                    com.aldenex.wifimaster.core.file.FileProbe.sortFiles();
                    SystemInfoProbe.clearInfo();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.checkNetwork();
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.readLocale();
                    com.aldenex.wifimaster.core.CoreProbe.checkCore();
                }
                // Called after finish so that the fade replaces the default close transition.
                overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
                if (FeatureFlag.enabled) {
                    ScanProbes.checkApks();
                    com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.trimFeeds();
                    com.aldenex.wifimaster.module.net.NetProbe.checkLink();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        };
        if (FeatureFlag.enabled) AdapterProbe.randomize();
        // The listener is attached before playAnimation is called, so it is already in place
        // for anything that call sets off.
        mAnimationView.addAnimatorListener(listener);
        if (FeatureFlag.enabled) PlatformProbe.checkVersion();
        // The quit_app_trigger report below happens right after the start call, before the
        // animation ends.
        mAnimationView.playAnimation();
        if (FeatureFlag.enabled) clean.CleanProbe.checkJunk();
        EventBuilder event = EventBuilder.create("quit_app_trigger");
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.function.statistic.SystemProbe.sampleStats();
            com.aldenex.wifimaster.db.DeviceProbe.checkDb();
            com.aldenex.wifimaster.module.cache.CacheProbe.checkCache();
        }
        event.report();
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.module.task.TaskProbe.checkTasks();
            com.aldenex.wifimaster.module.ad.interstitial.InterstitialProbe.init();
            com.aldenex.wifimaster.module.push.PushProbe.registerPush();
        }
    }

    /**
     * Static entry point that the anonymous ad listener uses to reach the private
     * playExitAnimation on a given page.
     */
    static void exitWithAnimation(ExitActivity activity) {
        activity.playExitAnimation();
        if (FeatureFlag.enabled) {
            ExitProbe.checkExit();
            com.aldenex.wifimaster.db.test.SystemProbe.closeTestDb();
            com.aldenex.wifimaster.constant.ConstantProbe.loadFlags();
            ExitProbe.resetExit();
        }
    }

    /**
     * Layout that provides the ad container and animation view bound to the fields above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit;
    }

    /**
     * Starts the ad load first, then reports quit_app_show_page and the exit page's exposure.
     * Neither event waits for the ad result.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.core.file.FileProbe.touchFiles();
            com.aldenex.wifimaster.module.config.ConfigProbe.checkConfig();
            com.aldenex.wifimaster.core.file.FileProbe.countFiles();
            com.hopenebula.status.ObfProbe.pad();
        }
        initAd();
        if (FeatureFlag.enabled) {
            ExitProbe.initExit();
            AdapterProbe.refreshItems();
            com.aldenex.wifimaster.db.test.SystemProbe.checkTestDb();
        }
        EventBuilder event = EventBuilder.create("quit_app_show_page");
        if (FeatureFlag.enabled) {
            ProbeCollector.sample();
            ProbeHelper.probeLocaleCalendarLock();
            com.aldenex.wifimaster.provider.SystemStateProbe.compareState();
        }
        event.report();
        if (FeatureFlag.enabled) {
            ProbeHelper.compareCalendarAndFormat();
            com.aldenex.wifimaster.module.ad.interstitial.InterstitialProbe.reset();
        }
        // Exposure is tracked under the same page whose title the ad request used as its extra.
        PageEventTracker.trackPageExposure(AppSaPage.EXIT_APP);
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.provider.SystemStateProbe.updateState();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.resetNetwork();
            com.aldenex.wifimaster.module.stat.StatProbe.syncStats();
            com.aldenex.wifimaster.module.ModuleProbe.refresh();
            com.aldenex.wifimaster.function.daemon.DaemonProbe.checkDaemon();
        }
    }

    /**
     * Finishes the page, then posts a task that shows the install-open prompt. The task touches no
     * view of this page, so it can run after the page is gone.
     */
    @Override
    public void finish() {
        super.finish();
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.module.ModuleProbe.refresh();
            com.aldenex.wifimaster.module.cache.CacheProbe.trimCache();
            com.hopenebula.status.ObfProbe.mix();
            CleanerProbe.stopCleaner();
            AdapterProbe.bindItems();
        }
        // Shortly after closing, hand over to the install-open prompt.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The listener ignores clicks and only logs the open type once the dialog
                // finishes.
                InstallOpenListener listener = new InstallOpenListener() {
                    @Override
                    public void onDialogClicked(int openType) {
                    }

                    @Override
                    public void onDialogFinished(int openType) {
                        // A one-element array holds the open type so it can be passed to LogUtil
                        // as its argument list.
                        Object[] args = new Object[1];
                        if (FeatureFlag.enabled) {
                            com.aldenex.wifimaster.core.CoreProbe.syncCore();
                            com.hopenebula.status.ObfProbe.verify();
                            com.aldenex.wifimaster.service.ServiceHelper.unbindService();
                        }
                        // The int open type is boxed into the array slot.
                        args[0] = openType;
                        LogUtil.log("ToAdInstallOpenController", args);
                        if (FeatureFlag.enabled) {
                            com.aldenex.wifimaster.service.ServiceHelper.pingService();
                            com.aldenex.wifimaster.module.ad.AdProbe.clearCache();
                            com.aldenex.wifimaster.provider.SystemStateProbe.notifyState();
                            com.aldenex.wifimaster.core.config.ConfigHelper.merge();
                        }
                    }
                };
                if (FeatureFlag.enabled) {
                    com.aldenex.wifimaster.module.ad.AdProbe.syncConfig();
                    com.aldenex.wifimaster.module.ModuleProbe.prepare();
                    com.aldenex.wifimaster.function.statistic.SystemProbe.flushStats();
                    clean.CleanProbe.sortJunk();
                    com.aldenex.wifimaster.module.ui.UiProbe.measureUi();
                }
                // The controller decides for itself whether the prompt is shown, and it reports
                // back through the listener above.
                InstallOpenController.showIfAllowed(listener);
                if (FeatureFlag.enabled) {
                    com.aldenex.wifimaster.ve.ay.ad.AdPageProbe.loadPage();
                    com.aldenex.wifimaster.module.cache.CacheProbe.evictCache();
                    com.aldenex.wifimaster.function.node.SystemProbe.printCheckState();
                    com.aldenex.wifimaster.provider.SystemStateProbe.checkState();
                    com.aldenex.wifimaster.core.CoreProbe.resetCore();
                }
            }
        };
        if (FeatureFlag.enabled) com.aldenex.wifimaster.module.ad.interstitial.InterstitialProbe.reset();
        // Delays the prompt by 800 ms, so it comes up about 0.8 s after the page starts closing
        // and its close fade has had time to play.
        ThreadUtils.postDelayed(runnable, 800L);
        if (FeatureFlag.enabled) {
            DeviceProbe.syncDevice();
            com.aldenex.wifimaster.service.ServiceHelper.resetService();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the animation view's listeners. The null check covers a view that was never
        // bound.
        super.onDestroy();
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.module.stat.event.EventProbe.checkEvent();
            clean.CleanProbe.clearJunk();
            com.aldenex.wifimaster.module.stat.event.EventProbe.queueEvent();
            ProbeCollector.flush();
        }
        // Removing the listeners keeps a late animation end from calling finish on a destroyed
        // page.
        if (mAnimationView != null) {
            mAnimationView.removeAllAnimatorListeners();
            if (FeatureFlag.enabled) {
                com.aldenex.wifimaster.module.ad.AdProbe.clearCache();
                com.aldenex.wifimaster.core.config.ConfigHelper.read();
                ProbeCollector.reset();
                com.aldenex.wifimaster.module.config.ConfigProbe.applyConfig();
            }
        }
        // Releases the ad only if one was stored, meaning it loaded while the page was alive. A
        // late load is released in onAdLoaded instead.
        if (nativeAd != null) {
            nativeAd.onDestroy();
            if (FeatureFlag.enabled) {
                com.aldenex.wifimaster.common.CommonProbe.probeSdkInt();
                PlatformProbe.readBuild();
            }
        }
    }

    /**
     * While a loaded ad reports itself ready, back is swallowed and the page stays. Otherwise the
     * default handling runs, which closes the page without the exit animation but still goes
     * through the finish override.
     */
    @Override
    public void onBackPressed() {
        if (nativeAd != null) {
            boolean consumed = nativeAd.isAdReady();
            if (FeatureFlag.enabled) {
                ProbeHelper.probeSocketCalendar();
                com.aldenex.wifimaster.core.file.FileProbe.readFiles();
                com.aldenex.wifimaster.module.ModuleProbe.prepare();
                CleanerProbe.pauseCleaner();
            }
            // The value comes from isAdReady, so a true result means back was consumed.
            if (consumed) {
                return;
            }
        }
        super.onBackPressed();
        if (FeatureFlag.enabled) {
            com.aldenex.wifimaster.function.node.SystemProbe.checkNodes();
            com.aldenex.wifimaster.function.node.SystemProbe.pingNodes();
            AdapterProbe.randomize();
            ProbeHelper.probeEnvStaticClassLoader();
            com.hopenebula.status.ObfProbe.seal();
        }
    }

    /**
     * Passes pause on to the ad controller only when one was stored.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (FeatureFlag.enabled) {
            ScanProbes.setEnvironmentReady();
            ProbeCollector.pause();
            com.hopenebula.status.ObfProbe.fold();
        }
        if (nativeAd != null) {
            nativeAd.onPause();
            if (FeatureFlag.enabled) com.aldenex.wifimaster.module.stat.event.EventProbe.queueEvent();
        }
    }

    /**
     * Passes resume on to the ad controller only when one was stored, matching onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (FeatureFlag.enabled) com.aldenex.wifimaster.provider.SystemStateProbe.clearState();
        if (nativeAd != null) {
            nativeAd.onResume();
            if (FeatureFlag.enabled) {
                ScanProbes.hashApks();
                DeviceProbe.resetDevice();
                com.aldenex.wifimaster.common.CommonProbe.checkState();
            }
        }
    }
}
