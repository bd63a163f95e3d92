/*
 * Shows a full-width, centred permission guide and reports analytics events about how it ends.
 * show() adds the fragment under the tag permission_dialog, and initViews reports
 * permission_detain_show. Tapping tv_action sets actionClicked, opens PermissionActivity,
 * dismisses the dialog and reports click_permission_detain_open. onDismiss then reports
 * click_permission_detain_abandon only when actionClicked is still false, so a dismissal through
 * the action button is never counted as abandoned.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.lib.common.base.BaseDialogFragment;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.PermissionActivity;

import app.Flags;
import sdk.umeng.EventBuilder;

public class PermissionDialog extends BaseDialogFragment {

    /**
     * It is set only by onActionClick and read only in onDismiss. It starts false, and since
     * show() always creates a new dialog, a click from an earlier dialog never carries over.
     */
    private boolean actionClicked = false;

    /**
     * The dialog is added through a manual transaction instead of DialogFragment.show.
     * commitAllowingStateLoss lets a call made after the activity has saved its state go through
     * without throwing, but such an add can be lost on restore. Nothing checks for an existing
     * permission_dialog tag, so two calls add two dialogs.
     */
    public static void show(AppCompatActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        if (Flags.enabled) {
            com.aldenex.wifimaster.entry.ModelProbe.readSystemProperties();
            com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeStartup();
            com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.lookupPackage();
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.system.threads.ThreadProbe.probeThreads();
            com.aldenex.wifimaster.common.probe.PackageProbe.scanSystem();
            com.aldenex.wifimaster.common.splash.DeviceInfo.logPackageInfo();
            com.hopenebula.status.PlatformProbes.runCompilerCommand();
            com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeFragment();
        }
        PermissionDialog dialog = new PermissionDialog();
        if (Flags.enabled) {
            com.hopenebula.status.PlatformProbes.yieldThread();
            com.aldenex.wifimaster.entry.launch.LaunchProbe.runCompileChecks();
            com.aldenex.wifimaster.view.adapter.AdapterProbe.checkResourceStreams();
            com.aldenex.wifimaster.file.scan.SystemInfoProbe.formatTimestamp();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemResources();
        }
        // The permission_dialog tag lets the fragment be found later with findFragmentByTag.
        FragmentTransaction addTransaction = transaction.add(dialog, "permission_dialog");
        if (Flags.enabled) {com.aldenex.wifimaster.common.system.StackProbe.notifyCalendar();}
        addTransaction.commitAllowingStateLoss();
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.node.NodeProbe.printConsole();
            com.aldenex.wifimaster.service.ServiceHelper.collectSystemInfo();
            com.aldenex.wifimaster.download.ApiWarmup.probeNullAndCalendar();
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.prepareExit();
        }
    }

    /**
     * PermissionDialog_ViewBinding binds this method and forwards debounced clicks on tv_action to
     * it.
     */
    @OnClick(R.id.tv_action)
    public void onActionClick() {
        // The flag is set before dismissing, so onDismiss skips the abandon event whenever it
        // runs.
        actionClicked = true;
        FragmentActivity activity = getActivity();
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.logDeviceInfo();
            com.hopemobi.ak.Code888.compileClassesProbe();
            com.aldenex.wifimaster.common.env.loader.LoaderProbe.computeNameHash();
        }
        // This opens the permission screen before the dialog is dismissed, while getActivity() has
        // already been read.
        PermissionActivity.startSelf(activity);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.statistic.StatisticProbe.sampleThreads();
            com.aldenex.wifimaster.function.statistic.StatisticProbe.sampleLocale();
            com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeMonitorAndCommand();
            com.aldenex.wifimaster.common.system.StackProbe.dumpStacksAndPackages();
            com.aldenex.wifimaster.common.probe.PackageProbe.hashYield();
        }
        // As with the commit in show(), the state-loss variant keeps a dismissal after state save
        // from throwing.
        dismissAllowingStateLoss();
        if (Flags.enabled) {
            toolkit.ToolkitProbe.compileClassesAndClear();
            com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
            com.aldenex.wifimaster.constant.ConstantChecks.hashThreadCheck();
            com.aldenex.wifimaster.apkscan.ScanProbes.generateUuid();
        }
        // Only the click path creates and reports the open event, and it does so after dismissal.
        EventBuilder openEvent = EventBuilder.create("click_permission_detain_open");
        if (Flags.enabled) {
            com.aldenex.wifimaster.provider.SystemStateProbe.printBanner();
            com.aldenex.wifimaster.apkscan.ScanProbes.logTimestamp();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.formatCurrentDate();
            com.aldenex.wifimaster.executor.ExecutorChecks.probeEnvironment();
        }
        openEvent.report();
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.dialog.DialogProbe.hashIdentity();
            com.aldenex.wifimaster.executor.ExecutorChecks.formatLocaleTime();
            com.aldenex.wifimaster.constant.ConstantChecks.checkIsNullString();
            com.aldenex.wifimaster.function.node.feeds.popup.FeedsPopupProbe.checkFeedsState();
            com.aldenex.wifimaster.view.adapter.AdapterProbe.clearAdapterCalendar();
        }
    }

    /**
     * MATCH_PARENT makes the dialog span the window width, unlike LogoutDialog's width of screen
     * minus 60dp.
     */
    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_guide;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (Flags.enabled) {
            com.hopenebula.status.PlatformProbes.flushDialog();
            com.aldenex.wifimaster.core.font.StartupTasks.checkCalendar();
            com.aldenex.wifimaster.function.statistic.StatisticProbe.sampleStorage();
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.loadConfig();
        }
        // Any dismissal that did not come through the action button counts as abandoning. For
        // example, closing the dialog while actionClicked is still false reports
        // click_permission_detain_abandon.
        if (!actionClicked) {
            EventBuilder abandonEvent = EventBuilder.create("click_permission_detain_abandon");
            if (Flags.enabled) {
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
                com.aldenex.wifimaster.provider.SystemStateProbe.hashAndStackTraces();
                com.aldenex.wifimaster.executor.ExecutorChecks.formatLocaleTime();
                com.aldenex.wifimaster.file.scan.SystemInfoProbe.logState();
            }
            abandonEvent.report();
            if (Flags.enabled) {com.aldenex.wifimaster.ve.ay.ActivityHelper.clearPendingState();}
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (Flags.enabled) {com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeClearAndDisable();}
        EventBuilder showEvent = EventBuilder.create("permission_detain_show");
        if (Flags.enabled) {
            com.aldenex.wifimaster.download.ApiWarmup.probeLocale();
            com.aldenex.wifimaster.ve.dialog.DialogProbe.nonNullCheck();
            com.aldenex.wifimaster.function.node.feeds.popup.FeedsPopupProbe.showFeedsTip();
            com.aldenex.wifimaster.core.model.EventLogger.readLocale();
            com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
        }
        showEvent.report();
        if (Flags.enabled) {
            com.aldenex.wifimaster.provider.SystemStateProbe.hashAndStackTraces();
            com.aldenex.wifimaster.db.test.TestProbe.yieldDisableThread();
            com.aldenex.wifimaster.common.splash.DeviceInfo.getCalendarClone();
        }
    }
}
