/*
 * Drives the three feature tiles of the wifi tab and opens the matching feature screen.
 * ButterKnife routes taps on three views to onClick. onClick throttles the tap, reads the view's
 * tag string and compares it with three string resources to pick deep clean, speed-up or cooling.
 * It then launches that screen and reports a named event and a page-element click. startFeature
 * reaches the same screens, plus wifi optimize and the cleaner home, from a numeric code. Deep
 * clean always goes through requestStoragePermission, which starts DeepCleanActivity only once
 * write-storage permission is granted. The blocks guarded by FeatureFlags.enabled call static
 * helpers whose results are never read, so the routing does not depend on them.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import app.AppProbe;
import app.FeatureFlags;
import sdk.umeng.EventBuilder;

import app.accelerate.AccelerateActivity;
import app.accelerate.CoolingDetailActivity;
import app.accelerate.WifiOptimizeActivity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.hopemobi.ak.StubCalls;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.BlurFragment;
import com.lib.common.utils.ActionThrottler;
import com.to.base.common.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.common.probe.props.PropertyProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.tools.cleaner.CleanerProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.ay.DeepCleanActivity;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.fragment.FragmentProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.DeepCleanProbe;
import com.aldenex.wifimaster.ve.fragment.main.MainFragment;
import com.aldenex.wifimaster.ve.fragment.main.MainFragmentNavigator;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * BlurFragment subclass whose view comes from getLayoutId; its click wiring lives in
 * WifiExtraFunctionsFragment_ViewBinding.
 */
public class WifiExtraFunctionsFragment extends BlurFragment {
    @Override
    protected int getLayoutId() {
        // The layout must contain v_function_1, v_function_2 and v_function_3, because the binding
        // looks them up as required views and throws if any of them is missing.
        return R.layout.fragment_wifi_extra_functions;
    }

