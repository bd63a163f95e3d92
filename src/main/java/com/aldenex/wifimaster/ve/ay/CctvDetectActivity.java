/*
 * Runs a camera-detection screen made of two stacked containers, one for a detect fragment and one
 * for a result fragment. start() launches it with a boolean extra. getLayoutId() copies that extra
 * into needDetect, and initData() then reads it to choose between adding the detect fragment and
 * calling showResult() straight away. Every exit through finish(), including the header's left
 * icon, first launches a full-screen native ad activity. Many steps sit inside checks of
 * Flags.enabled; those blocks run extra static calls only when the flag is set, and their results
 * are never used by the surrounding flow.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;
import sdk.umeng.EventBuilder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.hopemobi.ak.Code888;
import com.lib.common.base.BaseActivity;
import com.to.base.common.LogUtil;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.core.model.NameHolder;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.db.DeviceProbe;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.util.system.RuntimeProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.cctv.CctvDetectFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity whose three views are injected by CctvDetectActivity_ViewBinding into the
 * package-private fields below; the binder writes these fields directly, so they must stay
 * non-private.
 */
public class CctvDetectActivity extends BaseActivity {

    /**
     * Extra key written by start() and read by getLayoutId(); both sides must use this same
     * constant or the flag is silently lost and the default applies.
     */
    private static final String INTENT_KEY_NEED_DETECT = "intent_key_need_detect";

    @BindView(R.id.header_view)
    CommonHeaderView mCommonHeaderView;
    @BindView(R.id.fragment_detect)
    FrameLayout mFlDetect;
    @BindView(R.id.fragment_result)
    FrameLayout mFlResult;

    /**
     * True means the detect fragment is shown first; false means the result page is shown at once.
     * It is set in getLayoutId() and read in initData(), so initData() sees the correct value only
     * after getLayoutId() has run.
     */
    private boolean needDetect;

