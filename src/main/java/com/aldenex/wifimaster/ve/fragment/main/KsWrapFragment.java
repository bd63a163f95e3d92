package com.aldenex.wifimaster.ve.fragment.main;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import clean.ChannelCleaner;

import com.hopemobi.ak.Code888;
import com.lib.common.base.BlurFragment;
import com.to.base.common.ThreadUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.function.statistic.SystemProbe;
import com.aldenex.wifimaster.tools.boot.BootProbe;
import com.aldenex.wifimaster.ve.ay.ProbeBundle;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;

/**
 * Hosts an empty child fragment inside the fragment_video container and records a VIDEO_TAB
 * exposure on each resume. Every block guarded by BuildFlags.Flags.enabled is skipped when the
 * flag is false. The transaction and the page tracking run either way.
 */
public class KsWrapFragment extends BlurFragment {
    @BindView(R.id.fragment_video)
    FrameLayout mFlVideo;

    @Override
    public void loadData() {
        super.loadData();
        if (BuildFlags.Flags.enabled) {
            EnvProbe.clearTestProperty();
            com.aldenex.wifimaster.ad.device.DeviceProbe.stackTraces();
            com.aldenex.wifimaster.tools.probe.UuidCalendarProbe.probeUuidCalendar();
        }
        // getActivity() is read inside the runnable, when TaskUtils runs it, not in loadData.
        // The attachment check therefore reflects the fragment's state at that moment.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                noOp();
                if (BuildFlags.Flags.enabled) {
                    EnvUtils.collectEnvInfo();
                    com.aldenex.wifimaster.ad.HashChecks.checkHash();
                    PlatformProbe.probeIdentityAndSysLoader();
                    com.aldenex.wifimaster.download.ApiWarmup.probeNull();
                }
                if (BuildFlags.Flags.enabled) {
                    com.aldenex.wifimaster.ad.device.DeviceProbe.disableAndFuse();
                }
                FragmentActivity activity = getActivity();
                if (BuildFlags.Flags.enabled) {
                    com.aldenex.wifimaster.function.node.feeds.popup.FeedsPopupProbe.prepareFeeds();
                    BuildFlags.StackDump.dumpStackTraces();
                }
                // A null activity means the fragment is not attached. getChildFragmentManager()
                // would throw IllegalStateException then, so the whole transaction is skipped.
                if (activity != null) {
                    FragmentManager fm = getChildFragmentManager();
                    if (BuildFlags.Flags.enabled) {
                        com.aldenex.wifimaster.tools.PropertyProbe.probeSystemProperties();
                        com.aldenex.wifimaster.ad.device.DeviceProbe.printCalendarPackage();
                        com.aldenex.wifimaster.download.ApiWarmup.probePackageLookup();
                        com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidPackages();
                    }
                    FragmentTransaction transaction = fm.beginTransaction();
                    if (BuildFlags.Flags.enabled) {
                        com.aldenex.wifimaster.constant.EnvironmentChecks.verifyEnvironment();
                        PlatformProbe.probeIdentityAndSysLoader();
                        com.aldenex.wifimaster.service.ServiceHelper.collectSystemInfo();
                        com.aldenex.wifimaster.download.ApiWarmup.warmUpApi();
                        com.aldenex.wifimaster.ad.channel.ChannelEnvProbe.printAndCompile();
                    }
                    // A plain androidx Fragment has no layout of its own, so the container gets no
                    // visible content from it.
                    Fragment fragment = new Fragment();
                    if (BuildFlags.Flags.enabled) {
                        com.aldenex.wifimaster.function.node.feeds.popup.FeedsPopupProbe.loadFeedsPopup();
                        com.aldenex.wifimaster.tools.PropertyProbe.probeCalendarClear();
                        com.aldenex.wifimaster.ad.system.SystemChecks.formatConstantString();
                        com.aldenex.wifimaster.provider.SystemStateProbe.checkCalendarBefore();
                    }
                    // add() returns the same transaction, so committing addTransaction commits
                    // this add. The container id must exist in this fragment's view, which is the
                    // bound mFlVideo.
                    FragmentTransaction addTransaction = transaction.add(R.id.fragment_video, fragment);
                    if (BuildFlags.Flags.enabled) {
                        com.aldenex.wifimaster.constant.EnvironmentChecks.readEnvVariable();
                        ChatHelper.prepareChat();
                        com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemResources();
                        com.aldenex.wifimaster.ad.device.DeviceProbe.checkUuidAndCompile();
                    }
                    // commitAllowingStateLoss does not throw if state was already saved, but the
                    // add can then be lost on restore. Each loadData call that reaches here
                    // adds one more child, and none is removed.
                    addTransaction.commitAllowingStateLoss();
                    if (BuildFlags.Flags.enabled) {
                        com.aldenex.wifimaster.core.model.EventLogger.collectThreadInfo();
                        Code888.probeEnvConsole();
                        com.aldenex.wifimaster.CalendarUuidProbe.checkCalendarAndUuid();
                    }
                }
            }
        };
        if (BuildFlags.Flags.enabled) {
            SystemProbe.collectStats();
            ProbeBundle.hashAndThread();
        }
        ThreadUtils.runOnUiThread(runnable);
        if (BuildFlags.Flags.enabled) {
            com.aldenex.wifimaster.ad.channel.ChannelEnvProbe.checkIsNull();
            ChannelCleaner.clearChannels();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (BuildFlags.Flags.enabled) {
            com.aldenex.wifimaster.helper.ExecutorHelper.refreshExecutor();
            com.aldenex.wifimaster.ad.system.thread.ThreadProbe.probeThreads();
            com.aldenex.wifimaster.core.font.StartupTasks.checkCalendar();
            com.aldenex.wifimaster.function.node.feeds.popup.FeedsPopupProbe.refreshFeedsState();
        }
        // Runs on every resume, not once per creation, so coming back to the tab counts as another
        // exposure.
        PageEventTracker.trackPageExposure(AppSaPage.VIDEO_TAB);
        if (BuildFlags.Flags.enabled) {
            com.aldenex.wifimaster.ad.system.SystemChecks.calendarEqualsCheck();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeDateParse();
            BootProbe.probeBootState();
            com.aldenex.wifimaster.provider.SystemStateProbe.probeLocaleAndThreads();
        }
    }

    private void noOp() {
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain R.id.fragment_video, because the view binding requires that
        // view and the transaction adds into it.
        return R.layout.fragment_empty;
    }
}
