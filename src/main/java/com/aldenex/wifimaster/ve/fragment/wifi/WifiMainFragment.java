/*
 * Drives the Wi-Fi tab's header screen: it shows a subtitle that tracks the shared connection
 * LiveData, hands pull-to-refresh to the child list fragment, shows or hides an extra-functions
 * panel from remote config, and displays a wobbling permission icon and a floating ad. initViews
 * wires all of this up and then calls loadAd, which builds an interaction request and a reward
 * request and passes them, with a FlowController callback, to a new VideoAdLoader. The callbacks
 * and the tap handler share three fields. adLoading blocks a second load, loadedAd holds the
 * delivered ad, and showAdWhenLoaded tells onDispatch whether to show that ad at once. EventBus
 * registration in initViews pairs with unregister in onDestroy, and onDestroyView cancels the
 * animator and releases the loader.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import app.FeatureFlags;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;

import ad.config.RemoteConfig;

import sdk.umeng.EventBuilder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.hopemobi.ak.Code888;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wifimanager.WifiNetwork;
import com.aldenex.wifimaster.core.event.PermissionGrantedEvent;
import com.aldenex.wifimaster.ad.video.loader.ActivityListener;
import com.aldenex.wifimaster.ad.video.loader.FlowController;
import com.aldenex.wifimaster.ad.video.loader.FlowStep;
import com.aldenex.wifimaster.ad.video.loader.VideoAdLoader;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.core.util.UtilProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.scan.viewmodel.WifiViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.common.net.NetProbe;
import com.aldenex.wifimaster.view.adapter.DeviceProbe;
import com.aldenex.wifimaster.ve.ay.PermissionActivity;
import com.aldenex.wifimaster.ve.ay.SettingsActivity2;
import com.aldenex.wifimaster.ve.ay.SystemHelper;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;
import com.aldenex.wifimaster.ve.fragment.news.NewsHelper;
import com.aldenex.wifimaster.ve.fragment.notification.EnvironmentProbe;
import com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiMainFragment extends com.lib.common.base.BlurFragment {
    /**
     * The last value the connection observer received; null when the LiveData delivered null. Only
     * the observer writes it.
     */
    private WifiNetwork wifiNetwork;
    @BindView(R.id.iv_setting)  ImageView mIvSetting;
    @BindView(R.id.iv_permissions)  ImageView mIvPermissions;
    @BindView(R.id.tv_app_subtitle)  TextView mTvAppSubtitle;
    @BindView(R.id.iv_app_name)  ImageView mIvAppName;
    @BindView(R.id.lottie_ads)  LottieAnimationView mLottieAds;
    @BindView(R.id.fragment_wifi_list)  ViewGroup mWifiListFragment;
    @BindView(R.id.fragment_wifi_extra_functions)  ViewGroup mExtraFunctionsFragment;
    /**
     * The loader made by the most recent loadAd call that passed its guard; onDestroyView releases
     * it.
     */
    private FlowStep adManager;
    /**
     * True from the moment loadAd passes its guard until onDispatch or onStepTransitionReverse
     * clears it. While it is true, loadAd returns at once, so a tap during a load does not start a
     * second request.
     */
    private boolean adLoading;
    /**
     * Set by a guarded tap on the floating ad and reset by onEnter. onDispatch reads it to decide
     * whether the delivered ad is shown at once or only held.
     */
    private boolean showAdWhenLoaded;
    /**
     * The ad delivered by onDispatch, which showAd hands the activity. onEnter sets it back to
     * null; showAd leaves it in place after use.
     */
    private ActivityListener loadedAd;
    /**
     * Either the root view itself or its refresh_layout child, as found in initViews. The refresh
     * listener reads this field on each refresh.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Kept so onDestroyView can cancel the endless rotation. It stays null when the icon was not
     * visible at setup.
     */
    private ObjectAnimator permissionAnimator;

    /**
     * The layout must contain every id bound above. It must also contain a SmartRefreshLayout with
     * id refresh_layout unless its root is one.
     */
    @Override protected int getLayoutId() {
        return R.layout.fragment_wifi_main;
    }

    /**
     * Starts one ad flow, unless remote config turns the main ad off or a flow is already loading.
     * The interaction request gets a placement key from the scene description, a placement name
     * from the scene id, a fixed scene label and the WIFI_TAB page title as extra. The reward
     * request gets only key and name, taken from REWARD_VIDEO_INTERNAL. Both go to a fresh loader
     * with callbacks that update the shared ad fields.
     */
    private void loadAd() {
        boolean canShow = RemoteConfig.isMainInduceAdEnabled();
        // Blocks guarded by FeatureFlags.enabled run only when that flag is set. No ad state in
        // this class reads their results.
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.download.ApiWarmup.probeNullAndCalendar();
            EnvUtils.disableCompiler();
            com.aldenex.wifimaster.executor.Utils2.formatLocaleTime();
        }
        // Both conditions end the call before any field changes. A tap while disabled therefore
        // leaves showAdWhenLoaded true but starts nothing.
        if (!canShow || adLoading) {
            return;
        }
        // Set before the request exists so that any re-entry returns early. Only the two callbacks
        // below clear it, so no new load starts until one of them runs.
        adLoading = true;
        AdScene currScene = AdScene.INTERACTION_VIDEO_INTERNAL;
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.ve.fragment.SystemProbe.readSystemProperties();
            com.aldenex.wifimaster.ve.fragment.SystemProbe.hashIdentity();
            EnvProbe.dumpThreadStacks();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.checkSocketOptions();
            PlatformProbe.probeMonitorAndCommand();
        }
        String sceneDesc = currScene.getAdSceneDesc();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.env.EnvChecks.disableHiddenWarningAndYield();
            SystemInfoHelper.inspectThreads();
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.loadConfig();
            com.aldenex.wifimaster.core.ad.loader.LoaderProbe.resourceUuid();
        }
        // Builder steps are chained from the previous result, each adding one field. Their order
        // does not change the request, since every step sets a different property.
        AdRequest.AdRequestBuilder withSceneDesc = builder.withPlacementKey(sceneDesc);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            DeviceProbe.probeModel();
            Code888.method25();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.pingLoopback();
        }
        String sceneId = currScene.getAdSceneId();
        if (FeatureFlags.enabled) {
            SystemInfoHelper.inspectThreads();
        }
        AdRequest.AdRequestBuilder withSceneId = withSceneDesc.withPlacementName(sceneId);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.loadCache();
            ChatHelper.checkSession();
            com.aldenex.wifimaster.ve.fragment.SystemProbe.readBuildInfo();
        }
        // The scene label is a fixed literal passed through unchanged, so every request from this
        // tab carries the same value.
        AdRequest.AdRequestBuilder withScene = withSceneId.withScene("主动打开");
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.common.CommonProbe.checkLocale();
            com.aldenex.wifimaster.function.statistic.StatProbe.probeSession();
            com.aldenex.wifimaster.executor.Utils2.formatNumber();
        }
        String pageTitle = AppSaPage.WIFI_TAB.getPageTitle();
        if (FeatureFlags.enabled) {
            WifiProbe.cloneCalendar();
        }
        // Tags the request with this tab's page title, the same title used for this tab's
        // page-exposure tracking.
        AdRequest.AdRequestBuilder withExtra = withScene.withExtra(pageTitle);
        if (FeatureFlags.enabled) {
            PlatformProbe.probeClockAndIdentity();
            SystemHelper.checkLauncher();
            NewsHelper.checkFeed();
        }
        AdRequest interactionRequest = withExtra.build();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.DbProbe.checkSchema();
            com.aldenex.wifimaster.provider.ProviderProbe.checkAuthority();
            com.aldenex.wifimaster.core.device.DeviceChecks.checkSerial();
        }
        // A second, independent builder. Nothing set on the interaction builder carries over to
        // the reward request.
        AdRequest.AdRequestBuilder rewardBuilder = new AdRequest.AdRequestBuilder();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.event.EventProbe.checkBus();
            com.aldenex.wifimaster.core.env.detail.DetailProbe.checkEntries();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeHeap();
        }
        String rewardSceneDesc = AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeStack();
            NetProbe.checkDns();
        }
        AdRequest.AdRequestBuilder rewardWithDesc = rewardBuilder.withPlacementKey(rewardSceneDesc);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.constant.EnvironmentChecks.checkLocale();
            com.aldenex.wifimaster.core.ad.loader.LoaderProbe.checkQueue();
            EnvUtils.checkDebugger();
        }
        String rewardSceneId = AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId();
        if (FeatureFlags.enabled) {
            WifiProbe.checkSignal();
            com.aldenex.wifimaster.common.model.ModelProbe.checkFields();
        }
        AdRequest.AdRequestBuilder rewardWithId = rewardWithDesc.withPlacementName(rewardSceneId);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.constant.EnvironmentChecks.checkTimezone();
        }
        AdRequest rewardRequest = rewardWithId.build();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.node.NodeProbe.checkNodes();
        }
        // A new loader for every flow that starts. It is stored in adManager before startWith, so
        // onDestroyView can release it even if no callback has arrived.
        FlowStep flowStep = VideoAdLoader.newInstance();
        if (FeatureFlags.enabled) {
            EnvProbe.checkHooks();
            com.aldenex.wifimaster.ve.fragment.SystemProbe.readUptime();
        }
        adManager = flowStep;
        // getActivity returns null when the fragment is not attached, and that value is passed to
        // the loader unchecked.
        FragmentActivity activity1 = getActivity();
        if (FeatureFlags.enabled) {
            NetProbe.checkGateway();
            com.aldenex.wifimaster.core.platform.PlatformChecks.checkVendor();
        }
        FlowController flowController = new FlowController() {

            @Override
            public void onEnter(AdTraceInfo adTraceInfo) {
                // Entering a new flow drops any pending show request and any previously held ad. A
                // tap made before this point therefore does not show the ad from this flow.
                showAdWhenLoaded = false;
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.db.test.TestProbe.runSchemaTest();
                }
                loadedAd = null;

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.ve.ay.ad.AdProbe.clearCache();
                    com.aldenex.wifimaster.function.statistic.StatProbe.probeChannel();
                    com.aldenex.wifimaster.core.env.EnvChecks.checkSignature();
                    DeviceProbe.probeBrand();
                }
            }

            @Override
            public void onExit(AdTraceInfo adTraceInfo) {
                refreshAdState(true);

                if (FeatureFlags.enabled) {
                    clean.CleanProbe.scanCache();
                    com.aldenex.wifimaster.core.info.InfoProbe.readCpu();
                    com.aldenex.wifimaster.core.event.EventProbe.checkSubscribers();
                    com.aldenex.wifimaster.function.statistic.StatProbe.probeVersion();
                }
            }

            @Override
            public void onDispatch(ActivityListener ad, AdTraceInfo adTraceInfo) {
                // The ad is stored before adLoading is cleared and the flag is read. If the order
                // were reversed, showAd would find loadedAd null and call loadAd again instead of
                // showing. Example: a tap during loading sets the flag, and loadAd returns because
                // adLoading is true. Here loadedAd is set, adLoading becomes false, the flag reads
                // true and showAd passes the ad the activity.
                loadedAd = ad;

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                    ShortVideoUtils.checkCodec();
                }
                adLoading = false;

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.common.model.ModelProbe.checkMethods();
                    com.aldenex.wifimaster.download.ApiWarmup.warmReflection();
                }
                // Snapshot of the tap flag taken after the ad is stored. Without a tap the ad is
                // only held until the next guarded tap calls showAd.
                boolean showNow = showAdWhenLoaded;
                if (FeatureFlags.enabled) {
                    EnvUtils.disableCompiler();
                    com.aldenex.wifimaster.download.ApiWarmup.warmCollections();
                    com.aldenex.wifimaster.function.statistic.StatProbe.probeUser();
                    com.aldenex.wifimaster.executor.Utils2.formatDate();
                    com.aldenex.wifimaster.core.platform.PlatformChecks.checkRom();
                }
                if (showNow) {
                    showAd();

                    if (FeatureFlags.enabled) {
                        com.aldenex.wifimaster.cleanup.DecoyProbes.probeGc();
                        com.aldenex.wifimaster.ve.dialog.DialogProbe.checkWindow();
                    }
                }
            }

            @Override
            public void onStepTransitionReverse(AdErrorInfo errorInfo, AdTraceInfo adTraceInfo) {
                // Failure path: the base handling runs first, then the load guard is cleared so a
                // later tap or loadAd can start again. loadedAd and showAdWhenLoaded keep their
                // values, so a pending tap stays pending.
                super.onStepTransitionReverse(errorInfo, adTraceInfo);

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.cleanup.DecoyProbes.probeLoader();
                    com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                    com.aldenex.wifimaster.service.ServiceHelper.checkRunning();
                    com.aldenex.wifimaster.common.CommonProbe.checkStorage();
                }
                adLoading = false;

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.AppProbe.checkProcess();
                    UtilProbe.checkBitmap();
                    com.aldenex.wifimaster.common.CommonProbe.checkCache();
                    com.aldenex.wifimaster.ve.fragment.SystemProbe.readMemory();
                    com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                }
            }
        };
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.CoreProbe.checkInit();
            com.aldenex.wifimaster.core.system.SystemChecks.checkUid();
            com.aldenex.wifimaster.core.helper.HelperProbe.checkHandler();
            com.aldenex.wifimaster.core.env.EnvChecks.checkInstaller();
            EnvUtils.checkDebugger();
        }
        // Hands the activity, both requests and the callbacks to the loader, which then reports
        // progress through onEnter, onDispatch, onStepTransitionReverse and onExit.
        flowStep.startWith(activity1,
                interactionRequest,
                rewardRequest,
                flowController);

        if (FeatureFlags.enabled) {
            ShortVideoUtils.checkDecoder();
            Code888.method27();
            com.aldenex.wifimaster.service.ServiceHelper.checkForeground();
            com.aldenex.wifimaster.db.DbProbe.checkIndex();
            Code888.method2();
        }
    }

    private void refreshAdState(boolean refresh) {
    }

    /**
     * With a held ad, hands it the current activity. Without one, it asks for a load, which may
     * return early while another load runs or when config disables ads. Example: no ad, adLoading
     * false and a tap just made starts a new flow, and onDispatch shows the ad when it arrives.
     */
    private void showAd() {
        ActivityListener ad = loadedAd;
        if (ad != null) {
            FragmentActivity activity = getActivity();
            if (FeatureFlags.enabled) {
                WifiProbe.checkBand();
            }
            ad.onActivityReady(activity);

            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.executor.Utils2.formatSize();
            }
        } else {
            loadAd();

            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.provider.ProviderProbe.checkUri();
                com.aldenex.wifimaster.function.free.SystemInfoUtils.checkCpuInfo();
                SystemInfoHelper.inspectHeap();
                SystemHelper.checkWidgets();
            }
        }
    }

    /**
     * Setup order matters in three places. Bus registration comes first, and the icon's visibility
     * is set before the wobble is attempted. The first ad load is started at the end so an ad may
     * already be held before the first tap.
     */
    @Override protected void initViews(View view) {
        super.initViews(view);

        if (FeatureFlags.enabled) {
            PlatformProbe.probeTimezone();
        }
        // Paired with the unregister in onDestroy, so events reach this fragment for its whole
        // life, not only while the view exists.
        app.eventbus.EventBusHelper.register(this);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.platform.PlatformChecks.checkSdk();
            com.aldenex.wifimaster.core.system.SystemChecks.checkUser();
            com.aldenex.wifimaster.core.CoreProbe.checkState();
            ChatHelper.checkInput();
            EnvUtils.disableCompiler();
        }
        FragmentActivity activity = getActivity();
        if (FeatureFlags.enabled) {
            SystemInfoHelper.inspectFiles();
            com.aldenex.wifimaster.common.CommonProbe.checkAssets();
            EnvProbe.checkVpn();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeClasses();
        }
        // Status bar alpha 0 makes the bar fully transparent, and the app-name image is offset so
        // it does not sit under the bar.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(activity, 0, mIvAppName);

        if (FeatureFlags.enabled) {
            SystemHelper.checkLauncher();
            DeviceProbe.probeScreen();
            ChatHelper.checkEmoji();
        }
        FragmentActivity activity1 = getActivity();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.ad.loader.LoaderProbe.checkSlots();
            com.aldenex.wifimaster.common.model.ModelProbe.checkArrays();
            com.aldenex.wifimaster.core.helper.HelperProbe.checkScheduler();
        }
        // Adds the status-bar height as top padding to the settings icon so it stays tappable
        // below the bar.
        com.to.base.common.StatusBarUtils.addStatusBarPadding(activity1, mIvSetting);

        if (FeatureFlags.enabled) {
            ShortVideoUtils.checkPlayer();
        }
        FragmentActivity activity2 = getActivity();
        if (FeatureFlags.enabled) {
            EnvProbe.checkProxy();
            EnvUtils.checkRoot();
        }
        // Scoped to the activity, so this fragment gets the same WifiViewModel instance as any
        // other owner using that activity.
        ViewModelProvider provider = new ViewModelProvider(activity2);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.ad.loader.LoaderProbe.checkTimeout();
            com.aldenex.wifimaster.db.test.TestProbe.runQueryTest();
        }
        ViewModel viewModel = provider.get(WifiViewModel.class);
        if (FeatureFlags.enabled) {
            app.AppWarmup.warmResources();
            app.AppWarmup.warmViews();
        }
        // The provider already returns a WifiViewModel; the cast only recovers that type from the
        // ViewModel-typed variable.
        LiveData<WifiNetwork> liveData = ((WifiViewModel) viewModel).connectionInfo;
        Observer<WifiNetwork> observer = new Observer<WifiNetwork>() {
            // Stores the connection and picks the subtitle: null gives wifi_head_subtitle_2,
            // anything else gives wifi_head_subtitle_1.
            public void onConnectionChanged(WifiNetwork connection) {
                wifiNetwork = connection;

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.core.info.InfoProbe.readMemory();
                    DeviceProbe.probeAbi();
                    Code888.method27();
                }
                mTvAppSubtitle.setText(connection == null
                        ? R.string.wifi_head_subtitle_2
                        : R.string.wifi_head_subtitle_1);

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.ve.dialog.DialogProbe.checkTheme();
                    com.aldenex.wifimaster.function.statistic.StatProbe.probeUpload();
                }
                refreshAdState(false);

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.db.test.TestProbe.runUpdateTest();
                    com.aldenex.wifimaster.core.env.EnvChecks.checkAdb();
                    app.AppWarmup.warmViews();
                }
            }

            @Override public void onChanged(WifiNetwork connection) {
                onConnectionChanged(connection);
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.AppProbe.checkContext();
                    com.aldenex.wifimaster.download.ApiWarmup.warmThreads();
                    com.aldenex.wifimaster.ve.fragment.SystemProbe.readBattery();
                }
            }
        };
        if (FeatureFlags.enabled) {
            UtilProbe.checkDimension();
        }
        // Observing with the fragment as owner stops updates once it is destroyed. When it starts,
        // LiveData delivers the current value, so the subtitle is set without waiting for a
        // change.
        liveData.observe(this, observer);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.statistic.StatProbe.probeEvents();
        }
        // Handles both layouts: the root may itself be the refresh layout, or contain one under
        // refresh_layout.
        if (view instanceof SmartRefreshLayout) {
            refreshLayout = (SmartRefreshLayout) view;
        } else {
            View layoutView = view.findViewById(R.id.refresh_layout);
            if (FeatureFlags.enabled) {
                UtilProbe.checkString();
                EnvUtils.checkDebugger();
                com.aldenex.wifimaster.db.test.TestProbe.runDeleteTest();
                NetProbe.checkProxy();
            }
            // If no view has that id, refreshLayout is null and setting the listener below throws.
            // A view of another type makes this cast throw instead.
            refreshLayout = (SmartRefreshLayout) layoutView;
        }
        SmartRefreshLayout refreshView = refreshLayout;
        OnRefreshListener refreshListener = new OnRefreshListener() {
            @Override public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.ve.ay.ad.AdProbe.checkNetwork();
                }
                // Looks up the child list fragment by its container id. It may be null before the
                // child is attached, and then the list refresh is skipped but the header still
                // closes.
                Fragment listFragment = childFragmentManager.findFragmentById(R.id.fragment_wifi_list);
                if (FeatureFlags.enabled) {
                    EnvUtils.checkEmulator();
                }
                WifiListFragment wifiListFragment = (WifiListFragment) listFragment;
                if (wifiListFragment != null) {
                    wifiListFragment.refreshList();

                    if (FeatureFlags.enabled) {
                        com.hopenebula.status.PlatformProbes.checkSocket();
                        PlatformProbe.probeDisplay();
                        com.aldenex.wifimaster.core.helper.HelperProbe.checkLooper();
                        com.aldenex.wifimaster.ve.fragment.SystemProbe.readStorage();
                    }
                }
                SmartRefreshLayout currentLayout = refreshLayout;
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.executor.Utils2.formatPercent();
                }
                // Closes the refresh header after an 800 ms delay. It does not wait for
                // refreshList to finish, so the header can close while the list is still updating.
                currentLayout.finishRefresh(800);

                if (FeatureFlags.enabled) {
                    EnvUtils.checkEmulator();
                    ChatHelper.checkEmoji();
                    com.aldenex.wifimaster.core.helper.HelperProbe.checkLooper();
                }
            }
        };
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.common.model.ModelProbe.checkProxies();
            com.aldenex.wifimaster.provider.ProviderProbe.checkMime();
        }
        refreshView.setOnRefreshListener(refreshListener);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.node.speed.test.SpeedTestProbe.checkDownload();
            UtilProbe.checkArray();
            com.aldenex.wifimaster.core.event.EventProbe.checkSticky();
        }
        // Read once at setup; a later change in remote config does not re-run this layout logic.
        boolean showCleanWifiFunctions = RemoteConfig.isShowCleanWifiFunctions();
        if (FeatureFlags.enabled) {
            SystemInfoHelper.inspectLibraries();
            com.aldenex.wifimaster.download.ApiWarmup.warmBuffers();
            clean.CleanProbe.scanLogs();
            app.AppWarmup.warmAssets();
            com.aldenex.wifimaster.core.system.SystemChecks.checkUser();
        }
        mExtraFunctionsFragment.setVisibility(showCleanWifiFunctions ? View.VISIBLE : View.GONE);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.node.NodeProbe.checkLatency();
            com.aldenex.wifimaster.constant.EnvironmentChecks.checkFonts();
        }
        // Only when the panel is shown and its parent is a RelativeLayout does the list get a 112
        // dp bottom margin. The margin is converted to pixels, leaving space under the list. The
        // check is on the panel's parent, but the cast below applies to the list's params, so both
        // views must share that RelativeLayout.
        if (showCleanWifiFunctions) {
            ViewParent viewParent = mExtraFunctionsFragment.getParent();
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkRecents();
            }
            if (viewParent instanceof RelativeLayout) {
                ViewGroup.LayoutParams childLayoutParams = mWifiListFragment.getLayoutParams();
                if (FeatureFlags.enabled) {
                    SystemInfoHelper.inspectProps();
                    com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkExit();
                    EnvironmentProbe.checkListeners();
                    com.aldenex.wifimaster.core.device.DeviceChecks.checkAndroidId();
                }
                // RelativeLayout params extend MarginLayoutParams, which is what makes this cast
                // valid when the parent check passes.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childLayoutParams;
                int bottomMargin = com.lib.common.utils.ScreenUtils.dipToPxRounded(112.0F);

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.core.platform.PlatformChecks.checkSdk();
                    com.aldenex.wifimaster.db.test.TestProbe.runMigrationTest();
                }
                layoutParams.bottomMargin = bottomMargin;
                // Setting the params again makes the view request a new layout, so the changed
                // margin takes effect.
                mWifiListFragment.setLayoutParams(layoutParams);

                if (FeatureFlags.enabled) {
                    ShortVideoUtils.checkBitrate();
                    SystemInfoHelper.inspectThreads();
                }
            }
        }
        ImageView permissionIcon = mIvPermissions;
        Context context = getContext();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.ve.fragment.main.MainProbe.checkTabs();
            EnvUtils.checkDebugger();
            com.aldenex.wifimaster.executor.Utils2.formatPercent();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.checkSensors();
        }
        // INVISIBLE rather than GONE keeps the icon's space in the header when the feature is
        // unavailable.
        boolean featureAvailable = com.aldenex.wifimaster.function.free.ServiceStatusHelper.isFeatureAvailable(context);
        if (FeatureFlags.enabled) {
            Code888.method2();
            SystemHelper.checkBattery();
            UtilProbe.checkBitmap();
            com.aldenex.wifimaster.executor.Utils2.formatNumber();
            com.aldenex.wifimaster.core.info.InfoProbe.readDisk();
        }
        permissionIcon.setVisibility(featureAvailable ? View.VISIBLE : View.INVISIBLE);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.event.EventProbe.checkQueue();
            EnvironmentProbe.checkListeners();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        }
        // Must run after the visibility is set, because the animation starts only when the icon is
        // visible.
        animatePermissionIcon();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.platform.PlatformChecks.checkFeatures();
            com.aldenex.wifimaster.common.CommonProbe.checkFonts();
            com.aldenex.wifimaster.common.model.ModelProbe.checkGenerics();
            com.aldenex.wifimaster.download.ApiWarmup.warmTime();
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.checkTime();
        }
        // Starts a load at view creation so an ad can already be held when the first tap arrives.
        loadAd();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.ve.fragment.main.MainProbe.checkPager();
            ChatHelper.checkHistory();
            com.hopenebula.status.PlatformProbes.checkTls();
            com.aldenex.wifimaster.core.env.detail.DetailProbe.checkKeys();
            com.aldenex.wifimaster.common.CommonProbe.checkTheme();
        }
        refreshAdState(true);

        if (FeatureFlags.enabled) {
            app.AppWarmup.warmCaches();
            EnvUtils.checkRoot();
            ShortVideoUtils.checkResolution();
        }
    }

    /**
     * Wobbles the permission icon if it is visible. The eight keyframes 0, 15, -15, 15, -15, 15,
     * 0, 0 degrees form seven segments evenly spaced in the interpolated fraction of 1200 ms. The
     * last segment, 0 to 0, holds the icon still before each repeat.
     */
    private void animatePermissionIcon() {
        ImageView permissionIcon = mIvPermissions;
        int visibility = permissionIcon.getVisibility();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.event.EventProbe.checkSticky();
            com.aldenex.wifimaster.provider.ProviderProbe.checkCursor();
        }
        // An invisible icon gets no animator, and permissionAnimator keeps its previous value.
        // Later visibility changes, as in onAllPermissionAllow, do not start the wobble.
        if (visibility != View.VISIBLE) {
            return;
        }
        // "rotation" names the View rotation property, so the values are degrees about the view's
        // pivot, which defaults to its centre.
        ObjectAnimator animator = ObjectAnimator.ofFloat(permissionIcon, "rotation", 0, 15, -15, 15, -15, 15, 0, 0);
        if (FeatureFlags.enabled) {
            NetProbe.checkMtu();
            com.aldenex.wifimaster.db.test.TestProbe.runCursorTest();
        }
        animator.setDuration(1200);
        if (FeatureFlags.enabled) {
            NewsHelper.checkImages();
            com.aldenex.wifimaster.download.ApiWarmup.warmStrings();
            NetProbe.checkLatency();
        }
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        if (FeatureFlags.enabled) {
            app.AppWarmup.warmClasses();
            com.aldenex.wifimaster.db.DbProbe.checkVacuum();
            com.aldenex.wifimaster.core.event.EventProbe.checkSticky();
            com.aldenex.wifimaster.AppProbe.checkApplication();
            EnvironmentProbe.checkChannels();
        }
        animator.setInterpolator(interpolator);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.CoreProbe.checkInit();
            PlatformProbe.probeLocale();
            com.aldenex.wifimaster.core.helper.HelperProbe.checkLooper();
        }
        // Repeats with no end until onDestroyView cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Stored before start so the running animation can always be reached for cancelling.
        permissionAnimator = animator;
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.event.EventProbe.checkThread();
            com.aldenex.wifimaster.constant.EnvironmentChecks.checkKeyboard();
        }
        animator.start();

        if (FeatureFlags.enabled) {
            UtilProbe.checkColor();
            SystemHelper.checkShortcuts();
        }
    }


    /**
     * Tap on the floating ad. Taps the click guard refuses do nothing. Otherwise it
     * marks that the ad should be shown and either shows the held ad or starts a load.
     */
    @OnClick( R.id.lottie_ads)
    public void clickAds() {
        // The click guard decides whether this tap counts; taps it refuses change no state and
        // report nothing.
        com.lib.common.utils.ActionThrottler checker = com.lib.common.utils.ActionThrottler.getInstance();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.event.EventProbe.checkSticky();
            com.aldenex.wifimaster.function.node.speed.test.SpeedTestProbe.checkServers();
            ShortVideoUtils.checkSurface();
        }
        boolean ready = checker.tryAcquire();
        if (FeatureFlags.enabled) {
            EnvironmentProbe.checkImportance();
            com.aldenex.wifimaster.db.DbProbe.checkVersion();
            com.aldenex.wifimaster.constant.EnvironmentChecks.checkTimezone();
            com.aldenex.wifimaster.core.event.EventProbe.checkThread();
        }
        if (!ready) {
            return;
        }
        // Set before showAd so that when showAd has to start a load, onDispatch sees the request
        // and shows the ad on arrival.
        showAdWhenLoaded = true;
        showAd();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.DbProbe.checkJournal();
            com.aldenex.wifimaster.ve.fragment.SystemProbe.readMemory();
            EnvProbe.checkProxy();
        }
        // Reported only for taps that passed the click guard, after the show attempt.
        EventBuilder event = EventBuilder.create("click_suspension_ad");
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.test.TestProbe.runInsertTest();
        }
        event.report();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.platform.PlatformChecks.checkVendor();
            Code888.method19();
            com.aldenex.wifimaster.function.node.speed.test.SpeedTestProbe.checkUpload();
        }
    }

    /**
     * Opens the permission guide, then reports the click. The activity is passed even if
     * getActivity returned null.
     */
    @OnClick( R.id.iv_permissions)
    public void gotoPermissions() {
        FragmentActivity activity = getActivity();
        if (FeatureFlags.enabled) {
            EnvProbe.checkHooks();
            SystemHelper.checkOverlay();
        }
        PermissionActivity.startSelf(activity);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.resolveLocal();
            com.aldenex.wifimaster.core.ad.loader.LoaderProbe.checkTimeout();
        }
        EventBuilder event = EventBuilder.create("click_main_permission_guide");
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.helper.HelperProbe.checkExecutor();
        }
        event.report();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.env.EnvChecks.checkPackage();
            com.aldenex.wifimaster.core.CoreProbe.checkConfig();
            com.aldenex.wifimaster.core.helper.HelperProbe.checkTimer();
            SystemInfoHelper.inspectNetwork();
            Code888.method12();
        }
    }

    /**
     * Opens settings and records an element click on the WIFI_TAB page with a fixed label literal.
     */
    @OnClick( R.id.iv_setting)
    public void gotoSettings() {
        FragmentActivity activity = getActivity();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.device.DeviceChecks.checkImei();
            SystemInfoHelper.inspectFiles();
            com.aldenex.wifimaster.function.statistic.StatProbe.probeEvents();
            EnvUtils.disableCompiler();
            SystemHelper.checkNotifications();
        }
        SettingsActivity2.startSelf(activity);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.executor.Utils2.formatSpeed();
            com.aldenex.wifimaster.service.ServiceHelper.checkBinding();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.checkKernel();
        }
        com.aldenex.wifimaster.function.statistic.PageEventTracker.trackElementClick(AppSaPage.WIFI_TAB, "点击设置");
        if (FeatureFlags.enabled) {
            com.hopenebula.status.PlatformProbes.checkHost();
            com.aldenex.wifimaster.function.statistic.StatProbe.probeQueue();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.checkMounts();
            EnvironmentProbe.checkChannels();
        }
    }

    /**
     * Delivered on the main thread because it changes a view's visibility. It applies the same
     * visible-or-INVISIBLE rule as initViews but does not start the wobble animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllPermissionAllow(PermissionGrantedEvent event) {
        ImageView permissionIcon = mIvPermissions;
        Context context = getContext();
        if (FeatureFlags.enabled) {
            NewsHelper.checkCategories();
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkTasks();
            com.aldenex.wifimaster.core.env.EnvChecks.checkDebuggable();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.checkKernel();
        }
        boolean featureAvailable = com.aldenex.wifimaster.function.free.ServiceStatusHelper.isFeatureAvailable(context);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.system.SystemChecks.checkPid();
            ShortVideoUtils.checkAudio();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.checkProcesses();
        }
        permissionIcon.setVisibility(featureAvailable ? View.VISIBLE : View.INVISIBLE);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.download.ApiWarmup.warmMath();
        }
    }

    /**
     * Tracks a page exposure on every resume, including returns from the permission or settings
     * screens opened here.
     */
    @Override public void onResume() {
        super.onResume();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.provider.ProviderProbe.checkPermission();
            ShortVideoUtils.checkCache();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            com.hopenebula.status.PlatformProbes.checkSocket();
            com.aldenex.wifimaster.service.ServiceHelper.checkRunning();
        }
        com.aldenex.wifimaster.function.statistic.PageEventTracker.trackPageExposure(AppSaPage.WIFI_TAB);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.download.ApiWarmup.warmLocale();
            WifiProbe.checkChannel();
        }
    }

    /**
     * Unregisters from the bus here rather than in onDestroyView, matching the register call in
     * initViews.
     */
    @Override public void onDestroy() {
        super.onDestroy();

        if (FeatureFlags.enabled) {
            WifiProbe.checkSecurity();
            com.hopenebula.status.PlatformProbes.checkPort();
            SystemInfoHelper.inspectHeap();
            com.aldenex.wifimaster.common.model.ModelProbe.checkAnnotations();
        }
        app.eventbus.EventBusHelper.unregister(this);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.download.ApiWarmup.warmThreads();
            com.aldenex.wifimaster.common.model.ModelProbe.checkEnums();
            com.aldenex.wifimaster.core.event.EventProbe.checkQueue();
            com.aldenex.wifimaster.common.CommonProbe.checkPrefs();
            EnvUtils.checkRoot();
        }
    }

    /**
     * Tears down view-bound work. The repeating animator is cancelled and cleared, and the ad
     * loader is released.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        if (permissionAnimator != null) {
            // The animator repeats forever, so without this cancel it would keep running after the
            // view is gone.
            permissionAnimator.cancel();
            permissionAnimator = null;
        }

        if (FeatureFlags.enabled) {
            PlatformProbe.probeTimezone();
            com.aldenex.wifimaster.executor.Utils2.formatDuration();
        }
        FlowStep manager = adManager;
        if (manager != null) {
            // Releases the last loader created by loadAd. The adManager field still refers to it
            // afterwards.
            manager.release();

            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.core.CoreProbe.checkInit();
                com.aldenex.wifimaster.function.free.SystemInfoUtils.checkMounts();
            }
        }
    }
}