    /**
     * Takes an Activity rather than a plain Context because overridePendingTransition() exists
     * only on Activity.
     */
    public static void start(Activity context, boolean needDetect) {
        Intent intent = new Intent(context, CctvDetectActivity.class);
        if (Flags.enabled) com.aldenex.wifimaster.core.probe.system.SystemProbe.probePackages();
        intent.putExtra(INTENT_KEY_NEED_DETECT, needDetect);
        if (Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.loadSystemResources();
        context.startActivity(intent);
        if (Flags.enabled) {
            DeviceProbe.yieldOnly();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
            com.aldenex.wifimaster.provider.SystemStateProbe.readFuseLocale();
            ActivityProbe.hashAndListPackages();
            com.aldenex.wifimaster.executor.ThreadChecks.checkThreads();
        }
        // Must come after startActivity() so the fade animations apply to this launch transition
        // rather than to a later one.
        context.overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
        if (Flags.enabled) {
            com.aldenex.wifimaster.util.entry.EntryProbe.probeEntry();
            com.aldenex.wifimaster.AppProbe.probeApp();
            PlatformProbe.probePlatform();
        }
    }

    /**
     * Switches to the result view. It reports the result event, hides the detect container, adds
     * the result fragment, then posts the entry key and logs it. A result fragment restored with a
     * recreated screen is kept, and none is added.
     */
    public void showResult() {
        // After recreation the restored result page is already there; no second one is added.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_result) != null) {
            mFlDetect.setVisibility(View.INVISIBLE);
            return;
        }
        // The result event is built and reported before any view or fragment change, so it is
        // counted even if the fragment commit below is later lost.
        EventBuilder eventBuilder = EventBuilder.create("show_camera_scan_result");
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.probeFeeds();
            com.aldenex.wifimaster.executor.ThreadChecks.checkExecutors();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
            com.aldenex.wifimaster.core.font.StartupTasks.collectLocaleInfo();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
        }
        eventBuilder.report();
        if (Flags.enabled) com.aldenex.wifimaster.AppProbe.checkAppState();
        // INVISIBLE hides the detect container but keeps its space in the layout, unlike GONE.
        mFlDetect.setVisibility(View.INVISIBLE);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.node.NodeProbe.probeRuntimeState();
            com.aldenex.wifimaster.core.env.loader.LoaderProbe.prepareEnvironment();
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.loadConfig();
            clean.ChannelCleaner.cleanChannels();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (Flags.enabled) com.aldenex.wifimaster.AppProbe.printMarker();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.probe.system.SystemProbe.probeThreads();
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.disableCompilerOnly();
            com.aldenex.wifimaster.common.splash.DeviceInfo.getCalendarClone();
            PlatformProbe.probeUuidParse();
        }
        String title = getString(R.string.cctv_result_title);
        if (Flags.enabled) {
            com.aldenex.wifimaster.service.ServiceHelper.resetCalendarAndCompile();
            RuntimeProbe.probeSockets();
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.initLocale();
            com.aldenex.wifimaster.core.model.EventLogger.checkObjectNull();
        }
        // Parses the title resource as HTML, so markup in the string becomes styled spans in the
        // Spanned passed to the fragment.
        Spanned spannedTitle = Html.fromHtml(title);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.readFeedsConfig();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeCleanup();
            com.aldenex.wifimaster.function.node.NodeProbe.probeNodeState();
            app.StartupProbe.probeStartup();
        }
        String desc = getString(R.string.cctv_result_desc);
        if (Flags.enabled) {
            app.StartupProbe.checkStartup();
            com.aldenex.wifimaster.core.model.EventLogger.logModelState();
        }
        // The result fragment is told its ad scene (NATIVE_INTERNAL) and that it belongs to the
        // CCTV detect type, the same type constant that finish() later passes to the ad activity.
        CommonCleanResultFragment fragment = CommonCleanResultFragment.newInstance(spannedTitle, desc, AdScene.NATIVE_INTERNAL, CommonCleanResultFragment.CCTV_DETECT_TYPE);
        if (Flags.enabled) com.aldenex.wifimaster.core.check.CalendarProbe.printCalendarPackage();
        // Animations must be set before add() to apply to that add; the fragment goes into the
        // result container, which sits alongside the now-hidden detect container.
        FragmentTransaction addTransaction = fragmentTransaction.setCustomAnimations(R.anim.anim_alpha_in, R.anim.anim_alpha_out).add(R.id.fragment_result, fragment);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.disableCompiler();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
            com.aldenex.wifimaster.service.ServiceHelper.checkNonNull();
        }
        FragmentTransaction animatedTransaction = addTransaction.setCustomAnimations(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
        if (Flags.enabled) {
            ApiWarmup.probeUuidResources();
            com.aldenex.wifimaster.util.UtilProbe.probeSocketsAndUuid();
        }
        // commitAllowingStateLoss() does not throw if the activity state is already saved, but
        // then the add can be dropped on recreation; in that case the recreation check at the top
        // of this method finds no result fragment and will add one again.
        animatedTransaction.commitAllowingStateLoss();
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.probe.system.SystemProbe.probePackages();
            RuntimeProbe.probeLocalePackage();
        }
        // Posts the entry key "key_entry_main_other" on the default EventBus after the result page
        // is committed; only subscribers registered at that moment receive it, since post() is not
        // sticky.
        EventBus eventBus = EventBus.getDefault();
        if (Flags.enabled) {
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
            com.aldenex.wifimaster.executor.ThreadChecks.checkExecutors();
            com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.checkFeeds();
            RuntimeProbe.probeRuntimeInfo();
        }
        NameHolder nameHolder = new NameHolder("key_entry_main_other");
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.probe.ResourceProbe.probeLocale();
            com.aldenex.wifimaster.core.diagnostics.DiagnosticsProbe.runDiagnostics();
        }
        eventBus.post(nameHolder);
        if (Flags.enabled) {
            com.aldenex.wifimaster.service.ServiceHelper.runCommandAndProbe();
            com.aldenex.wifimaster.core.env.loader.LoaderProbe.refreshIdentity();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.collectPackageInfo();
            com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.loadFeedsState();
            com.aldenex.wifimaster.core.probe.ResourceProbe.readResourceAndUuid();
        }
        // Logs the same entry key under the tag "FuncGuideDialog", so log lines can be matched to
        // the event posted just above.
        LogUtil.log("FuncGuideDialog", "\u529f\u80fd\u5b8c\u6210", "key_entry_main_other");
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.clearFeedsState();
            com.aldenex.wifimaster.util.entry.EntryProbe.checkEnvironment();
            SystemInfoProbe.findPackage();
        }
    }

    /**
     * Used here both to supply the layout id and to read the launch flag, which makes it the first
     * point where needDetect is valid.
     */
    @Override
    protected int getLayoutId() {
        Intent intent = getIntent();
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.clearFlags();
            com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings();
            com.aldenex.wifimaster.core.check.CalendarProbe.disableAndFuse();
            com.aldenex.wifimaster.core.model.EventLogger.collectThreadInfo();
            app.StartupProbe.initStartup();
        }
        // Defaults to true, so a launch that did not go through start() (for example one with no
        // extras) runs detection first.
        boolean needDetectExtra = intent.getBooleanExtra(INTENT_KEY_NEED_DETECT, true);
        if (Flags.enabled) RuntimeProbe.probeRuntime();
        needDetect = needDetectExtra;
        return R.layout.activity_camera_detect;
    }

    /**
     * All ways out that call finish(), including the header back icon below, show the ad screen
     * first.
     */
    @Override
    public void finish() {
        // The ad activity is started before super.finish() so it opens while this screen is still
        // the caller; the 0 argument and the detect type are passed unchanged.
        NativeAdWithFullScreenActivity.start(this, 0, CommonCleanResultFragment.CCTV_DETECT_TYPE);
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.CoreChecks.syncCalendar();
            com.aldenex.wifimaster.service.ServiceHelper.checkService();
        }
        super.finish();
        if (Flags.enabled) RuntimeProbe.probeDisableUuid();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Base setup runs first; the injected header view is used right after, so it must already
        // be bound when this returns.
        super.initData(savedInstanceState);
        if (Flags.enabled) StatisticProbe.probeStatistics();
        // Adds status-bar padding to the header view so its content is offset from the status bar.
        StatusBarUtils.addStatusBarPadding(this, mCommonHeaderView);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            AdapterProbe.probeAdapter();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.clearFlags();
        }
        CommonHeaderView.OnIconClickListener iconClickListener = new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                // Routes the back icon through this activity's finish(), so the ad screen is shown
                // here as well.
                CctvDetectActivity.this.finish();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.core.check.CalendarProbe.notifyCalendar();
                    com.aldenex.wifimaster.constant.EnvironmentChecks.cloneCalendarNonNull();
                    com.aldenex.wifimaster.core.check.CalendarProbe.compileHold();
                    com.aldenex.wifimaster.core.check.CalendarProbe.checkCalendar();
                }
            }
        };
        if (Flags.enabled) {
            com.aldenex.wifimaster.provider.SystemStateProbe.loadSystemClassLoader();
            com.aldenex.wifimaster.service.ServiceHelper.prepareService();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
            com.aldenex.wifimaster.AppProbe.scanPackages();
            com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.syncFeeds();
        }
        mCommonHeaderView.setOnIconClickListener(iconClickListener);
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.font.StartupTasks.logDiagnostics();
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.disableCompilerOnly();
            com.aldenex.wifimaster.function.node.NodeProbe.parsePackageDate();
        }
        // Three cases. needDetect true on a fresh start adds the detect fragment. needDetect true
        // with a saved state adds nothing, because the FragmentManager restores the old detect
        // fragment and a second add would stack a duplicate. needDetect false calls showResult(),
        // which handles a restored result fragment itself.
        if (needDetect && savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.free.SystemInfoUtils.checkRuntimeInfo();
                com.aldenex.wifimaster.core.console.ConsoleProbe.checkConsole();
                com.aldenex.wifimaster.executor.ThreadChecks.buildTimestampId();
                com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.prepareFeeds();
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (Flags.enabled) {
                com.aldenex.wifimaster.cleanup.DecoyProbes.probeIdentityHash();
                ActivityProbe.probeActivityState();
            }
            CctvDetectFragment fragment = new CctvDetectFragment();
            if (Flags.enabled) {
                Code888.probeHashCalendar();
                com.aldenex.wifimaster.constant.EnvironmentChecks.hashThreadCheck();
                PlatformProbe.probeClearAndDisable();
            }
            // Same fade pair as the result page; the detect fragment goes into the detect
            // container, which stays visible until showResult() hides it.
            FragmentTransaction addTransaction = fragmentTransaction.setCustomAnimations(R.anim.anim_alpha_in,
                    R.anim.anim_alpha_out).add(R.id.fragment_detect, fragment);
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.test.TestProbe.readStreamResource();
                com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemEnvironment();
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeLocaleAndWarnings();
            }
            FragmentTransaction animatedTransaction = addTransaction.setCustomAnimations(R.anim.anim_alpha_in,
                    R.anim.anim_alpha_out);
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.test.TestProbe.readTestResource();
                com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemInfo();
                com.aldenex.wifimaster.common.splash.DeviceInfo.readDeviceInfo();
                AdapterProbe.checkAdapter();
                com.aldenex.wifimaster.util.entry.EntryProbe.checkEntryState();
            }
            // Allows the commit even if state was already saved; a dropped add is not re-attempted
            // here.
            animatedTransaction.commitAllowingStateLoss();
            if (Flags.enabled) com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        } else if (!needDetect) {
            showResult();
            if (Flags.enabled) {
                RuntimeProbe.probeYield();
                com.aldenex.wifimaster.core.check.CalendarProbe.consoleCalendar();
                com.aldenex.wifimaster.ve.ay.ad.AdProbe.randomUuid();
                StatisticProbe.checkStatistics();
            }
        }
        EventBus eventBus = EventBus.getDefault();
        if (Flags.enabled) {
            ActivityProbe.checkActivityState();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeStringCompileLocale();
            com.aldenex.wifimaster.core.probe.ResourceProbe.disableWarningAndDumpStacks();
            com.aldenex.wifimaster.core.probe.system.SystemProbe.probeThreads();
            StatisticProbe.flushStatistics();
        }
        // Holder carrying the NATIVE_RESULT_BACK ad scene, posted on every initData() call,
        // including after recreation, so subscribers may receive it more than once per visit.
        com.aldenex.wifimaster.core.model.AdSceneHolder adSceneHolder = new com.aldenex.wifimaster.core.model.AdSceneHolder(AdScene.NATIVE_RESULT_BACK);
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.probe.system.SystemProbe.probeThreads();
            com.aldenex.wifimaster.constant.EnvironmentChecks.dumpStackTracesQuiet();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeCompilerDisable();
            com.aldenex.wifimaster.util.UtilProbe.probeIdentityHash();
            com.aldenex.wifimaster.service.ServiceHelper.resetCalendarAndCompile();
        }
        eventBus.post(adSceneHolder);
        if (Flags.enabled) com.aldenex.wifimaster.executor.ThreadChecks.checkExecutors();
        // Page exposure is tracked on every initData() call, whichever of the three branches above
        // was taken.
        PageEventTracker.trackPageExposure(AppSaPage.CCTV_DETECT_DETAIL);
        if (Flags.enabled) {
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeLocaleResource();
            com.aldenex.wifimaster.core.model.EventLogger.resetSystemState();
            com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.resetFeeds();
        }
    }
}
