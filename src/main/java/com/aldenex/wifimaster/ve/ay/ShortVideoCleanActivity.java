/*
 * Runs the short-video cleanup screen. It plays a looping Lottie scan animation while a
 * FileScanViewModel2 loads junk groups, then shows either a video list or an empty view. Two flags
 * join the two independent events: the animation's first repeat sets animationRepeated, and the
 * groups observer sets dataLoaded and hasJunkFiles. Each event then calls showResultIfReady, so
 * the result appears only when the later of the two arrives. The list fragment and its clean
 * fragment call back through addVideoFragment, removeVideoFragment and showCleanResult. The last
 * of these swaps the content area for a clean-result page.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;
import sdk.umeng.EventBuilder;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.hopemobi.ak.Code888;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel2;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.model.DeviceProbe;
import com.aldenex.wifimaster.cleanup.JunkGroup;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoListFragment;
import com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoCleanFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.Iterator;
import java.util.List;

/**
 * Each field below is set from a callback and read by showResultIfReady. None of them is reset to
 * false once set, so a later groups emission re-runs the result step with both flags still true.
 */
public class ShortVideoCleanActivity extends BaseActivity {

    /**
     * Set to true on the first emission of scanViewModel.groups, whatever the list holds,
     * including an empty list.
     */
    private boolean dataLoaded = false;
    /**
     * Set to true on the first onAnimationRepeat of the Lottie view. With an infinite repeat
     * count, that comes after one full animation cycle.
     */
    private boolean animationRepeated = false;
    /**
     * True only when the summed getTotalSize() of all groups is above zero. It is written before
     * showResultIfReady in the observer, so that method always reads the value for the current
     * list.
     */
    private boolean hasJunkFiles = false;
    /**
     * Holds the fragment created by addVideoFragment. removeVideoFragment removes exactly this
     * instance.
     */
    private ShortVideoCleanFragment cleanFragment;

    /**
     * Header bar, hidden (INVISIBLE) while the scan animation runs and made visible once the
     * result is shown.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mCommonHeaderView;
    /**
     * Scan animation, looped until showResultIfReady cancels and hides it.
     */
    @BindView(R.id.lottie_animation)
    LottieAnimationView mLottieAnimationView;
    /**
     * Shown instead of the video list when the scan finds no bytes of junk.
     */
    @BindView(R.id.lay_empty)
    View mEmptyView;

