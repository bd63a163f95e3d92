/*
 * Keeps one process-wide navigator that holds a weak reference to MainActivity and uses that
 * activity's support FragmentManager to swap screens in the detail container
 * R.id.fl_fragment_detail. attachActivity must run first; until then, after detachActivity, or
 * once the activity has been garbage collected, every show, remove and back method returns without
 * doing anything. Each show method builds one transaction: it sets the same enter and exit
 * animations, replaces the container's content under a fixed tag, pushes an entry on the back
 * stack and commits allowing state loss. The remove methods find fragments again by those same
 * tags, so a show method and its matching remove method must use the same tag.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.AppProbe;
import app.Flags;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.model.cleaner.CleanerProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.ay.CalendarProbe;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;

import java.lang.ref.WeakReference;

/**
 * MainActivity Fragment 导航管理器
 * 功能：封装 Fragment 的显示/移除操作
 */
public class MainFragmentNavigator {

    /**
     * A weak reference, so the singleton, which lives as long as its class, does not keep a
     * finished activity alive. It is null before attachActivity and after a successful
     * detachActivity. Its referent can also become null on its own after garbage collection, which
     * is why every method checks both the field and get().
     */
    private WeakReference<MainActivity> activityRef;

    // 单例持有者
    private static class InstanceHolder {
        /**
         * Initialization-on-demand holder. The JVM runs this class's static initializer once, on
         * the first access from getInstance, and class-initialization locking makes that creation
         * thread-safe without synchronized.
         */
        private static final MainFragmentNavigator INSTANCE;

        static {
            MainFragmentNavigator navigator = new MainFragmentNavigator();
            if (Flags.enabled) { com.aldenex.wifimaster.executor.ExecutorUtils.resetProperty(); CleanerProbe.probeCompilerState(); }
            INSTANCE = navigator;
        }
    }

    /**
     * Private, so the holder's static block is the only place an instance is created.
     */
    private MainFragmentNavigator() {
    }

    /**
     * 获取单例实例
     */
    public static MainFragmentNavigator getInstance() {
        // The first call triggers InstanceHolder initialization. Every later call returns that
        // same object.
        MainFragmentNavigator instance = InstanceHolder.INSTANCE;
        if (Flags.enabled) {
            EnvUtils.logTimestamp();
            ChannelCleaner.clearCache();
            SystemInfoProbe.checkLockState();
        }
        return instance;
    }

    /**
     * 附加 Activity
     */
    public void attachActivity(MainActivity activity) {
        // Clears and drops any previous reference before installing the new one, so at most one
        // activity is tracked at a time. Attaching the same activity again just replaces its
        // reference with a fresh one.
        if (activityRef != null) {
            activityRef.clear();
            if (Flags.enabled) { com.aldenex.wifimaster.db.test.TestProbe.holdsLockAndProps(); com.aldenex.wifimaster.ve.fragment.FragmentProbe.hashIdentity(); }
            activityRef = null;
        }
        // If activity is null, the new reference is empty, so isActivityAttached returns false and
        // every show or remove method returns early.
        WeakReference<MainActivity> newRef = new WeakReference<>(activity);
        if (Flags.enabled) { ChannelCleaner.prepareChannel(); com.aldenex.wifimaster.model.lock.LockProbe.checkLockHeld(); MainProbe.clearSystemProperty(); }
        activityRef = newRef;
    }

    /**
     * 分离 Activity
     */
    public void detachActivity() {
        // Only clears when the referent is still alive. If the activity was already collected,
        // activityRef stays a non-null but empty reference, which every other method handles the
        // same way as a null field.
        boolean attached = isActivityAttached();
        if (Flags.enabled) StatisticProbe.probeSystemState();
        if (attached) {
            activityRef.clear();
            if (Flags.enabled) { CleanerProbe.probeHashCalendar(); com.aldenex.wifimaster.download.ApiWarmup.probeSockets(); com.aldenex.wifimaster.ve.dialog.DialogProbe.uuidCalendarPrint(); com.aldenex.wifimaster.db.test.TestProbe.cloneIdentityBefore(); com.aldenex.wifimaster.model.lock.LockProbe.probeClassLoaderCalendar(); }
            activityRef = null;
        }
    }

