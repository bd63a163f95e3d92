/*
 * Loads one video ad per request and relays its lifecycle to a FlowController. startWith picks the
 * path from RewardSwitch: a reward video loaded with rescueAdRequest through an AppStartupFlow
 * adapter, or otherwise an interstitial loaded with adRequest through a NativeAdLoader adapter.
 * Both anonymous adapters map SDK events onto the same listener methods, reading the shared
 * adListener field each time an event arrives. The loading flag blocks a second startWith until
 * the current load ends in onAdLoaded or onAdError, and release() detaches the listener without
 * touching that flag.
 */
package com.aldenex.wifimaster.ad.video.loader;

import android.app.Activity;

import ad.config.RewardSwitch;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ads.interstitial.InterstitialAdAdapter;
import app.ads.interstitial.ToInterstitialAd;
import app.ads.rewardvideo.RewardVideoAdWrapper;
import app.ads.rewardvideo.RewardVideoEventAdapter;
import com.hopemobi.ak.Code888;
import com.to.base.common.LogUtil;
import com.aldenex.wifimaster.ad.interstitial.AppStartupFlow;
import com.aldenex.wifimaster.ad.interstitial.NativeAdLoader;

/**
 * 视频广告加载器
 * 根据激励广告开关选择激励视频或插屏方式加载广告
 */
public class VideoAdLoader implements FlowStep {
    /**
     * Log tag used by startWith when it turns down a request. The callbacks log under the separate
     * tag "test_video".
     */
    public static final String TAG = "VideoAdLoader";
    
    /**
     * 视频广告加载状态标志
     * Prevent repeated loading
     */
    private boolean loading = false;
    
    /**
     * 广告结果监听器
     * Ad result listener
     */
    private FlowController adListener;

    /**
     * Factory for a fresh loader with loading false and no listener. Each instance keeps its own
     * flag, so two instances can load at the same time.
     */
    public static VideoAdLoader newInstance() {
        VideoAdLoader instance = new VideoAdLoader();
        if (adsdk.FeatureFlags.enabled) {
            com.aldenex.wifimaster.DeviceProbe.inspectPackages();
            com.hopenebula.status.PlatformProbes.querySocketOptions();
        }
        return instance;
    }
    