    /**
     * Starts this activity from the given activity with a plain explicit intent that carries no
     * extras, so all state is built fresh in initData.
     */
    public static void startSelf(Activity context) {
        Intent intent = new Intent(context, ShortVideoCleanActivity.class);
        // The guarded blocks throughout this class run only when Flags.enabled is true. Their
        // calls return nothing that the surrounding code uses, so the screen flow is the same with
        // the flag off.
        if (Flags.enabled) {
            PlatformProbe.probeUuidAndPackage();
            com.aldenex.wifimaster.provider.SystemStateProbe.warmUpState();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeTopAppOutput();
        }
        // The activity is launched here, between the two guarded blocks. Anything after this line
        // runs in the caller while the new screen is still starting.
        context.startActivity(intent);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkSocketCalendar();
            clean.ChannelCleaner.clearChannel();
        }
    }

    /**
     * 移除视频列表Fragment
     */
    public void removeVideoFragment() {
        // Removes only the ShortVideoCleanFragment that addVideoFragment() put into
        // R.id.fragment_clean. The ShortVideoListFragment in R.id.fragment_container is not
        // touched here.
        FragmentManager manager = getSupportFragmentManager();
        if (Flags.enabled) {
            SystemHelper.clearThreadState();
            SystemHelper.lookupPackage();
            SystemInfoProbe.resetSystemInfo();
        }
        // All of the changes below go into one transaction, so the animation and the removal are
        // applied together on commit.
        FragmentTransaction transaction = manager.beginTransaction();
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.hashNullOnly();
            com.aldenex.wifimaster.provider.SystemStateProbe.checkFuseAndCalendar();
            com.aldenex.wifimaster.function.statistic.SystemProbe.flushStatistics();
            com.aldenex.wifimaster.function.node.SystemProbe.listPackages();
            com.aldenex.wifimaster.ve.ay.ad.SystemProbe.checkActiveThreads();
        }
        // Must be set before remove(), because custom animations apply only to operations added
        // after this call.
        transaction.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out);
        if (Flags.enabled) {
            com.aldenex.wifimaster.view.adapter.DeviceProbe.checkRandomUuid();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeTopAppCalendar();
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
        }
        // Expects addVideoFragment to have run first, since that is the only place cleanFragment
        // is assigned.
        transaction.remove(cleanFragment);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.collectDeviceInfo();
            com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
            com.aldenex.wifimaster.core.model.EventLogger.formatTimestamp();
            SystemHelper.parseDateAndPackages();
        }
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state. It does not throw IllegalStateException, but the change may be lost if the
        // activity is later recreated.
        transaction.commitAllowingStateLoss();
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.statistic.SystemProbe.flushStatistics();
            com.aldenex.wifimaster.common.channel.EnvProbe.queryNetworkOptions();
            com.aldenex.wifimaster.ve.ay.ad.SystemProbe.clearCalendar();
            DeviceProbe.probeDateUuid();
        }
    }

    /**
     * 添加视频列表Fragment
     */
    public void addVideoFragment() {
        // A new instance is created on each call. Calling this twice adds a second fragment to
        // R.id.fragment_clean and overwrites the reference to the first.
        ShortVideoCleanFragment videoFragment = ShortVideoCleanFragment.newInstance();
        if (Flags.enabled) {
            Code888.probeRuntimeHash();
        }
        // Stored before the transaction is built so removeVideoFragment can later find the same
        // instance.
        this.cleanFragment = videoFragment;
        FragmentManager manager = getSupportFragmentManager();
        if (Flags.enabled) {
            com.aldenex.wifimaster.model.cleaner.SystemProbe.prepareChannel();
            com.aldenex.wifimaster.function.node.SystemProbe.resetPropertyAndFormat();
            clean.ChannelCleaner.flushChannel();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeIdentityHash();
            ScanProbes.probeRuntime();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (Flags.enabled) {
            clean.ChannelCleaner.closeChannel();
            com.aldenex.wifimaster.model.cleaner.SystemProbe.probeLocaleNull();
        }
        // Set before add() so the enter animation applies to this fragment.
        transaction.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.statistic.SystemProbe.prepareStatistics();
            com.aldenex.wifimaster.common.system.SystemProbe.probeSystemState();
            com.aldenex.wifimaster.DeviceProbe.readPropertiesAndConsole();
            SystemInfoProbe.checkLockState();
            com.aldenex.wifimaster.DeviceProbe.readPropertiesAndConsole();
        }
        // add() rather than replace(), so anything already in R.id.fragment_clean stays
        // underneath.
        transaction.add(R.id.fragment_clean, cleanFragment);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.probe.DeviceProbe.compileCommand();
        }
        // State-loss-tolerant commit, as in removeVideoFragment. The fragment appears
        // asynchronously after this returns.
        transaction.commitAllowingStateLoss();
        if (Flags.enabled) {
            com.aldenex.wifimaster.model.cleaner.SystemProbe.probeConsoleDate();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
            com.aldenex.wifimaster.provider.SystemStateProbe.inspectPackageAndThreads();
            com.hopenebula.status.PlatformProbes.probeCloneAndSockets();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
        }
    }

    /**
     * Overrides the BaseActivity hook and hands back the header bar view.
     */
    @Override
    protected View getStatusBarView() {
        return mCommonHeaderView;
    }

    /**
     * Layout inflated by BaseActivity. It must contain tool_bar, lottie_animation, lay_empty,
     * fragment_container and fragment_clean for the bindings and transactions here to work.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_clean;
    }

    /**
     * super.onDestroy() runs first. This class holds no observer or listener that needs removing
     * by hand: the LiveData observer is tied to this activity's lifecycle, and the animator
     * listener removes itself.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Flags.enabled) {
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
            app.SystemProbe.listPackagesAndCompile();
            com.aldenex.wifimaster.service.ServiceHelper.generateUuids();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeEnvironmentDates();
        }
    }

    /**
     * 显示结果（如果动画完成且数据已加载）
     */
    private void showResultIfReady() {
        // Both flags are needed. For example, if data arrives at 0.4 s and the first loop ends at
        // 1.5 s, the observer's call falls through and the listener's call shows the result. If
        // the order is reversed, the observer's call shows it instead.
        if (dataLoaded && animationRepeated) {
            // Cancelling stops the infinite loop. Without this the animation would keep running
            // behind the result even after being hidden.
            mLottieAnimationView.cancelAnimation();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.channel.EnvProbe.probePackagesHash();
                com.aldenex.wifimaster.model.mainentry.SystemProbe.generateUuid();
                com.aldenex.wifimaster.ve.ay.ad.SystemProbe.loadConfig();
                DeviceProbe.probeEnvAndCompiler();
            }
            // GONE rather than INVISIBLE, so the hidden animation no longer takes up layout space
            // next to the list or empty view.
            mLottieAnimationView.setVisibility(View.GONE);
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.loadFeedItems();
                com.aldenex.wifimaster.common.env.loader.DeviceProbe.checkNullId();
                com.aldenex.wifimaster.core.model.EventLogger.checkObjectNull();
                com.aldenex.wifimaster.ve.ay.ad.SystemProbe.resetAdState();
                com.aldenex.wifimaster.DeviceProbe.scanPackages();
            }
            
            // Chooses the result view by total size, not by group count. A list of groups that all
            // report 0 bytes still counts as empty.
            if (hasJunkFiles) {
                showVideoListFragment();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.env.loader.DeviceProbe.prepareEnvironment();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeStringObjects();
                    com.aldenex.wifimaster.common.system.SystemProbe.checkSystemHash();
                    com.aldenex.wifimaster.ve.ay.exit.ExitProbe.dumpStackTraces();
                }
            } else {
                // The empty view is only ever made visible here. It is never hidden again, so a
                // later emission with junk would show the list on top of it.
                mEmptyView.setVisibility(View.VISIBLE);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.node.SystemProbe.clearPropertyAndResource();
                    DeviceProbe.probeConsoleCalendar();
                    com.aldenex.wifimaster.model.cleaner.SystemProbe.probeConsoleCompiler();
                    SystemInfoProbe.formatTimestamp();
                    com.aldenex.wifimaster.service.ServiceHelper.readSystemProperties();
                }
            }
            // Brings back the header hidden in initData. It runs on both branches, so the back
            // icon is usable once a result is shown.
            mCommonHeaderView.setVisibility(View.VISIBLE);
            if (Flags.enabled) {
                PlatformProbe.probeUuidBytes();
                com.hopenebula.status.PlatformProbes.checkLockHeld();
                com.aldenex.wifimaster.common.env.loader.DeviceProbe.prepareEnvironment();
            }
        }
    }

    /**
     * 显示视频列表Fragment
     */
    private void showVideoListFragment() {
        // Puts the list into R.id.fragment_container, which showCleanResult() later replaces. Each
        // call replaces what is already there, so only one ShortVideoListFragment is shown.
        FragmentManager manager = getSupportFragmentManager();
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.EnvironmentChecks.checkHash();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.warmFeedCache();
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.refreshFeedState();
        }
        // Set before replace() so the list slides in with the same animations as the other
        // fragment changes.
        transaction.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out);
        if (Flags.enabled) {
            com.aldenex.wifimaster.db.test.SystemProbe.consoleAndParse();
        }
        // A fresh list fragment is made on every call. It gets no arguments from here, so it must
        // load its own data.
        ShortVideoListFragment videoListFragment = ShortVideoListFragment.newInstance();
        if (Flags.enabled) {
            SystemHelper.parseDateAndPackages();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        }
        // replace() removes whatever is in R.id.fragment_container, including an earlier list or
        // result page, before adding this one.
        transaction.replace(R.id.fragment_container, videoListFragment);
        if (Flags.enabled) {
            Code888.probeHashCalendarClone();
            com.aldenex.wifimaster.core.font.StartupTasks.readLocale();
        }
        // Same state-loss-tolerant commit as the other transactions in this class.
        transaction.commitAllowingStateLoss();
        if (Flags.enabled) {
            SystemHelper.disableHiddenWarnings();
            com.aldenex.wifimaster.core.model.EventLogger.readSystemProperties();
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Runs BaseActivity's setup first. The bound views (header, animation, empty view) are
        // used right after, so they must be bound by then.
        super.initData(savedInstanceState);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.collectDeviceInfo();
            com.aldenex.wifimaster.function.statistic.SystemProbe.initStatistics();
        }
        // Infinite repeat keeps the animation looping while the scan is slow. The loop ends only
        // through cancelAnimation in showResultIfReady.
        mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        if (Flags.enabled) {
            com.hopenebula.status.PlatformProbes.probeEnvAndLoader();
        }
        if (Flags.enabled) {
            com.aldenex.wifimaster.model.mainentry.SystemProbe.generateUuid();
            com.aldenex.wifimaster.view.adapter.DeviceProbe.checkUuid();
            com.aldenex.wifimaster.download.ApiWarmup.probeClassLoaderAndStacks();
            SystemHelper.checkObjectsAndFuse();
        }
        // Attached before playAnimation() is called on the view, so the first repeat cannot be missed.
        mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Marks the first completed cycle. Even a fast scan waits at least one full loop
                // before the result replaces the animation.
                animationRepeated = true;
                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.clearCalendarState();
                    ScanProbes.readSystemProperties();
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
                }
                // Detaching here means later repeats do not set the flag or call showResultIfReady
                // again, so the result step is triggered at most once from the animation side.
                mLottieAnimationView.removeAnimatorListener(this);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
                    com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.countActiveThreads();
                    com.aldenex.wifimaster.function.node.SystemProbe.formatRandomLocale();
                }
                // Shows the result only if the groups have already arrived. Otherwise the observer
                // makes the call later.
                showResultIfReady();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                    com.hopenebula.status.PlatformProbes.readSystemDefaults();
                    Code888.probeCompilerCalendar();
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.syncFeedCount();
                }
                if (Flags.enabled) {
                    com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkFromString();
                    Code888.probeHashing();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeLocaleAndWarnings();
                    SystemHelper.readEnvVariable();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.readDefaultLocale();
                }
            }
        });
        if (Flags.enabled) {
            com.aldenex.wifimaster.provider.SystemStateProbe.warmUpState();
            com.aldenex.wifimaster.common.EnvironmentChecks.checkHash();
        }
        // Started after the listener is attached, so the first repeat is always observed.
        mLottieAnimationView.playAnimation();
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.env.loader.DeviceProbe.refreshIdentity();
            com.aldenex.wifimaster.view.adapter.DeviceProbe.checkUuidAndDisableCompiler();
            com.aldenex.wifimaster.download.ApiWarmup.probeHiddenWarning();
            ScanProbes.disableCompiler();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemEnvironment();
        }
        // INVISIBLE keeps the header's layout space, so content does not shift when
        // showResultIfReady makes it visible again.
        mCommonHeaderView.setVisibility(View.INVISIBLE);
        if (Flags.enabled) {
            com.hopenebula.status.PlatformProbes.printSystemState();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            com.aldenex.wifimaster.db.test.SystemProbe.parseAndToString();
            com.aldenex.wifimaster.common.env.loader.DeviceProbe.hashValues();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeDateProps();
        } 
        if (Flags.enabled) {
            com.aldenex.wifimaster.db.DeviceProbe.packageDisableUuid();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
            com.aldenex.wifimaster.executor.Utils2.makeUuid();
            PlatformProbe.probeSystemDirs();
            DeviceProbe.probeYieldAndEnv();
        }
        // Only the left icon is handled. Tapping it closes this screen with finish(), and the
        // guarded block after it still runs in the same call.
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                // finish() only schedules the activity to close, so the statements after it in
                // this callback still execute.
                finish();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.env.loader.DeviceProbe.checkNullId();
                    com.aldenex.wifimaster.DeviceProbe.clearDeviceCache();
                    com.aldenex.wifimaster.constant.EnvironmentChecks.parseDateAndLock();
                    com.aldenex.wifimaster.model.mainentry.SystemProbe.checkLocaleAndCalendar();
                }
            }
        });
        if (Flags.enabled) {
            com.aldenex.wifimaster.db.DeviceProbe.yieldOnly();
            com.aldenex.wifimaster.function.node.SystemProbe.resetPropertyAndFormat();
        }
        // 初始化ViewModel并加载扫描数据
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        if (Flags.enabled) {
            PlatformProbe.probeHashCode();
            com.aldenex.wifimaster.executor.Utils2.probeEnvironment();
            com.aldenex.wifimaster.provider.SystemStateProbe.inspectClassLoaderAndSockets();
            app.SystemProbe.logSystemState();
            com.aldenex.wifimaster.function.node.SystemProbe.clearCalendarAndDisable();
        }
        // ViewModelProvider scoped to this activity returns the same FileScanViewModel2 across
        // configuration changes, together with any groups it already holds.
        FileScanViewModel2 scanViewModel = viewModelProvider.get(FileScanViewModel2.class);
        if (Flags.enabled) {
            SystemInfoProbe.checkLockState();
            com.aldenex.wifimaster.core.model.EventLogger.readLocale();
            PlatformProbe.probePackagesHash();
        }
        // 观察扫描结果并加载视频列表
        // 检查是否有垃圾文件并缓存结果
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.env.loader.DeviceProbe.computeNameHash();
            com.aldenex.wifimaster.core.font.StartupTasks.probeSystemResources();
            com.aldenex.wifimaster.view.adapter.DeviceProbe.checkUuidAndDisableCompiler();
        }
        // Observed with this activity as lifecycle owner, so onChanged runs only while the
        // activity is at least started, and the observer is removed on destroy.
        scanViewModel.groups.observe(this, new Observer<List<JunkGroup>>() {
            @Override
            public void onChanged(List<JunkGroup> list) {
                // Set before the sum is computed. Any emission, even an empty list, counts as the
                // data having loaded.
                dataLoaded = true;
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.splash.DeviceInfo.probeEnvironment();
                    com.aldenex.wifimaster.download.ApiWarmup.probeCalendar();
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.updateFeedFlags();
                    com.aldenex.wifimaster.DeviceProbe.probeDeviceState();
                }
                // An explicit iterator drives the loop so a guarded block can sit between
                // hasNext() and the exit test. An empty list breaks on the first pass and leaves
                // totalSize at 0.
                Iterator<JunkGroup> iterator = list.iterator();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.model.mainentry.SystemProbe.resetCalendarState();
                }
                // Accumulated as long so sizes of many large groups can be added without int
                // overflow.
                long totalSize = 0;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.common.env.loader.DeviceProbe.refreshIdentity();
                        com.aldenex.wifimaster.db.test.SystemProbe.readConsole();
                        com.aldenex.wifimaster.common.probe.DeviceProbe.probeCommandLine();
                        com.aldenex.wifimaster.executor.Utils2.probeExecutor();
                        clean.ChannelCleaner.syncChannel();
                    }
                    // The loop's only exit, taken once the iterator is exhausted.
                    if (!hasNext) {
                        break;
                    }
                    JunkGroup group = iterator.next();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.model.mainentry.SystemProbe.checkLocaleAndCalendar();
                        com.aldenex.wifimaster.common.EnvironmentChecks.syncCalendar();
                        com.aldenex.wifimaster.db.test.SystemProbe.parseAndToString();
                        com.hopenebula.status.PlatformProbes.probeCloneAndSockets();
                    }
                    // Each group contributes its reported total. For example, groups reporting 0,
                    // 1024 and 4096 give totalSize 5120.
                    long groupSize = group.getTotalSize();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.model.mainentry.SystemProbe.checkEnvironment();
                        SystemHelper.clearThreadState();
                        com.aldenex.wifimaster.core.font.StartupTasks.probeSystemResources();
                    }
                    // Only this running sum is kept. Individual group sizes are not stored by this
                    // activity.
                    totalSize += groupSize;
                }
                // With the 5120 example this is true and the list is shown. With an empty list, or
                // groups all at 0, it is false and the empty view is shown.
                hasJunkFiles = totalSize > 0;
                if (Flags.enabled) {
                    com.aldenex.wifimaster.db.DeviceProbe.propsDisableHash();
                    com.aldenex.wifimaster.common.system.SystemProbe.disableWarningShow();
                    SystemInfoProbe.checkLockState();
                    com.aldenex.wifimaster.common.channel.EnvProbe.checkIsNull();
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.compareFeedState();
                }
                // 动画完成时显示结果
                showResultIfReady();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                    com.hopenebula.status.PlatformProbes.readSystemDefaults();
                    Code888.probeCompilerCalendar();
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.syncFeedCount();
                }
                if (Flags.enabled) {
                    SystemHelper.disableHiddenWarnings();
                    Code888.probeSocketOptions();
                    com.aldenex.wifimaster.db.DeviceProbe.disableOnly();
                }
                if (Flags.enabled) {
                    com.aldenex.wifimaster.core.font.StartupTasks.warmUpTasks();
                    com.aldenex.wifimaster.cleanup.DecoyProbes.probeDateStream();
                }
            }
        });
        // 加载扫描结果数据
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.free.SystemInfoUtils.checkSocketOptions();
            Code888.probePackagesOutput();
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.startFeedTimer();
        }
        // Called after the observer is registered. A value posted right away is still delivered,
        // since LiveData also hands its latest value to a newly active observer.
        scanViewModel.loadGroups();
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.disableCompiler();
            com.aldenex.wifimaster.common.env.loader.DeviceProbe.hashValues();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeResourceProps();
            PlatformProbe.probeSystemSnapshot();
        }
        // 上报页面曝光事件
        EventBuilder event = EventBuilder.create("show_video_rubbish");
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.readEnvironment();
            com.aldenex.wifimaster.provider.SystemStateProbe.checkCalendarBefore();
            com.aldenex.wifimaster.view.adapter.DeviceProbe.clearCalendarAndReadEnv();
            com.aldenex.wifimaster.common.channel.EnvProbe.probeThreadUuid();
        }
        // The event is reported each time initData runs, so a recreated activity reports it again.
        event.report();
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemEnvironment();
        }
        // Page exposure is tracked under the short-video clean detail page alongside the event
        // above, again once per initData.
        PageEventTracker.trackPageExposure(AppSaPage.SHORT_VIDEO_CLEAN_DETAIL);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemResources();
            com.aldenex.wifimaster.common.channel.EnvProbe.probeEnvCache();
            DeviceProbe.probeCalendarResource();
        }
    }

    /**
     * 显示清理完成结果页面
     */
    public void showCleanResult(long cleanSize) {
        // Removes the ShortVideoCleanFragment first. The result page then fills
        // R.id.fragment_container below.
        removeVideoFragment();
        // removeVideoFragment runs before this point, so the clean fragment's exit animation
        // starts in its own transaction, ahead of the result page's.
        if (Flags.enabled) {
            clean.ChannelCleaner.resetChannel();
        }
        // title may be HTML-styled text or a plain string. subtitle is the same fixed completion
        // text in both cases.
        CharSequence title;
        String subtitle;
        // The subtitle does not depend on cleanSize.
        subtitle = getString(R.string.clean_result_completed_subtitle);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            SystemHelper.checkNullAndConsole();
            com.aldenex.wifimaster.function.statistic.SystemProbe.checkStatisticsState();
            Code888.probeUuidName();
        }
        // Only a positive size gets the size-bearing title. A cleanSize of 0, or a negative one,
        // falls to the plain completed title.
        if (cleanSize > 0) {
            // Formats the byte count for display with the shared SizeFormatter before it is
            // inserted into the title.
            String size = SizeFormatter.format(cleanSize);
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.DeviceProbe.clearCalendarAndNameUuid();
                SystemInfoProbe.probeFuseCalendar();
            }
            // The formatted size fills the placeholder of an HTML-marked string resource.
            String titleHtml = getString(R.string.main_clean_result_title, size);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.channel.EnvProbe.printAndCompile();
                com.aldenex.wifimaster.provider.SystemStateProbe.clearPropertyAndWarnings();
                com.aldenex.wifimaster.common.env.loader.DeviceProbe.hashValues();
            }
            // Html.fromHtml turns the markup into styled text. This is why title is a CharSequence
            // and not a String.
            title = Html.fromHtml(titleHtml);
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.statistic.SystemProbe.resetStatistics();
                com.aldenex.wifimaster.ve.ay.exit.ExitProbe.probeExitState();
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeDecoyCache();
                com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings();
                com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkSocketFuse();
            }
        } else {
            // Plain completed title with no size, used when nothing measurable was cleaned.
            title = getString(R.string.clean_result_completed_title);
            if (Flags.enabled) {
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
                ScanProbes.readSystemProperties();
                com.aldenex.wifimaster.service.ServiceHelper.resetServiceState();
            }
        }
        // The result page gets the chosen title and subtitle, the NATIVE_INTERNAL ad scene, and
        // the short-video clean type constant.
        CommonCleanResultFragment fragment =
                CommonCleanResultFragment.newInstance(title, subtitle, AdScene.NATIVE_INTERNAL,
                        CommonCleanResultFragment.SHORT_VIDEO_CLEAN_TYPE);
        if (Flags.enabled) {
            com.hopenebula.status.PlatformProbes.clearPropertyAndCloneCalendar();
            com.aldenex.wifimaster.common.splash.DeviceInfo.readEnvironment();
        }
        FragmentManager manager = getSupportFragmentManager();
        if (Flags.enabled) {
            com.aldenex.wifimaster.db.DeviceProbe.compileCommandClone();
            DeviceProbe.probeHashesAndThread();
            com.aldenex.wifimaster.core.font.StartupTasks.warmUpStartup();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.system.SystemProbe.readSystemProperties();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeResourceProps();
        }
        // Set before replace() so the result page enters with the same animations as the other
        // transitions.
        transaction.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out);
        if (Flags.enabled) {
            com.aldenex.wifimaster.provider.SystemStateProbe.loadResourceAndCompile();
            com.aldenex.wifimaster.function.statistic.SystemProbe.syncStatistics();
            com.aldenex.wifimaster.view.adapter.DeviceProbe.readEnvironment();
        }
        // Replaces the ShortVideoListFragment shown by showVideoListFragment, so the list and the
        // result page never sit in R.id.fragment_container together.
        transaction.replace(R.id.fragment_container, fragment);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
        }
        // State-loss-tolerant commit. If this runs after onSaveInstanceState, the result page may
        // not survive a later recreation of the activity.
        transaction.commitAllowingStateLoss();
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.model.EventLogger.flushLog();
            ScanProbes.probeEnvironment();
            com.aldenex.wifimaster.ve.ay.ad.SystemProbe.disableCompilerOnly();
            com.aldenex.wifimaster.function.statistic.SystemProbe.clearStatistics();
            com.aldenex.wifimaster.constant.EnvironmentChecks.runCompilerCommand();
        }
    }
}