    /**
     * 检查 Activity 是否已附加
     */
    public boolean isActivityAttached() {
        // True only when a reference exists and its activity has not been collected. This does not
        // check the activity's lifecycle state, so a finishing or destroyed activity that is still
        // reachable counts as attached.
        boolean condition = false;
        if (activityRef != null) {
            MainActivity activity = activityRef.get();
            if (Flags.enabled) { MainProbe.generateUuid(); ChannelCleaner.clearState(); AppProbe.hideWarningsAndThreads(); EnvUtils.collectEnvInfo(); }
            if (activity != null) {
                condition = true;
            }
        }
        return condition;
    }

    /**
     * 显示垃圾清理界面
     */
    public void showRubbishClean(boolean isTest) {
        // Two-step guard: no reference at all, then a reference whose activity is gone. Either
        // case silently skips the navigation.
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activityRef.get();
        if (Flags.enabled) { com.aldenex.wifimaster.executor.ExecutorUtils.probeEnvironment(); com.aldenex.wifimaster.core.model.EventLogger.formatTimestamp(); com.aldenex.wifimaster.common.env.EnvCollector.logTimestamp(); com.aldenex.wifimaster.common.probe.RuntimeProbe.probeSystemResource(); com.aldenex.wifimaster.common.probe.RuntimeProbe.checkRuntime(); }
        if (activity == null) {
            return;
        }
        if (Flags.enabled) { com.aldenex.wifimaster.ve.dialog.DialogProbe.inspectState(); com.aldenex.wifimaster.model.lock.LockProbe.probeClassLoaderCalendar(); }

        // The support FragmentManager is used, so the fragments must be androidx fragments.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (Flags.enabled) { com.aldenex.wifimaster.db.test.TestProbe.consoleAndParse(); com.aldenex.wifimaster.common.device.DeviceInfoProbe.randomId(); com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); com.aldenex.wifimaster.common.probe.RuntimeProbe.hashConstantString(); com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); }
        // A new MainFragment2 is created on each call, with isTest passed straight to its factory.
        MainFragment2 mainFragment = MainFragment2.newInstance(isTest);
        if (Flags.enabled) { PlatformProbe.probeDisableWarnings(); }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (Flags.enabled) { com.aldenex.wifimaster.model.ModelProbe.probeSystemResources(); com.aldenex.wifimaster.function.free.SystemInfoUtils.clearCalendarState(); }
        // Custom animations apply only to operations added after this call, so it must stay before
        // replace. The two-argument form leaves the pop animations unset, so popping this entry
        // with back plays no custom animation.
        transaction = transaction.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out);
        if (Flags.enabled) { com.aldenex.wifimaster.ve.ay.exit.ExitProbe.yieldLocale(); com.aldenex.wifimaster.ve.dialog.DialogProbe.resourceCalendarProbe(); }
        // replace removes whatever fragments are currently added to the container, including one
        // shown by showMainDetail or showRubbishDetail, and then adds this one. RUBBISH_CLEAN_TAG
        // is how removeRubbishCleanFragment finds it later.
        transaction = transaction.replace(R.id.fl_fragment_detail, mainFragment, RUBBISH_CLEAN_TAG);
        if (Flags.enabled) { com.aldenex.wifimaster.core.font.StartupTasks.clearDebugState(); com.aldenex.wifimaster.function.node.NodeProbe.hashThreadResource(); }
        // The unnamed back-stack entry lets a back press undo the replace and bring back the
        // container's previous content.
        transaction = transaction.addToBackStack(null);
        if (Flags.enabled) { com.aldenex.wifimaster.executor.ExecutorUtils.computeHash(); ChatHelper.prepareChat(); com.aldenex.wifimaster.common.device.DeviceInfoProbe.clearCalendar(); }
        // Unlike commit, this does not throw if the activity has already saved its state. The
        // transaction runs asynchronously on the main thread, and it can be lost if the activity
        // is later restored from that saved state.
        transaction.commitAllowingStateLoss();
        if (Flags.enabled) { EnvUtils.disableCompiler(); com.aldenex.wifimaster.ve.dialog.DialogProbe.cloneCalendarPackage(); com.aldenex.wifimaster.db.test.TestProbe.holdsLockAndProps(); }
    }

    /**
     * 显示主详情界面
     *
     * @param fragment 要显示的 Fragment
     */
    public void showMainDetail(Fragment fragment) {
        // Same guard as showRubbishClean: the call returns early when no activity is reachable.
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activityRef.get();
        if (Flags.enabled) { com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.checkCalendar(); com.aldenex.wifimaster.model.rubbish.RubbishProbe.probeThreadResource(); com.aldenex.wifimaster.common.splash.DeviceInfo.collectThreadStats(); com.aldenex.wifimaster.db.DbProbe.hashAndIdentityHash(); com.aldenex.wifimaster.ve.fragment.FragmentProbe.generateUuid(); }
        if (activity == null) {
            return;
        }
        if (Flags.enabled) { com.aldenex.wifimaster.common.probe.system.ThreadProbe.probeThreads(); com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.checkCalendar(); MainProbe.clearState(); com.aldenex.wifimaster.function.node.feedspopup.probe.FeedsPopupProbe.probeWarnings(); }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (Flags.enabled) { CalendarProbe.compareCalendar(); com.aldenex.wifimaster.model.rubbish.RubbishProbe.probeCacheState(); com.aldenex.wifimaster.ve.fragment.FragmentProbe.hashNulls(); }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (Flags.enabled) { com.aldenex.wifimaster.common.env.EnvCollector.collectEnvInfo(); com.aldenex.wifimaster.common.device.DeviceInfoProbe.clearToString(); }
        // Must come before replace, for the same reason as in showRubbishClean.
        transaction = transaction.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out);
        if (Flags.enabled) { com.aldenex.wifimaster.apkscan.ScanProbes.logTimestamp(); com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeNullAndConsole(); com.aldenex.wifimaster.common.env.EnvCollector.collectEnvInfo(); }
        // The caller supplies the fragment, and it is registered under MAIN_DETAIL_TAG so that
        // removeMainDetailFragment can find it. Whatever was in the detail container is replaced.
        transaction = transaction.replace(R.id.fl_fragment_detail, fragment, MAIN_DETAIL_TAG);
        if (Flags.enabled) { EnvUtils.collectEnvInfo(); AppProbe.stringifyAndParseUuid(); com.aldenex.wifimaster.executor.ExecutorUtils.makeUuid(); AdapterProbe.probeCurrentState(); }
        // Back-stack entry, so a back press returns to the container's previous content.
        transaction = transaction.addToBackStack(null);
        if (Flags.enabled) { MainProbe.clearState(); Code888.probeThreadEnv(); com.aldenex.wifimaster.function.free.SystemInfoUtils.checkSocketOptions(); }
        // Commits asynchronously, as in showRubbishClean.
        transaction.commitAllowingStateLoss();
        if (Flags.enabled) { com.aldenex.wifimaster.function.node.NodeProbe.probeRuntimeState(); com.aldenex.wifimaster.ve.dialog.DialogProbe.clearTestProperty(); com.aldenex.wifimaster.DeviceProbe.compareCalendarAndResource(); EnvProbe.dumpThreadStacks(); com.aldenex.wifimaster.common.splash.DeviceInfo.checkClassLoader(); }
    }

    /**
     * 显示垃圾清理详情界面
     */
    public void showRubbishDetail() {
        // Same guard as the other show methods.
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activityRef.get();
        if (Flags.enabled) AppProbe.dumpSystemInfo();
        if (activity == null) {
            return;
        }
        if (Flags.enabled) { PlatformProbe.probeActiveThreads(); com.hopenebula.status.PlatformProbes.probeThreadState(); }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (Flags.enabled) { com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeLocaleState(); com.aldenex.wifimaster.core.font.StartupTasks.parseSessionId(); com.aldenex.wifimaster.function.node.NodeProbe.readEnvAndThread(); com.aldenex.wifimaster.common.device.DeviceInfoProbe.defaultLocale(); }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (Flags.enabled) { EnvProbe.currentThreadInfo(); com.aldenex.wifimaster.common.device.DeviceInfoProbe.prepareCache(); com.aldenex.wifimaster.apkscan.ScanProbes.disableWarnings(); com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.inspectThreads(); com.aldenex.wifimaster.provider.SystemStateProbe.hashAndStackTraces(); }
        // Set before replace so the detail fragment's enter, and the outgoing fragment's exit, are
        // animated.
        transaction = transaction.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out);
        if (Flags.enabled) { com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeStringCompileLocale(); com.aldenex.wifimaster.download.ApiWarmup.probeLocale(); }
        // A new instance is created on each call, so no state is carried over from an earlier
        // detail screen.
        AppRubbishDetailFragment detailFragment = new AppRubbishDetailFragment();
        if (Flags.enabled) Code888.probeCalendarClassLoader();
        // Replaces the container's content under RUBBISH_DETAIL_TAG.
        transaction = transaction.replace(R.id.fl_fragment_detail, detailFragment, RUBBISH_DETAIL_TAG);
        if (Flags.enabled) { CleanerProbe.probeIdentity(); com.aldenex.wifimaster.executor.ExecutorUtils.disableCompiler(); MainProbe.hashObject(); com.aldenex.wifimaster.apkscan.ScanProbes.probeSockets(); }
        // Back-stack entry, so a back press restores whatever was shown before.
        transaction = transaction.addToBackStack(null);
        if (Flags.enabled) AdapterProbe.checkUuidAndDisableCompiler();
        transaction.commitAllowingStateLoss();
        if (Flags.enabled) { StatisticProbe.probeSystemInfo(); Code888.probeLocaleCalendarLock(); }
    }

    /**
     * 移除主详情界面
     */
    public void removeMainDetailFragment() {
        // Returns silently when no activity is reachable.
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activityRef.get();
        if (Flags.enabled) { EnvProbe.printRandomUuid(); com.aldenex.wifimaster.model.lock.LockProbe.probeThreadCount(); }
        if (activity == null) {
            return;
        }
        if (Flags.enabled) { com.aldenex.wifimaster.ve.ay.ad.AdProbe.initLocale(); com.aldenex.wifimaster.db.DbProbe.yieldOnly(); com.aldenex.wifimaster.model.ModelProbe.probeUuidHash(); com.aldenex.wifimaster.function.node.feedspopup.probe.FeedsPopupProbe.probeCloneState(); }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (Flags.enabled) { CleanerProbe.probeParseUuid(); }
        // 1. 查找详情 Fragment
        Fragment detailFragment = fragmentManager.findFragmentByTag(MAIN_DETAIL_TAG);
        if (Flags.enabled) { com.aldenex.wifimaster.model.rubbish.RubbishProbe.probeLocaleCalendar(); com.aldenex.wifimaster.common.probe.system.ThreadProbe.probeThreads(); com.aldenex.wifimaster.common.probe.RuntimeProbe.formatCurrentDate(); com.aldenex.wifimaster.core.font.StartupTasks.collectLocaleInfo(); com.aldenex.wifimaster.function.free.SystemInfoUtils.clearCalendarState(); }
        // 2. 移除主详情界面
        if (detailFragment != null) {
            // Only runs when a fragment is found under MAIN_DETAIL_TAG. Otherwise the call does
            // nothing. findFragmentByTag checks added fragments first and then those on the back
            // stack.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (Flags.enabled) { com.aldenex.wifimaster.apkscan.ScanProbes.noop(); com.aldenex.wifimaster.common.env.loader.LoaderProbe.prepareEnvironment(); com.aldenex.wifimaster.common.env.loader.LoaderProbe.computeNameHash(); com.aldenex.wifimaster.DeviceProbe.checkCalendarAndUuid(); }
            // Set before remove so the exit animation plays for the removed fragment.
            transaction = transaction.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out);
            if (Flags.enabled) com.aldenex.wifimaster.ve.ay.exit.ExitProbe.yieldEquals();
            if (Flags.enabled) { com.aldenex.wifimaster.model.rubbish.RubbishProbe.probeEnvCalendar(); }
            // This removal is not added to the back stack, so a back press does not bring the
            // fragment back through this transaction.
            transaction = transaction.remove(detailFragment);
            if (Flags.enabled) { com.aldenex.wifimaster.common.probe.RuntimeProbe.formatDateAndGetThread(); EnvProbe.currentThreadInfo(); }
            // Asynchronous commit that tolerates an already-saved state, like the show methods.
            transaction.commitAllowingStateLoss();
            if (Flags.enabled) { com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); com.aldenex.wifimaster.provider.SystemStateProbe.formatDateAndDisableJit(); }
        }
    }

    /**
     * 移除垃圾清理界面
     */
    public void removeRubbishCleanFragment() {
        // Returns silently when no activity is reachable.
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activityRef.get();
        if (Flags.enabled) { EnvProbe.checkSystemResource(); com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.checkCalendar(); Code888.probePackagesDateParse(); com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.resetProperties(); }
        if (activity == null) {
            return;
        }
        if (Flags.enabled) { com.aldenex.wifimaster.db.test.TestProbe.clearProbe(); com.aldenex.wifimaster.ve.fragment.FragmentProbe.clearProbe(); com.hopenebula.status.PlatformProbes.probeSocketCalendar(); }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (Flags.enabled) { com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream(); com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.readEnvironment(); com.aldenex.wifimaster.common.env.loader.LoaderProbe.hashValues(); com.aldenex.wifimaster.DeviceProbe.probeConsole(); com.aldenex.wifimaster.model.rubbish.RubbishProbe.probeIdentityHash(); }
        // Looks up the fragment that showRubbishClean registered under RUBBISH_CLEAN_TAG. The
        // result is null if it was never shown or has already been removed.
        Fragment mainFragment = fragmentManager.findFragmentByTag(RUBBISH_CLEAN_TAG);

        if (Flags.enabled) { com.aldenex.wifimaster.function.node.NodeProbe.inspectRuntime(); }
        // The cast relies on RUBBISH_CLEAN_TAG being used with MainFragment2, as showRubbishClean
        // does. A fragment of another class under this tag would throw ClassCastException here.
        MainFragment2 newFragment = (MainFragment2) mainFragment;
        if (newFragment != null) {
            // isVisible is true only when the fragment is added, not hidden, and its view is
            // attached and visible. If it is found but not visible, for example hidden or without
            // a view, it is left in place.
            boolean visible = newFragment.isVisible();
            if (Flags.enabled) { com.aldenex.wifimaster.common.env.EnvCollector.collectEnvInfo(); com.aldenex.wifimaster.function.node.feedspopup.probe.FeedsPopupProbe.probeClassLoader(); com.aldenex.wifimaster.constant.EnvironmentChecks.checkPackageAndCalendar(); PlatformProbe.probeResourceStream(); com.aldenex.wifimaster.executor.ExecutorUtils.checkThreads(); }
            if (visible) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (Flags.enabled) com.aldenex.wifimaster.model.ModelProbe.probeIdentityHash();
                // Animations must come before remove to affect it.
                transaction = transaction.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out);
                if (Flags.enabled) { com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.readEnvironment(); com.aldenex.wifimaster.model.rubbish.RubbishProbe.probePackageCalendar(); com.aldenex.wifimaster.apkscan.ScanProbes.noop(); EnvUtils.disableCompiler(); SystemInfoProbe.inspectCalendar(); }
                // Not added to the back stack. The entry pushed by showRubbishClean stays on the
                // stack even though its fragment is removed here.
                transaction = transaction.remove(newFragment);
                if (Flags.enabled) com.aldenex.wifimaster.service.ServiceHelper.collectPackageInfo();
                transaction.commitAllowingStateLoss();
                if (Flags.enabled) { com.aldenex.wifimaster.provider.SystemStateProbe.formatDateAndDisableJit(); com.aldenex.wifimaster.common.env.loader.LoaderProbe.checkNullId(); com.aldenex.wifimaster.model.ModelProbe.probeStateReset(); PlatformProbe.probeUuidAndPackage(); }
            }
        }
    }

    /**
     * 处理返回键事件
     */
    public void handleBackPressed() {
        // Returns silently when no activity is reachable, so a back press then does nothing.
        if (activityRef == null) {
            return;
        }
        MainActivity activity = activityRef.get();
        if (Flags.enabled) { com.aldenex.wifimaster.common.probe.RuntimeProbe.dumpStacksAndPackages(); com.aldenex.wifimaster.ve.dialog.DialogProbe.noopInit(); ChannelCleaner.clearCache(); }
        if (activity == null) {
            return;
        }

        if (Flags.enabled) { EnvUtils.logTimestamp(); EnvUtils.collectEnvInfo(); com.aldenex.wifimaster.service.ServiceHelper.collectSystemInfo(); com.aldenex.wifimaster.apkscan.ScanProbes.dumpStackTraces(); }
        // Goes through MainActivity's own back handling, so any override there applies. With the
        // default handling, the most recent back-stack entry pushed by a show method is popped
        // before the activity itself is finished.
        activity.onBackPressed();
        if (Flags.enabled) { com.aldenex.wifimaster.download.ApiWarmup.warmUp(); }
    }

    // ==================== Fragment TAG 常量定义 ====================
    private static final String MAIN_DETAIL_TAG = "main_detail_fragment";
    /**
     * Tags link each show method to the lookup in its remove method. FragmentManager also saves
     * and restores fragments with these tags across activity recreation, so renaming one breaks
     * lookups of fragments restored under the old name.
     */
    private static final String RUBBISH_DETAIL_TAG = "rubbish_detail_fragment";
    /**
     * Used both by showRubbishClean and by removeRubbishCleanFragment's lookup and MainFragment2
     * cast, so this tag must only be given to MainFragment2 instances.
     */
    private static final String RUBBISH_CLEAN_TAG = "app_rubbish_clean_fragment";
}