    /**
     * Opens a feature screen by numeric code: 1 is the cleaner home over the main screen, 2 is
     * speed-up, 10 is wifi optimize, 4 is deep clean and 5 is cooling. Codes 2, 10 and 5 are passed
     * on to the started screen. Any other code does nothing.
     */
    public static void startFeature(FragmentActivity activity, int feature) {
        // Each case launches its screen first and then runs the optional flag-guarded block, so
        // the flag never changes which screen opens.
        switch (feature) {
            case 1:
                // The activity is cast to MainActivity, so code 1 throws ClassCastException if any
                // other FragmentActivity is passed.
                MainFragmentNavigator.getInstance().attachActivity((MainActivity) activity);
                MainFragmentNavigator.getInstance().showMainDetail(new MainFragment());
                break;
            case 2:
                // Code 2 is forwarded here, while the speed-up tile in onClick passes 0, so the
                // started screen receives different values for the two entry paths.
                AccelerateActivity.start(activity, 2);
                if (FeatureFlags.enabled) {
                    SystemInfoProbe.checkDisplayState();
                }
                break;
            case 10:
                WifiOptimizeActivity.startWifiOptimize(activity, 10);
                if (FeatureFlags.enabled) {
                    FragmentProbe.checkSocketOptions();
                    com.aldenex.wifimaster.common.env.checks.EnvChecks.checkEnvState();
                    StatisticProbe.probeSession();
                    com.aldenex.wifimaster.common.channel.EnvProbe.checkIsNull();
                    StatisticProbe.probeUser();
                }
                break;
            case 4:
                // Code 4 does not open deep clean directly: the screen opens only if the storage
                // permission request resolves as granted.
                requestStoragePermission(activity);
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.common.env.checks.EnvChecks.checkEnvState();
                }
                break;
            case 5:
                CoolingDetailActivity.launch(activity, 5);
                if (FeatureFlags.enabled) {
                    PropertyProbe.readProperties();
                    com.aldenex.wifimaster.common.splash.DeviceInfo.readDeviceState();
                    SystemInfoProbe.readSystemProperties();
                }
                break;
            default:
                // Unknown codes, for example 3, fall through here and start nothing.
                break;
        }
    }

    /**
     * All three tiles share this handler; the handler tells them apart only by the view tag, not
     * by id.
     */
    @OnClick({R.id.v_function_1, R.id.v_function_2, R.id.v_function_3})
    public void onClick(View v) {
        ActionThrottler clickLimiter = ActionThrottler.getInstance();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.font.StartupTasks.checkSockets();
            com.aldenex.wifimaster.common.probe.RuntimeProbe.probeResourceStreamAndCalendar();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeEnvironmentDates();
            com.aldenex.wifimaster.tools.entry.EntryProbe.checkLocaleAndCalendar();
        }
        // One throttle token is taken per tap; if tryAcquire returns false, the method returns
        // below before the tag is read, so nothing launches and no event is reported.
        boolean clickAllowed = clickLimiter.tryAcquire();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.ve.fragment.notification.NotificationProbe.refreshState();
            com.aldenex.wifimaster.tools.ModelProbe.probeModel();
            com.aldenex.wifimaster.ve.dialog.DialogProbe.disableWarningCalendar();
            SystemInfoProbe.formatCurrentDate();
        }
        if (!clickAllowed) {
            return;
        }

        // The tag is cast to String, so a tile whose tag is set to a non-String object throws
        // ClassCastException. A null tag matches none of the three resources and the tap does
        // nothing.
        Object tag = v.getTag();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.ve.fragment.main.MainProbe.probeSockets();
            com.aldenex.wifimaster.ve.fragment.news.NewsHelper.printTrace();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        }
        String clickedTag = (String) tag;
        // Tags are compared with string resource text, so each tile's tag must equal the exact
        // localized text. For example, a tag equal to the wifi_extra_acc text takes the speed-up
        // branch.
        String deepCleanTag = getString(R.string.wifi_extra_deep_clean);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.constant.ConstantProbe.checkDefaults();
        }
        // The call is made on the resource string, so a null clickedTag gives false instead of
        // throwing.
        boolean isDeepClean = deepCleanTag.equals(clickedTag);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.common.probe.RuntimeProbe.probeLocaleFormat();
            com.aldenex.wifimaster.core.font.StartupTasks.checkSockets();
            com.aldenex.wifimaster.status.StatusProbe.probeStatus();
            com.aldenex.wifimaster.common.env.EnvInspector.inspectFiles();
        }
        // The three checks are tried in a fixed order: deep clean, then speed-up, then cooling. A
        // tag matching none of them ends the method with no effect.
        if (isDeepClean) {
            FragmentActivity activity = getActivity();
            if (FeatureFlags.enabled) {
                com.hopenebula.status.PlatformProbes.probeCloneAndSockets();
            }
            // The permission request is only started here; its result arrives later through the
            // subscriber in requestStoragePermission.
            requestStoragePermission(activity);
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.DeviceProbe.probeDevice();
                ApiWarmup.probeCalendar();
            }
            // The event is created and reported right after the request starts, so it is reported
            // whether or not permission is later granted.
            EventBuilder event = EventBuilder.create("click_main_deep_clean");
            if (FeatureFlags.enabled) {
                com.hopenebula.status.PlatformProbes.probePorts();
                com.aldenex.wifimaster.db.DbProbe.probeTables();
                clean.ChannelCleaner.checkChannel();
                com.aldenex.wifimaster.db.test.DbTestProbe.probeRecords();
                SystemInfoProbe.probeStorage();
            }
            event.report();
            if (FeatureFlags.enabled) {
                CleanerProbe.probeCache();
                SystemInfoProbe.probeMemory();
                com.aldenex.wifimaster.common.env.checks.EnvChecks.checkNullId();
            }
            // The page-element click is recorded under the WIFI_TAB page, with the label text
            // passed exactly as written.
            PageEventTracker.trackElementClick(AppSaPage.WIFI_TAB, "点击深度清理");
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.ve.fragment.news.NewsHelper.checkNonNull();
                ChatHelper.prepare();
                com.aldenex.wifimaster.ve.ay.exit.ExitProbe.collectPackagesLock();
                com.aldenex.wifimaster.ve.fragment.notification.NotificationProbe.probeLocale();
            }
        } else {
            // This resource is read only after the deep-clean comparison fails.
            String accTag = getString(R.string.wifi_extra_acc);
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.ve.dialog.DialogProbe.probeDialogState();
                com.hopenebula.status.PlatformProbes.probeClock();
            }
            boolean isAcc = accTag.equals(clickedTag);
            if (FeatureFlags.enabled) {
                ApiWarmup.probeThreadState();
                PropertyProbe.probeThreads();
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidLocks();
                com.aldenex.wifimaster.ve.fragment.cctv.CctvProbe.compareCalendar();
                com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            }
            if (isAcc) {
                FragmentActivity activity = getActivity();
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.ve.fragment.news.NewsHelper.notifyCalendar();
                    com.aldenex.wifimaster.common.env.EnvInspector.collectEnvInfo();
                    com.aldenex.wifimaster.core.model.EventLogger.resetSystemState();
                }
                // Source value 0 marks the tab entry, unlike the 2 passed by startFeature.
                AccelerateActivity.start(activity, 0);
                if (FeatureFlags.enabled) {
                    DeepCleanProbe.clearTestProperty();
                    AdapterProbe.checkRandomUuid();
                }
                // As in the other branches, the screen is launched first, then the event is
                // created and reported, then the page click is tracked.
                EventBuilder event = EventBuilder.create("click_main_wifi_speed");
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.function.node.NodeProbe.cloneCalendar();
                }
                event.report();
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.status.StatusProbe.resetProperty();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeLocaleAndPackages();
                    com.aldenex.wifimaster.function.node.NodeProbe.hashLocaleOptions();
                }
                PageEventTracker.trackElementClick(AppSaPage.WIFI_TAB, "点击手机加速");
                if (FeatureFlags.enabled) {
                    StatisticProbe.probeChannel();
                    SystemInfoProbe.formatCurrentDate();
                    com.aldenex.wifimaster.provider.SystemStateProbe.touchClassLoader();
                }
            } else {
                // Cooling is the last candidate; if this comparison fails, the tap is ignored.
                String coolingTag = getString(R.string.wifi_extra_cooling);
                if (FeatureFlags.enabled) {
                    ApiWarmup.probeNull();
                    com.aldenex.wifimaster.common.EnvironmentChecks.checkHash();
                    com.aldenex.wifimaster.common.splash.DeviceInfo.collectDeviceInfo();
                    StubCalls.warmUp();
                    clean.ChannelCleaner.checkPackages();
                }
                boolean isCooling = coolingTag.equals(clickedTag);
                if (FeatureFlags.enabled) {
                    CleanerProbe.probeResources();
                    SystemInfoProbe.probeLocaleAndDate();
                    FragmentProbe.checkRuntime();
                    CleanerProbe.probeLocaleNull();
                    ChatHelper.update();
                }
                if (isCooling) {
                    FragmentActivity activity = getActivity();
                    if (FeatureFlags.enabled) {
                        com.aldenex.wifimaster.common.channel.EnvProbe.printAndCompile();
                        com.aldenex.wifimaster.common.state.StateProbe.syncState();
                        com.hopenebula.status.PlatformProbes.probeLocaleCompile();
                        com.aldenex.wifimaster.ve.fragment.main.MainProbe.formatDateAndDisable();
                    }
                    // Source value 0 marks the tab entry, unlike the 5 passed by startFeature for
                    // cooling.
                    CoolingDetailActivity.launch(activity, 0);
                    if (FeatureFlags.enabled) {
                        com.aldenex.wifimaster.status.StatusProbe.checkThreads();
                        StatisticProbe.probeVersion();
                        clean.ChannelCleaner.checkSignature();
                    }
                    // The event name for cooling differs from those used for deep clean and
                    // speed-up, so the three taps are counted separately.
                    EventBuilder event = EventBuilder.create("click_main_phone_cool");
                    if (FeatureFlags.enabled) {
                        com.aldenex.wifimaster.core.model.EventLogger.recordState();
                    }
                    event.report();
                    if (FeatureFlags.enabled) {
                        com.aldenex.wifimaster.db.test.DbTestProbe.holdsLockHashFuse();
                        com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                        StubCalls.flush();
                        com.aldenex.wifimaster.common.probe.RuntimeProbe.checkCalendarBefore();
                    }
                    PageEventTracker.trackElementClick(AppSaPage.WIFI_TAB, "点击手机降温");
                    if (FeatureFlags.enabled) {
                        com.aldenex.wifimaster.ve.fragment.notification.NotificationProbe.checkEnvironment();
                        com.aldenex.wifimaster.common.EnvironmentChecks.syncCalendar();
                    }
                }
            }
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through RxPermissions bound to the given activity. Granted
     * starts DeepCleanActivity; denied shows a toast. The subscription is handed to the activity
     * when it is a BaseActivity.
     */
    private static void requestStoragePermission(final FragmentActivity activity) {
        final RxPermissions rxPermissions = new RxPermissions(activity);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.provider.SystemStateProbe.preloadClasses();
            com.aldenex.wifimaster.common.channel.EnvProbe.probeClassLoader();
            com.aldenex.wifimaster.ve.fragment.news.NewsHelper.checkNonNull();
        }
        // The returned Observable does nothing until it is subscribed below; only then does the
        // permission request run.
        Observable<Boolean> request = rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE");
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.model.EventLogger.logEvent();
            com.aldenex.wifimaster.constant.ConstantProbe.checkLimits();
            com.aldenex.wifimaster.ve.fragment.main.MainProbe.probeTabs();
            SystemInfoProbe.probeConnectivity();
        }
        // accept only delegates to handleResult, which reads the captured activity, so that
        // activity must still be usable when the result arrives.
        Consumer<Boolean> onResult = new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                handleResult(granted);
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.tools.ModelProbe.probeFields();
                    com.aldenex.wifimaster.constant.ConstantProbe.checkKeys();
                    com.aldenex.wifimaster.service.ServiceHelper.checkService();
                    com.aldenex.wifimaster.common.EnvironmentChecks.checkHash();
                }
            }

            public void handleResult(Boolean granted) throws Exception {
                // RxPermissions emits one Boolean for the request; it is unboxed here to choose
                // between the two outcomes.
                boolean isGranted = granted;
                if (FeatureFlags.enabled) {
                    AppProbe.compareIdentityAndDates();
                    StubCalls.settle();
                    com.aldenex.wifimaster.ve.ay.ad.AdProbe.probeAdState();
                    com.aldenex.wifimaster.core.model.EventLogger.logEvent();
                }
                if (isGranted) {
                    // Deep clean starts only on a granted result, whether the entry came from the
                    // tile or from startFeature code 4.
                    DeepCleanActivity.startSelf(activity);
                    if (FeatureFlags.enabled) {
                        com.aldenex.wifimaster.common.env.checks.EnvChecks.checkThreadState();
                        com.aldenex.wifimaster.common.channel.EnvProbe.probeChannelState();
                    }
                } else {
                    // A denial shows a message that the app needs storage permission for deep
                    // clean, and nothing else is started.
                    ToastUtils.show("App需要授予存储权限深度清理!");
                    if (FeatureFlags.enabled) {
                        com.aldenex.wifimaster.function.node.feeds.popup.PopupProbe.probePopup();
                        com.hopenebula.status.PlatformProbes.probePackages();
                        com.aldenex.wifimaster.tools.entry.EntryProbe.checkEntryState();
                        AdapterProbe.checkResourceStreams();
                        com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoUtils.probeVideoState();
                    }
                }
            }
        };
        if (FeatureFlags.enabled) {
            com.hopenebula.status.PlatformProbes.yieldAndProbeFuse();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeCalendarSockets();
            com.aldenex.wifimaster.tools.entry.EntryProbe.probeCalendarHash();
        }
        // Subscribing only an onNext consumer means any error signal goes to RxJava's global error
        // handler rather than to this code.
        Disposable disposable = request.subscribe(onResult);
        if (FeatureFlags.enabled) {
            AdapterProbe.checkFuseAndCompile();
            com.aldenex.wifimaster.function.node.feeds.popup.PopupProbe.probeFeed();
            FragmentProbe.checkWindowState();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        }
        // Only a BaseActivity takes ownership of the Disposable through addDisposable; for any
        // other activity type the subscription is not kept anywhere.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).addDisposable(disposable);
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.service.ServiceHelper.refreshService();
            }
        }
    }
}
