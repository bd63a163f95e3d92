/*
 * Displays one permission as a tappable row: an icon, a title and a description taken from the
 * subclass's getPermissionData, plus a status label and a progress bar, and runs a repair flow
 * around them. A tap re-reads isFixed. If it is false, the row is disabled and the subclass's
 * startRepair runs. If it is true and a callback is set, the row is marked fixed and the callback
 * is told. The clicked flag links a tap to a later re-check: refresh posts checkTask 2000 ms later
 * only when clicked is set and the row is visible. checkTask sets the row to its fixed or pending
 * state and clears clicked, and cancelCheck removes a check that is still waiting.
 */
package com.aldenex.wifimaster.ve.widget.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.Flags;

import com.hopemobi.ak.Code888;
import com.to.base.common.ThreadUtils;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.IntTriple;
import com.aldenex.wifimaster.model.cleaner.SystemProbe;
import com.aldenex.wifimaster.ve.ay.ActivityProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;
import com.aldenex.wifimaster.ve.widget.SystemProbes;

public abstract class BasePermissionView extends FrameLayout implements View.OnClickListener {
    ImageView icon;
    TextView titleView, descView;
    TextView actionView;
    ProgressBar progressBar;

    /**
     * Set once during inflation and never changed after. first is a drawable resource id; second
     * and third are string resource ids, because they go to setImageResource and setText(int).
     */
    IntTriple permissionData;
    /**
     * May be null. Both places that report the fixed state check it first, and in onClick a null
     * callback leaves the fixed path without changing any views.
     */
    PermissionCallback callback;

    // Set when the user tapped the item and a re-check is pending.
    boolean clicked = false;

    public BasePermissionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // getPermissionData runs before the child layout is inflated, so a subclass must not read
        // the child views while building its data.
        super.onFinishInflate();
        if (Flags.enabled) com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystemInfo();
        if (Flags.enabled) com.aldenex.wifimaster.common.ad.video.DeviceProbe.hashValues();
        if (Flags.enabled) com.aldenex.wifimaster.core.model.EventLogger.checkObjectNull();
        if (Flags.enabled) ApiWarmup.probeStringify();

        IntTriple permission = getPermissionData();
        if (Flags.enabled) com.aldenex.wifimaster.model.mainentry.SystemProbe.probeConsoleDate();
        if (Flags.enabled) com.aldenex.wifimaster.model.mainentry.SystemProbe.probeThreadCount();
        this.permissionData = permission;