    /**
     * Synchronized, so two startWith calls on one instance cannot both pass the loading check
     * before either sets the flag. The callbacks and release() are not synchronized and write the
     * fields directly.
     */
    @Override
    public synchronized void startWith(Activity activity, AdRequest adRequest, AdRequest rescueAdRequest, FlowController adListener) {
        // 同步操作，防止视频广告重复加载
        if (loading) {
            // A refused call keeps the earlier listener. For example, with call A loading, call B
            // returns here, B's adListener is never stored, and A's load result still goes to A's
            // listener.
            LogUtil.log(TAG, "视频广告正在加载，不重复加载");
            if (adsdk.FeatureFlags.enabled) {
                clean.ChannelCleaner.clearCache();
                com.hopenebula.status.PlatformProbes.checkCalendarAndThread();
                com.aldenex.wifimaster.DeviceProbe.logState();
            }
            // Until one of the two clearing events fires, every later startWith on this instance
            // ends at this return.
            return;
        }
        
        // Store the listener before starting the load so the callbacks below can find it. A later
        // release() can set it to null, and every callback checks for null before forwarding.
        this.adListener = adListener;
        // Within this class, loading is set back to false only in onAdLoaded and onAdError on
        // the reward path, and in onAdLoaded and onAdError on the interstitial path. No other
        // event here clears it.
        loading = true;
        
        // 检测激励广告开关，决定使用哪种广告策略
        boolean isRewardAdEnabled = RewardSwitch.isRewardAdEnabled();
        
        if (adsdk.FeatureFlags.enabled) {
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
            com.aldenex.wifimaster.DeviceProbe.inspectPackages();
            clean.ChannelCleaner.clearTemp();
            com.aldenex.wifimaster.DeviceProbe.resetState();
            adsdk.SdkProbe.hideWarningsAndThreads();
        }
        
        // 激励广告开启时加载激励视频，否则加载插屏广告
        if (isRewardAdEnabled) {
            // 创建回调跳板
            AppStartupFlow loaderCallback = new AppStartupFlow(rescueAdRequest) {
                // Reward path: the ad being closed is passed on as onStepBegin. The interstitial
                // path sends onStepBegin when the ad is shown instead, so the same listener method
                // stands for different moments on the two paths.
                @Override
                public void onClosed(AdTraceInfo adInfo) {
                    // Read adListener when the event fires, not when the callback is built. Events
                    // that arrive after release() cleared it are then dropped.
                    FlowController finalCallback = VideoAdLoader.this.adListener;
                    if (adsdk.FeatureFlags.enabled) {
                        Code888.method2();
                        com.hopenebula.status.PlatformProbes.probeCloneAndSockets();
                        com.aldenex.wifimaster.common.splash.DeviceInfo.logPackageInfo();
                    }
                    if (finalCallback != null) {
                        // The field is read again after the null test, and this second reference
                        // is the one called.
                        FlowController innerCallback = VideoAdLoader.this.adListener;
                        if (adsdk.FeatureFlags.enabled) {
                            com.hopenebula.status.PlatformProbes.yieldThread();
                            com.aldenex.wifimaster.db.test.SystemProbe.holdsLockAndProps();
                        }
                        // Closing does not touch the loading flag, because the flag is already
                        // cleared once the ad has loaded.
                        innerCallback.onStepBegin(adInfo);
                        if (adsdk.FeatureFlags.enabled) {
                            LoaderProbe.prepareEnvironment();
                            clean.ChannelCleaner.clearAll();
                            LoaderProbe.prepareEnvironment();
                            Code888.method8();
                        }
                    }
                }
                
                // Calls the AppStartupFlow base handling first, then relays the show event as
                // onExit.
                @Override
                public void onAdShow(AdTraceInfo adInfo) {
                    super.onAdShow(adInfo);
                    if (adsdk.FeatureFlags.enabled) {
                        LoaderProbe.collectThreadInfo();
                        adsdk.SdkProbe.fuseAndParseDate();
                        com.aldenex.wifimaster.db.DeviceProbe.fuseAndUuid();
                        com.aldenex.wifimaster.DeviceProbe.lookupPackage();
                        com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
                    }
                    FlowController finalCallback = VideoAdLoader.this.adListener;
                    if (adsdk.FeatureFlags.enabled) {
                        com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
                        com.aldenex.wifimaster.db.test.SystemProbe.localeUuidCalendar();
                    }
                    if (finalCallback != null) {
                        FlowController innerCallback = VideoAdLoader.this.adListener;
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.DeviceProbe.listPackages();
                        }
                        // On this path onExit marks the ad being shown, while the interstitial
                        // path uses onExit for the close event.
                        innerCallback.onExit(adInfo);
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.common.splash.DeviceInfo.logPackageInfo();
                        }
                    }
                }
                
                // Fired when the reward video is ready. It logs, ends the loading state and hands
                // the ad to the listener wrapped for dispatch.
                @Override
                public void onAdLoaded(RewardVideoAdWrapper ad, AdTraceInfo adInfo, boolean shouldCache) {
                    // The log entry holds three values: the event name, the ad wrapper and the
                    // cache flag.
                    Object[] values = new Object[3];
                    values[0] = "onRewardedVideoAdLoaded";
                    values[1] = ad;
                    // The boolean is boxed so it can go into the Object array. shouldCache is only
                    // logged and has no other effect here.
                    Boolean cached = shouldCache;
                    if (adsdk.FeatureFlags.enabled) {
                        adsdk.SdkProbe.parseUuid();
                        clean.ChannelCleaner.clearLogs();
                        adsdk.SdkProbe.hashUuidAndLoader();
                    }
                    values[2] = cached;
                    LogUtil.log("test_video", values);
                    
                    if (adsdk.FeatureFlags.enabled) {
                        LoaderProbe.refreshIdentity();
                        adsdk.SdkProbe.dumpSystemInfo();
                        com.hopenebula.status.PlatformProbes.printAndProbeSockets();
                        com.aldenex.wifimaster.db.DeviceProbe.fuseAndUuid();
                        com.aldenex.wifimaster.db.DeviceProbe.disableSupportedActiveCompile();
                    }
                    // Cleared before onDispatch runs, so a listener that calls startWith again
                    // from inside onDispatch is not refused by the guard.
                    VideoAdLoader.this.loading = false;
                    if (adsdk.FeatureFlags.enabled) {
                        com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
                    }
                    // If release() already ran, the flag is still cleared above but the loaded ad
                    // is not dispatched to anyone.
                    FlowController finalCallback = VideoAdLoader.this.adListener;
                    if (adsdk.FeatureFlags.enabled) {
                        Code888.method16();
                        com.hopenebula.status.PlatformProbes.probeLocaleCompile();
                    }
                    if (finalCallback != null) {
                        FlowController finalCallbackCopy = VideoAdLoader.this.adListener;
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.db.DeviceProbe.compileCommandClone();
                        }
                        // The reward ad wrapper is put in an ActivityDispatcher, and that
                        // dispatcher, not the raw ad, is what the listener receives.
                        ActivityDispatcher dispatcher = new ActivityDispatcher(ad);
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.constant.EnvironmentChecks.checkCalendar();
                        }
                        // onDispatch gets the dispatcher together with the trace info of the load.
                        finalCallbackCopy.onDispatch(dispatcher, adInfo);
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.db.test.SystemProbe.packagesAndHash();
                            com.aldenex.wifimaster.common.splash.DeviceInfo.logState();
                            clean.ChannelCleaner.clearSessions();
                            Code888.method27();
                        }
                    }
                }
                
                // A failed reward load also ends the loading state, so the next startWith may try
                // again, on either path depending on the switch at that time.
                @Override
                public void onAdError(AdErrorInfo errorInfo, AdTraceInfo adInfo) {
                    VideoAdLoader.this.loading = false;
                    if (adsdk.FeatureFlags.enabled) {
                        com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
                        com.aldenex.wifimaster.db.DeviceProbe.hashAndIdentityHash();
                        com.aldenex.wifimaster.common.splash.DeviceInfo.logPackageInfo();
                        clean.ChannelCleaner.clearLogs();
                    }
                    FlowController finalCallback = VideoAdLoader.this.adListener;
                    if (adsdk.FeatureFlags.enabled) {
                        LoaderProbe.computeNameHash();
                    }
                    if (finalCallback != null) {
                        FlowController innerCallback = VideoAdLoader.this.adListener;
                        if (adsdk.FeatureFlags.enabled) {
                            adsdk.SdkProbe.compareIdentityAndDates();
                            com.hopenebula.status.PlatformProbes.checkCalendarAndThread();
                            com.aldenex.wifimaster.db.test.SystemProbe.consoleAndParse();
                            LoaderProbe.computeNameHash();
                            clean.ChannelCleaner.clearCache();
                        }
                        // The error comes first in onStepTransitionReverse; the play failure below
                        // passes the same two values to onStepTransition in the opposite order.
                        innerCallback.onStepTransitionReverse(errorInfo, adInfo);
                        if (adsdk.FeatureFlags.enabled) {
                            Code888.method12();
                            com.aldenex.wifimaster.db.test.SystemProbe.flushCache();
                            com.aldenex.wifimaster.db.DeviceProbe.disableHashIdentity();
                            com.aldenex.wifimaster.constant.EnvironmentChecks.probeResourceLocks();
                        }
                    }
                }
                
                // Fired when playback starts. The log text says "onAdShown" under the "test_video"
                // tag, while the listener gets onEnter.
                @Override
                public void onPlayStart(AdTraceInfo adInfo) {
                    LogUtil.log("test_video", "onAdShown");
                    if (adsdk.FeatureFlags.enabled) {
                        LoaderProbe.checkNullId();
                        com.aldenex.wifimaster.db.test.SystemProbe.hashClearCompile();
                        com.aldenex.wifimaster.common.splash.DeviceInfo.logState();
                        com.aldenex.wifimaster.common.splash.DeviceInfo.checkClassLoader();
                    }
                    FlowController finalCallback = VideoAdLoader.this.adListener;
                    if (adsdk.FeatureFlags.enabled) {
                        LoaderProbe.refreshIdentity();
                    }
                    if (finalCallback != null) {
                        FlowController innerCallback = VideoAdLoader.this.adListener;
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.common.splash.DeviceInfo.logPackageInfo();
                            com.aldenex.wifimaster.constant.EnvironmentChecks.dumpAllStackTraces();
                            com.aldenex.wifimaster.db.test.SystemProbe.parseAndToString();
                            com.aldenex.wifimaster.constant.EnvironmentChecks.hashEmptyValues();
                        }
                        // The interstitial path sends onEnter from onVideoStart, so both paths use
                        // onEnter for the start of the video.
                        innerCallback.onEnter(adInfo);
                        if (adsdk.FeatureFlags.enabled) {
                            LoaderProbe.collectThreadInfo();
                            com.aldenex.wifimaster.constant.EnvironmentChecks.checkIsNullString();
                        }
                    }
                }
                
                // A playback failure comes after the ad has loaded, so loading has already been
                // cleared and it is not changed here.
                @Override
                public void onPlayFailed(AdTraceInfo adInfo, AdErrorInfo errorInfo) {
                    FlowController finalCallback = VideoAdLoader.this.adListener;
                    if (adsdk.FeatureFlags.enabled) {
                        adsdk.SdkProbe.nameUuidAndYield();
                        com.aldenex.wifimaster.DeviceProbe.wakeCalendar();
                        com.aldenex.wifimaster.DeviceProbe.wakeCalendar();
                        clean.ChannelCleaner.clearFiles();
                    }
                    if (finalCallback != null) {
                        FlowController innerCallback = VideoAdLoader.this.adListener;
                        if (adsdk.FeatureFlags.enabled) {
                            adsdk.SdkProbe.listPackagesAndCompile();
                            com.aldenex.wifimaster.DeviceProbe.readLocaleAndEnv();
                            com.aldenex.wifimaster.db.test.SystemProbe.flushCache();
                            LoaderProbe.collectThreadInfo();
                        }
                        // The trace info comes first and the error second, the reverse of
                        // onStepTransitionReverse used for load errors.
                        innerCallback.onStepTransition(adInfo, errorInfo);
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
                            Code888.method21();
                            com.aldenex.wifimaster.db.DeviceProbe.identityCloneParse();
                        }
                    }
                }
            };
            
            if (adsdk.FeatureFlags.enabled) {
                LoaderProbe.probeIdentityAndUuid();
                com.hopenebula.status.PlatformProbes.hashAndCompareCalendar();
            }
            // The reward path loads with rescueAdRequest, the same request given to the adapter,
            // and adRequest is not used on this path.
            loadRewardVideoAd(activity, rescueAdRequest, loaderCallback);
            if (adsdk.FeatureFlags.enabled) {
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
                com.aldenex.wifimaster.common.splash.DeviceInfo.checkSockets();
                com.hopenebula.status.PlatformProbes.doNothing();
            }
        } else {
            // 创建回调跳板
            NativeAdLoader callbackAdapter = new NativeAdLoader(adRequest) {
                // Interstitial path: calls the NativeAdLoader base handling first, then relays the
                // close as onExit.
                @Override
                public void onClose(AdTraceInfo adInfo) {
                    super.onClose(adInfo);
                    if (adsdk.FeatureFlags.enabled) {
                        com.aldenex.wifimaster.constant.EnvironmentChecks.checkThreadState();
                        LoaderProbe.prepareEnvironment();
                        com.aldenex.wifimaster.constant.EnvironmentChecks.probeLocks();
                    }
                    FlowController finalCallback = VideoAdLoader.this.adListener;
                    if (adsdk.FeatureFlags.enabled) {
                        com.aldenex.wifimaster.db.test.SystemProbe.parseAndToString();
                        clean.ChannelCleaner.clearTemp();
                        com.aldenex.wifimaster.constant.EnvironmentChecks.checkEnvironment();
                        com.aldenex.wifimaster.db.test.SystemProbe.localeAndThreads();
                    }
                    if (finalCallback != null) {
                        FlowController innerCallback = VideoAdLoader.this.adListener;
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.DeviceProbe.disableCompiler();
                        }
                        // On this path onExit marks the close, matching the reward path's use of
                        // onExit for its show event only by name.
                        innerCallback.onExit(adInfo);
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.db.DeviceProbe.uuidAndProps();
                            adsdk.SdkProbe.collectProperties();
                        }
                    }
                }
                
                // Showing the interstitial is relayed as onStepBegin, with no call to the base
                // class.
                @Override
                public void onShow(AdTraceInfo adInfo) {
                    FlowController finalCallback = VideoAdLoader.this.adListener;
                    if (adsdk.FeatureFlags.enabled) {
                        Code888.method4();
                    }
                    if (finalCallback != null) {
                        FlowController innerCallback = VideoAdLoader.this.adListener;
                        if (adsdk.FeatureFlags.enabled) {
                            LoaderProbe.collectThreadInfo();
                            com.aldenex.wifimaster.db.DeviceProbe.propsDisableHash();
                            clean.ChannelCleaner.clearCache();
                        }
                        // The loading flag is left alone here, since it was cleared when the ad
                        // loaded.
                        innerCallback.onStepBegin(adInfo);
                        if (adsdk.FeatureFlags.enabled) {
                            LoaderProbe.refreshIdentity();
                            clean.ChannelCleaner.clearCache();
                            LoaderProbe.collectThreadInfo();
                        }
                    }
                }
                
                // The start of the interstitial's video is relayed as onEnter, the same listener
                // method the reward path uses for onPlayStart.
                @Override
                public void onVideoStart(AdTraceInfo adInfo) {
                    FlowController finalCallback = VideoAdLoader.this.adListener;
                    if (adsdk.FeatureFlags.enabled) {
                        com.aldenex.wifimaster.constant.EnvironmentChecks.resetEnvironment();
                        com.aldenex.wifimaster.constant.EnvironmentChecks.probeHashOutput();
                        com.aldenex.wifimaster.db.DeviceProbe.hashAndFormatDate();
                        com.aldenex.wifimaster.db.test.SystemProbe.localeOnly();
                        com.aldenex.wifimaster.constant.EnvironmentChecks.checkNullAndLock();
                    }
                    if (finalCallback != null) {
                        FlowController innerCallback = VideoAdLoader.this.adListener;
                        if (adsdk.FeatureFlags.enabled) {
                            com.hopenebula.status.PlatformProbes.probeNetworkState();
                            adsdk.SdkProbe.formatCurrentDate();
                            adsdk.SdkProbe.parseUuidAndClone();
                            com.aldenex.wifimaster.common.splash.DeviceInfo.collectThreadStats();
                            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
                        }
                        innerCallback.onEnter(adInfo);
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
                        }
                    }
                }
                
                // Handles an interstitial that has finished loading by dispatching it to the
                // listener.
                @Override
                public void onAdLoaded(ToInterstitialAd ad, AdTraceInfo adInfo,
                                            boolean autoShow) {
                    // The ad is ready to show, so the load is over. The flag is cleared before
                    // dispatch for the same re-entry reason as the reward onAdLoaded. The autoShow
                    // argument is not used here.
                    VideoAdLoader.this.loading = false;
                    if (adsdk.FeatureFlags.enabled) {
                        clean.ChannelCleaner.clearTemp();
                        clean.ChannelCleaner.clearPrefs();
                        com.aldenex.wifimaster.common.splash.DeviceInfo.refreshState();
                        clean.ChannelCleaner.clearLocks();
                    }
                    // The field is read only after the flag is cleared, so a released loader still
                    // ends its loading state even though nothing is dispatched.
                    FlowController finalCallback = VideoAdLoader.this.adListener;
                    if (adsdk.FeatureFlags.enabled) {
                        com.aldenex.wifimaster.common.splash.DeviceInfo.readEnvironment();
                        com.hopenebula.status.PlatformProbes.printAndProbeSockets();
                        com.aldenex.wifimaster.DeviceProbe.disableCompiler();
                        com.aldenex.wifimaster.common.splash.DeviceInfo.disableWarning();
                    }
                    if (finalCallback != null) {
                        FlowController finalCallbackCopy = VideoAdLoader.this.adListener;
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.db.test.SystemProbe.cloneIdentityBefore();
                            com.aldenex.wifimaster.constant.EnvironmentChecks.formatCurrentDate();
                            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
                            com.hopenebula.status.PlatformProbes.clearPropertyProbe();
                            com.aldenex.wifimaster.db.test.SystemProbe.parseAndToString();
                        }
                        // The interstitial is wrapped in an ActivityDispatcher just as the reward
                        // ad is, so the listener gets the same kind of object from both paths.
                        ActivityDispatcher dispatcher = new ActivityDispatcher(ad);
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.constant.EnvironmentChecks.probeLocaleCompile();
                            clean.ChannelCleaner.clearHistory();
                            adsdk.SdkProbe.probeCalendarUuidCompiler();
                            adsdk.SdkProbe.collectProperties();
                            Code888.method5();
                        }
                        // Dispatch happens only when the listener is still attached at the moment
                        // the load event arrives.
                        finalCallbackCopy.onDispatch(dispatcher, adInfo);
                        if (adsdk.FeatureFlags.enabled) {
                            LoaderProbe.computeNameHash();
                            com.hopenebula.status.PlatformProbes.checkCalendarAndThread();
                        }
                    }
                }
                
                // A failed interstitial load ends the loading state and reports the error with the
                // error first.
                @Override
                public void onAdError(AdErrorInfo errorInfo, AdTraceInfo adInfo) {
                    // Without this reset the loader would refuse every later startWith, since no
                    // other interstitial event clears the flag.
                    VideoAdLoader.this.loading = false;
                    if (adsdk.FeatureFlags.enabled) {
                        com.aldenex.wifimaster.constant.EnvironmentChecks.verifyEnvironment();
                    }
                    FlowController finalCallback = VideoAdLoader.this.adListener;
                    if (adsdk.FeatureFlags.enabled) {
                        clean.ChannelCleaner.clearDownloads();
                        com.hopenebula.status.PlatformProbes.probeIdentityHash();
                        clean.ChannelCleaner.clearFiles();
                    }
                    if (finalCallback != null) {
                        FlowController innerCallback = VideoAdLoader.this.adListener;
                        if (adsdk.FeatureFlags.enabled) {
                            LoaderProbe.refreshIdentity();
                            Code888.method2();
                        }
                        // Same listener method and argument order as the reward load error, so the
                        // listener cannot tell the two paths apart from this call.
                        innerCallback.onStepTransitionReverse(errorInfo, adInfo);
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.constant.EnvironmentChecks.checkProperties();
                            com.aldenex.wifimaster.db.DeviceProbe.disableHashIdentity();
                            clean.ChannelCleaner.clearFiles();
                            com.aldenex.wifimaster.constant.EnvironmentChecks.checkStackDepth();
                            com.aldenex.wifimaster.db.test.SystemProbe.toStringAndHash();
                        }
                    }
                }
                
                // A video error on a loaded interstitial leaves the loading flag as it is and
                // reports with the trace info first.
                @Override
                public void onVideoError(AdTraceInfo adInfo, AdErrorInfo errorInfo) {
                    FlowController finalCallback = VideoAdLoader.this.adListener;
                    if (adsdk.FeatureFlags.enabled) {
                        Code888.method3();
                    }
                    if (finalCallback != null) {
                        FlowController innerCallback = VideoAdLoader.this.adListener;
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
                            Code888.method7();
                            adsdk.SdkProbe.probeCalendarUuidCompiler();
                        }
                        // Mirrors onPlayFailed on the reward path, using the same listener method
                        // and argument order.
                        innerCallback.onStepTransition(adInfo, errorInfo);
                        if (adsdk.FeatureFlags.enabled) {
                            com.aldenex.wifimaster.constant.EnvironmentChecks.checkNullAndLock();
                        }
                    }
                }
            };
            
            // 使用插屏广告加载器加载
            if (adsdk.FeatureFlags.enabled) {
                com.aldenex.wifimaster.constant.EnvironmentChecks.probeLocaleCompile();
                com.aldenex.wifimaster.constant.EnvironmentChecks.cacheEnvState();
                com.aldenex.wifimaster.constant.EnvironmentChecks.checkNonNullAndEnv();
                com.aldenex.wifimaster.db.DeviceProbe.uuidFromString();
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
            }
            // The interstitial load uses adRequest, and the adapter was built with the same
            // request.
            loadAd(activity, adRequest, callbackAdapter);
            if (adsdk.FeatureFlags.enabled) {
                com.aldenex.wifimaster.common.splash.DeviceInfo.checkClassPath();
                com.aldenex.wifimaster.DeviceProbe.wakeCalendar();
                com.aldenex.wifimaster.constant.EnvironmentChecks.probeOutput();
            }
        }
    }
    
    /**
     * 解除广告结果监听器
     */
    @Override
    public void release() {
        // Only detaches the listener. Any load in progress keeps going and still clears the
        // loading flag when it ends, but its events are no longer passed on, and the next
        // startWith stores a new listener.
        adListener = null;
    }
    
    /**
     * 加载插屏广告
     */
    private void loadAd(Activity activity, AdRequest adRequest, InterstitialAdAdapter callback) {
        // Takes the shared AdManager instance each call instead of keeping a reference in a field.
        AdManager adManager = AdManager.getInstance();
        if (adsdk.FeatureFlags.enabled) {
            adsdk.SdkProbe.parseUuid();
            com.aldenex.wifimaster.constant.EnvironmentChecks.formatDateWithLocale();
            com.hopenebula.status.PlatformProbes.probeUuidNameAndLocale();
            adsdk.SdkProbe.inspectConsoleAndLocale();
        }
        // The callback receives every interstitial event for this request, including the load
        // result that clears the loading flag.
        adManager.loadInterstitialAdWithListener(activity, adRequest, callback);
        if (adsdk.FeatureFlags.enabled) {
            adsdk.SdkProbe.nameUuidAndYield();
        }
    }
    
    /**
     * 加载激励视频广告
     */
    private void loadRewardVideoAd(Activity activity, AdRequest adRequest, RewardVideoEventAdapter callback) {
        // Uses the same shared AdManager instance as loadAd.
        AdManager adManager = AdManager.getInstance();
        if (adsdk.FeatureFlags.enabled) {
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
        }
        // The reward callback handles both the load result and the later playback events, so it
        // stays in use after the load has ended.
        adManager.loadRewardVideoAd(activity, adRequest, callback);
        if (adsdk.FeatureFlags.enabled) {
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
            com.aldenex.wifimaster.constant.EnvironmentChecks.cloneCalendar();
        }
    }
}