        Context context = getContext();
        if (Flags.enabled) com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
        if (Flags.enabled) featureflags.SystemProbe.listPackagesAndCompile();
        // Inflates item_permission with this row as its parent. Every findViewById below depends
        // on this step and would return null without it.
        FrameLayout.inflate(context, R.layout.item_permission, this);
        if (Flags.enabled) com.aldenex.wifimaster.DeviceProbe.wakeCalendar();
        if (Flags.enabled) com.aldenex.wifimaster.DeviceProbe.lookupPackage();
        if (Flags.enabled) com.aldenex.wifimaster.model.DeviceProbe.probeLocaleConsole();
        if (Flags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
        ImageView ivIcon = findViewById(R.id.iv_icon);
        if (Flags.enabled) ApiWarmup.probeFuseAndConsole();
        icon = ivIcon;
        TextView tvTitle = findViewById(R.id.tv_title);
        if (Flags.enabled) com.aldenex.wifimaster.function.node.SystemProbe.resetPropertyAndFormat();
        titleView = tvTitle;
        TextView tvDesc = findViewById(R.id.tv_desc);
        if (Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.calendarAndUuid();
        if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.resetProperties();
        if (Flags.enabled) com.aldenex.wifimaster.model.mainentry.SystemProbe.probeClassLoaderCalendar();
        if (Flags.enabled) com.aldenex.wifimaster.function.free.SystemInfoUtils.checkSocketOptions();
        if (Flags.enabled) com.aldenex.wifimaster.ve.ay.ad.SystemProbe.resetState();
        descView = tvDesc;
        TextView tvAction = findViewById(R.id.tv_action);
        if (Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings();
        if (Flags.enabled) SystemProbe.probeDisableUuid();
        actionView = tvAction;
        ProgressBar progress = findViewById(R.id.progress_bar);
        if (Flags.enabled) com.aldenex.wifimaster.function.node.SystemProbe.runNodeProbe();
        progressBar = progress;

        // The three values are read as resource ids, so each must name a real drawable or string,
        // or the set calls fail when the resources are looked up.
        icon.setImageResource(permission.first);
        if (Flags.enabled) featureflags.SystemProbe.readLocaleAndFuse();
        titleView.setText(permission.second);
        if (Flags.enabled) com.aldenex.wifimaster.function.node.SystemProbe.clearPropertyAndResource();
        if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.main.MainHelper.yieldAndNotify();
        if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.news.NewsHelper.notifyCalendar();
        descView.setText(permission.third);
        if (Flags.enabled) com.aldenex.wifimaster.common.ad.video.DeviceProbe.hashValues();
        if (Flags.enabled) com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkSocketDate();
        if (Flags.enabled) com.aldenex.wifimaster.model.mainentry.SystemProbe.checkDateOrder();
        if (Flags.enabled) SystemInspector.parseUuid();
        if (Flags.enabled) com.aldenex.wifimaster.provider.SystemStateProbe.openResourceAndClone();

        // The whole row is the click target; the action label has no listener of its own.
        setOnClickListener(this);
        if (Flags.enabled) PlatformProbe.probeActiveThreads();
        if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.runCompiler();
        if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.notification.EnvironmentProbe.refreshState();
        if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.compareCalendar();
        if (Flags.enabled) com.aldenex.wifimaster.view.adapter.DeviceProbe.runCompilerCommand();
        boolean isFix = isFixed();
        if (Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.warmUpSystem();
        // A row that is already fixed when inflated shows the fixed label in its selected state
        // and is disabled. A disabled view does not perform clicks, so onClick never runs for it.
        // The progress bar keeps whatever visibility the layout gives it.
        if (isFix) {
            actionView.setSelected(true);
            if (Flags.enabled) com.aldenex.wifimaster.service.ServiceHelper.readCurrentThread();
            if (Flags.enabled) ApiWarmup.probeTimeAndUuid();
            if (Flags.enabled) com.aldenex.wifimaster.ve.ay.exit.ExitProbe.yieldFuse();
            actionView.setText("已修复");
            if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.notification.EnvironmentProbe.probeIdentity();
            if (Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.equalsCalendarAndToString();
            if (Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.checkSockets();
            setEnabled(false);
            if (Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
        }
    }

    /**
     * Called only from onClick, after isFixed returned false and the row was disabled. The row
     * stays disabled until checkTask finds the permission still missing and enables it again.
     */
    protected abstract void startRepair();

    /**
     * Read when the row is inflated, on every tap, and again when checkTask runs, so it must
     * reflect the current state each time rather than a cached value.
     */
    public abstract boolean isFixed();

    /**
     * Called once, from onFinishInflate; the result is kept in permissionData.
     */
    protected abstract IntTriple getPermissionData();

    @Override
    public void onClick(View v) {
        // Set before the check so that a later refresh can schedule checkTask. On the fixed path
        // with no callback, clicked stays true and the row keeps its blank label and spinner until
        // such a re-check resolves it.
        clicked = true;
        // The label is blanked and the spinner shown while the outcome is unknown. checkTask later
        // replaces both with the fixed or pending state.
        actionView.setText("");
        if (Flags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
        if (Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
        if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.SystemProbe.countActiveThreads();
        if (Flags.enabled) com.aldenex.wifimaster.cleanup.DecoyProbes.probeDecoyState();
        if (Flags.enabled) SystemProbes.probeCommandDate();
        progressBar.setVisibility(View.VISIBLE);
        if (Flags.enabled) com.aldenex.wifimaster.service.ServiceHelper.querySocketOptions();
        if (Flags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
        if (Flags.enabled) SystemInspector.inspectUuidAndPackages();
        if (Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.probeSockets();
        boolean isFix = isFixed();
        if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.yieldThread();
        if (!isFix) {
            // Disabling before startRepair blocks repeat taps while the repair is running, so
            // startRepair cannot be started twice from the same row.
            setEnabled(false);
            if (Flags.enabled) com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
            if (Flags.enabled) com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            startRepair();
            if (Flags.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.runDecoyCalls();
            if (Flags.enabled) com.aldenex.wifimaster.common.system.SystemProbe.dumpStacksAndPackages();
            if (Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.checkIsNull();
            if (Flags.enabled) SystemInfoProbe.checkLockState();
            if (Flags.enabled) com.aldenex.wifimaster.ve.dialog.SystemProbe.probeResources();
        } else {
            // With no callback nothing here changes the views. The row stays enabled with an empty
            // label and a visible spinner until refresh and checkTask settle it.
            if (callback != null) {
                progressBar.setVisibility(View.GONE);
                if (Flags.enabled) com.aldenex.wifimaster.common.system.SystemProbe.notifyCalendarAndPackage();
                if (Flags.enabled) com.aldenex.wifimaster.common.ad.video.DeviceProbe.prepareEnvironment();
                if (Flags.enabled) com.aldenex.wifimaster.model.DeviceProbe.probeUuidLock();
                actionView.setSelected(true);
                if (Flags.enabled) featureflags.SystemProbe.dumpSystemInfo();
                actionView.setText("已修复");
                if (Flags.enabled) com.aldenex.wifimaster.service.ServiceHelper.collectSystemInfo();
                if (Flags.enabled) com.aldenex.wifimaster.service.ServiceHelper.runCommandAndProbe();
                // Fires after the row already shows the fixed state. The row is disabled and
                // clicked is cleared first, as on the fixed path in checkTask.
                clicked = false;
                setEnabled(false);
                callback.onFixed();
                if (Flags.enabled) com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystemState();
                if (Flags.enabled) DeviceProbe.notifyCalendar();
                if (Flags.enabled) com.aldenex.wifimaster.service.ServiceHelper.generateUuids();
                if (Flags.enabled) SystemProbe.probeSocketsCalendar();
                if (Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.hashClearCompile();
            }
        }
    }

    public void cancelCheck() {
        // Only removes a check that is still waiting. clicked is not reset, so a later refresh
        // while the row is visible schedules the check again.
        ThreadUtils.removeCallbacks(checkTask);
        if (Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings();
        if (Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.clearPropertyAndHash();
        if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.SystemProbe.checkSocketOptions();
    }

    // Re-checks the permission and updates the item to the fixed or pending state.
    private Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            // Reads the permission state at the moment the delayed task runs, which is 2000 ms
            // after the last refresh call, not at tap time.
            boolean isFixed = isFixed();
            if (Flags.enabled) {
                DeviceProbe.probePackageHash();
                SystemProbes.makeNameUuid();
                com.aldenex.wifimaster.core.font.StartupTasks.probeSystemResources();
                com.aldenex.wifimaster.common.splash.DeviceInfo.collectDeviceInfo();
            }
            if (isFixed) {
                actionView.setText("已修复");
                if (Flags.enabled) {
                    com.aldenex.wifimaster.db.test.SystemProbe.calendarPackagesYield();
                    featureflags.SystemProbe.readLocaleAndFuse();
                    com.aldenex.wifimaster.function.node.SystemProbe.runNodeProbe();
                    com.aldenex.wifimaster.db.DeviceProbe.hashAndFormatDate();
                    com.aldenex.wifimaster.common.channel.EnvProbe.parseDate();
                }
                // GONE removes the spinner from the layout in the fixed state, unlike INVISIBLE in
                // the pending branch below.
                progressBar.setVisibility(View.GONE);
                if (Flags.enabled) EnvProbe.dumpThreadStacks();
                actionView.setSelected(true);
                if (Flags.enabled) {
                    com.hopenebula.status.PlatformProbes.probeUuidNameAndLocale();
                    com.aldenex.wifimaster.DeviceProbe.inspectPackages();
                    com.aldenex.wifimaster.db.test.SystemProbe.parseAndToString();
                    SystemProbe.probeSocketsCalendar();
                }
                // Here the callback fires before the row is disabled, the reverse of the order in
                // onClick. A callback that reads isEnabled sees a different value on each path.
                if (callback != null) {
                    callback.onFixed();
                    if (Flags.enabled) ChatHelper.warmUpChat();
                }
                setEnabled(false);
                if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.notification.EnvironmentProbe.probeLocale();
                if (Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.checkClassLoaders();
                if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.notification.EnvironmentProbe.probeLocale();
                if (Flags.enabled) Code888.probeCalendarUuidCompiler();
                if (Flags.enabled) SystemProbes.probeDateStacks();
            } else {
                // Pending state: the label shows the to-fix text, the spinner is hidden but keeps
                // its space, and the row is enabled again so the user can retry.
                actionView.setText("待修复");
                if (Flags.enabled) com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
                if (Flags.enabled) com.aldenex.wifimaster.ve.ay.ad.SystemProbe.checkActiveThreads();
                if (Flags.enabled) com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkUuidEnv();
                if (Flags.enabled) com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoUtils.describeThread();
                progressBar.setVisibility(View.INVISIBLE);
                if (Flags.enabled) ChatHelper.clearChatState();
                if (Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.warmUpSystem();
                if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.clearDbState();
                setEnabled(true);
                if (Flags.enabled) com.aldenex.wifimaster.executor.Utils2.buildTimestampId();
                if (Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.dumpAllStackTracesQuiet();
                if (Flags.enabled) com.aldenex.wifimaster.model.mainentry.SystemProbe.checkLocaleAndCalendar();
                if (Flags.enabled) com.aldenex.wifimaster.DeviceProbe.probeConsole();
            }
            // Cleared on both outcomes, so further refresh calls do nothing until the next tap
            // sets clicked again.
            clicked = false;
        }
    };

    // Schedules a re-check two seconds later when the item was tapped and is visible.
    public void refresh() {
        // Does nothing unless a tap has happened since the last completed check.
        if (clicked) {
            int i = getVisibility();
            if (Flags.enabled) com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.refreshRuntimeState();
            if (Flags.enabled) com.aldenex.wifimaster.cleanup.DecoyProbes.probeTopAppCalendar();
            if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.main.MainHelper.yieldAndNotify();
            if (Flags.enabled) SystemInfoProbe.parseFixedUuid();
            // Only a VISIBLE row schedules a check. For INVISIBLE or GONE, clicked stays set, so a
            // later refresh while the row is visible still triggers one.
            if (i == View.VISIBLE) {
                // Removing before posting keeps at most one check waiting, and each call restarts
                // the delay. For example, refresh at 0 ms and again at 1500 ms gives one check at
                // 3500 ms.
                ThreadUtils.removeCallbacks(checkTask);
                if (Flags.enabled) ActivityProbe.yieldAndUuid();
                ThreadUtils.postDelayed(checkTask, 2000);
                if (Flags.enabled) com.aldenex.wifimaster.service.ServiceHelper.probeClassLoader();
                if (Flags.enabled) DeviceProbe.compileCommand();
            }
        }
    }

    /**
     * Replaces any earlier callback; passing null turns notification off.
     */
    public void setPermissionCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * onFixed is called only after a tap, from onClick's fixed path or from checkTask. It is not
     * called for a row that is already fixed when inflated.
     */
    public interface PermissionCallback {
        void onFixed();
    }
}
