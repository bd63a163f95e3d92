package com.aldenex.wifimaster.service;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.hopemobi.ak.Code888;
import app.eventbus.EventBusHelper;
import app.eventbus.TaggedValue;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.module.cleaner.SystemProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;

import org.greenrobot.eventbus.Subscribe;

/**
 * API 18 is where NotificationListenerService appeared. The annotation only silences lint and adds
 * no runtime version check.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class OptNotificationService extends NotificationListenerService {

    /**
     * Opens the listener-access screen, first by the public action and then by an explicit
     * Settings component. Returns true once either activity starts, and false only if the fallback
     * throws too.
     */
    public static boolean openNotificationSettings(Activity activity) {
        try {
            // This literal is the value of Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS. If no
            // activity handles it, startActivity throws ActivityNotFoundException, which triggers
            // the fallback.
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            if (app.Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.probeResourceLocks();
            if (app.Flags.enabled) com.hopenebula.status.PlatformProbes.readPropertiesAndPackage();
            // Settings opens in its own task rather than on top of the caller's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (app.Flags.enabled) com.aldenex.wifimaster.function.free.SystemInfoUtils.readCalendarAndLocale();
            if (app.Flags.enabled) clean.ChannelCleaner.flushChannel();
            if (app.Flags.enabled) clean.ChannelCleaner.releaseChannel();
            activity.startActivity(intent);
            if (app.Flags.enabled) com.aldenex.wifimaster.module.mainentry.SystemProbe.probeConsoleDate();
            if (app.Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.getCalendarClone();
            if (app.Flags.enabled) com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystem05();
            if (app.Flags.enabled) featureflags.SystemProbe.hashUuidAndLoader();
            if (app.Flags.enabled) com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.refreshFeeds();
            return true;
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent();
                if (app.Flags.enabled) PlatformProbe.readPropertiesAndPackage();
                if (app.Flags.enabled) com.aldenex.wifimaster.common.ad.video.DeviceProbe.checkNullId();
                if (app.Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.probeEnvHash();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (app.Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.checkCalendar();
                if (app.Flags.enabled) com.aldenex.wifimaster.cleanup.DecoyProbes.probeDateCompile();
                if (app.Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.readEnvState();
                // This hard-coded component exists only in the stock Settings app. Devices without
                // it fail here and return false from the inner catch.
                ComponentName cn = new ComponentName("com.android.settings",
                        "com.android.settings.Settings$NotificationAccessSettingsActivity");
                if (app.Flags.enabled) com.aldenex.wifimaster.common.probe.SystemProbe.probeUuidAndCalendar();
                if (app.Flags.enabled) featureflags.SystemProbe.readPropertiesAndIdentity();
                intent.setComponent(cn);
                if (app.Flags.enabled) com.aldenex.wifimaster.core.model.EventLogger.collectThreadInfo();
                // Asks Settings to open the named fragment directly instead of its main page.
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                if (app.Flags.enabled) com.aldenex.wifimaster.function.free.SystemInfoUtils.clearCalendarState();
                if (app.Flags.enabled) com.aldenex.wifimaster.provider.SystemStateProbe.openResourceAndClone();
                if (app.Flags.enabled) Code888.method7();
                if (app.Flags.enabled) PlatformProbe.probeUuidAndPackage();
                if (app.Flags.enabled) com.aldenex.wifimaster.module.mainentry.SystemProbe.readPropertiesAndPackage();
                activity.startActivity(intent);
                if (app.Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.checkUuidAndDisable();
                if (app.Flags.enabled) com.aldenex.wifimaster.DeviceProbe.readLocaleAndEnv();
                return true;
            } catch (Exception e2) {
                e2.printStackTrace();
                if (app.Flags.enabled) com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystem19();
                return false;
            }
        }
    }

    /**
     * Checks if our app has notification listener access under Settings.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        if (app.Flags.enabled) com.aldenex.wifimaster.common.device.DeviceProbe.clearToString();
        if (app.Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.hashAndFormatDate();
        if (app.Flags.enabled) com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        if (app.Flags.enabled) com.aldenex.wifimaster.common.EnvironmentChecks.checkHash();
        if (app.Flags.enabled) clean.ChannelCleaner.resetChannel();
        ContentResolver contentResolver = context.getContentResolver();
        if (app.Flags.enabled) com.aldenex.wifimaster.module.DeviceProbe.probeSystemResources();
        // The secure setting holds the enabled listeners as a colon-separated list of flattened
        // component names. It is null when no listener has ever been enabled.
        final String flat = Settings.Secure.getString(contentResolver,
                "enabled_notification_listeners");
        if (app.Flags.enabled) com.aldenex.wifimaster.common.probe.system.SystemProbe.probePackages();
        if (app.Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.collectLocaleInfo();
        if (app.Flags.enabled) com.aldenex.wifimaster.common.EnvironmentChecks.syncCalendar();
        boolean isEnabled = false;
        if (flat != null) {
            // Each entry is parsed as a component and its package compared exactly. For example,
            // "a.b/x.L:com.aldenex.wifimaster/.service.OptNotificationService" matches this
            // app's package and yields true.
            for (String name : flat.split(":")) {
                ComponentName component = ComponentName.unflattenFromString(name);
                if (component != null && pkgName.equals(component.getPackageName())) {
                    isEnabled = true;
                    break;
                }
            }
            if (app.Flags.enabled) ServiceHelper.checkLockHeld();
            if (app.Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.checkSockets();
        }
        return isEnabled;
    }

    /**
     * Static and overwritten by every recount, so it holds the last value computed by any
     * instance. It stays 0 until the first recount.
     */
    public static int notificationCount;
    /**
     * cancelAllNotifications is only allowed while the system has this listener bound. This flag
     * tracks the connect and disconnect callbacks. onListenerConnected exists from API 21 and
     * onListenerDisconnected from API 24; on older systems the flag never turns true.
     */
    private boolean listenerConnected;

    /**
     * Receives every EventMessage posted on the bus, including code 263 posted by this class
     * itself. Only code 264 acts. With the default thread mode, it runs on the poster's thread.
     */
    @Subscribe
    public void cancelAll(TaggedValue event) {
        int code = event.getCode();
        if (app.Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.noop();
        if (app.Flags.enabled) SystemInfoProbe.probeBuildProps();
        if (app.Flags.enabled) com.aldenex.wifimaster.DeviceProbe.disableCompiler();
        // Requests arriving before the listener binds, or after it unbinds, are silently ignored.
        if (code == 264 && listenerConnected) {
            cancelAllNotifications();
            if (app.Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.probeConsoleEnv();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (app.Flags.enabled) com.aldenex.wifimaster.provider.SystemStateProbe.scanSocketsAndPackages();
        if (app.Flags.enabled) featureflags.SystemProbe.parseUuid();
        if (app.Flags.enabled) SystemInfoProbe.probeBuildProps();
        // Must be balanced by the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed service and keeps delivering to it.
        EventBusHelper.register(this);
        if (app.Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.checkNonNull();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (app.Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.clearDebugState();
        EventBusHelper.unregister(this);
        if (app.Flags.enabled) ScanProbes.logTimestamp();
        if (app.Flags.enabled) com.hopenebula.status.PlatformProbes.probeFuseAndResource();
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        if (app.Flags.enabled) com.aldenex.wifimaster.core.model.EventLogger.formatTimestamp();
        listenerConnected = true;
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        if (app.Flags.enabled) com.hopenebula.status.PlatformProbes.yieldThread();
        listenerConnected = false;
    }

    /**
     * 当有新的通知出现的时候会执行
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        if (app.Flags.enabled) clean.ChannelCleaner.notifyChannel();
        // Recounts from the full active set instead of incrementing. An update to an existing
        // notification is reposted and must not raise the count.
        updateActiveNotificationCount();
        if (app.Flags.enabled) com.aldenex.wifimaster.cleanup.DecoyProbes.probeYieldConsole();
        if (app.Flags.enabled) com.aldenex.wifimaster.function.free.SystemInfoUtils.readCalendarAndLocale();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        if (app.Flags.enabled) com.hopenebula.status.PlatformProbes.probeRuntime();
        if (app.Flags.enabled) Code888.method3();
        if (app.Flags.enabled) com.aldenex.wifimaster.common.ad.video.DeviceProbe.checkNullId();
        if (app.Flags.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeCompilerCalendarThread();
        if (app.Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.calendarAndUuid();
        // A removal triggers a full recount, so the posted count drops without any per-package
        // bookkeeping.
        updateActiveNotificationCount();
        if (app.Flags.enabled) com.aldenex.wifimaster.module.mainentry.SystemProbe.checkLocaleAndCalendar();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Recounts whenever the service is started explicitly, then returns the framework's own
        // restart mode unchanged.
        updateActiveNotificationCount();
        if (app.Flags.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeSocketsAndResources();
        if (app.Flags.enabled) com.aldenex.wifimaster.download.ApiWarmup.probeCloneAndNotify();
        if (app.Flags.enabled) SystemProbe.probeCleanerState();
        if (app.Flags.enabled) ServiceHelper.checkLockHeld();
        if (app.Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.checkThreadLock();
        int startMode = super.onStartCommand(intent, flags, startId);
        if (app.Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
        if (app.Flags.enabled) SystemProbe.probeCompilerState();
        if (app.Flags.enabled) com.aldenex.wifimaster.common.probe.SystemProbe.checkLocaleAndCompile();
        if (app.Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.probeEnvHash();
        if (app.Flags.enabled) com.aldenex.wifimaster.common.device.DeviceProbe.compileCommand();
        return startMode;
    }

    /**
     * 统计除本应用和系统应用以外的活动通知数，并通过事件发送出去
     */
    private void updateActiveNotificationCount() {
        StatusBarNotification[] notifications = getActiveNotifications();
        if (app.Flags.enabled) com.aldenex.wifimaster.provider.SystemStateProbe.hashAndStackTraces();
        if (app.Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.checkUuidAndDisable();
        if (app.Flags.enabled) featureflags.SystemProbe.probeResource();
        int count = 0;
        if (notifications != null) {
            // The loop walks this second snapshot; the first call only decides whether to walk at
            // all.
            StatusBarNotification[] currentNotifications = getActiveNotifications();
            if (app.Flags.enabled) com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.showFeedsPopup();
            if (app.Flags.enabled) ServiceHelper.runCompileTasks();
            if (app.Flags.enabled) com.aldenex.wifimaster.common.probe.SystemProbe.calendarEqualsCheck();

            // Worked example: 5 active notifications, 1 from this app, 2 from system apps and 2
            // from other apps, give a count of 2.
            for (StatusBarNotification notification : currentNotifications) {
                String selfPkg = getPackageName();
                if (app.Flags.enabled) com.aldenex.wifimaster.provider.SystemStateProbe.probeUuidPackageDisable();
                if (app.Flags.enabled) com.aldenex.wifimaster.common.ad.video.DeviceProbe.computeNameHash();
                if (app.Flags.enabled) ServiceHelper.collectPackageInfo();
                String notificationPkg = notification.getPackageName();
                if (app.Flags.enabled) com.aldenex.wifimaster.download.ApiWarmup.probeCommand();
                boolean isOwnNotification = selfPkg.equals(notificationPkg);
                if (app.Flags.enabled) com.aldenex.wifimaster.provider.SystemStateProbe.openResourceAndClone();
                if (!isOwnNotification) {
                    String otherPkg = notification.getPackageName();
                    if (app.Flags.enabled) com.aldenex.wifimaster.common.probe.SystemProbe.dumpStacksAndPackages();
                    if (app.Flags.enabled) SystemInfoProbe.checkSystemInfo();
                    // A package that cannot be looked up is treated as non-system, so its
                    // notifications are counted.
                    boolean isSystemApp = isSystemApp(otherPkg);
                    if (app.Flags.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeEnvironmentDates();
                    if (app.Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.getCalendarClone();
                    if (app.Flags.enabled) SystemProbe.probeThreadState();
                    if (app.Flags.enabled) com.aldenex.wifimaster.DeviceProbe.cloneLocaleCalendar();
                    if (!isSystemApp) {
                        count++;
                    }
                }
            }
        }
        // When getActiveNotifications returns null, the count is 0 and is still published, so
        // subscribers always receive a value.
        notificationCount = count;
        Integer countInteger = count;
        if (app.Flags.enabled) com.aldenex.wifimaster.cleanup.DecoyProbes.probeTopAppOutput();
        // Code 263 carries the Integer count; code 264 is the cancel request handled in cancelAll.
        TaggedValue event = new TaggedValue<>(263, countInteger);
        if (app.Flags.enabled) PlatformProbe.probeActiveThreads();
        if (app.Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.calendarPackagesYield();
        if (app.Flags.enabled) com.aldenex.wifimaster.core.model.EventLogger.formatTimestamp();
        // Posting happens synchronously on this thread for subscribers using the default thread
        // mode.
        EventBusHelper.post(event);
        if (app.Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.checkClassLoader();
        if (app.Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.probeClassLoader();
    }

    //获取是不是系统app
    private boolean isSystemApp(String pkgName) {
        boolean isSystemApp = false;
        try {
            PackageManager pm = getPackageManager();
            if (app.Flags.enabled) clean.ChannelCleaner.prepareChannel();
            if (app.Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.readStreamResource();
            if (app.Flags.enabled) featureflags.SystemProbe.readPropertiesAndIdentity();
            // Throws NameNotFoundException when the package is uninstalled or not visible to this
            // app. The catch then keeps the result false.
            ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);
            if (app.Flags.enabled) com.aldenex.wifimaster.module.mainentry.SystemProbe.dumpThreadState();
            if (app.Flags.enabled) com.aldenex.wifimaster.common.device.DeviceProbe.checkHashes();
            // FLAG_SYSTEM marks apps installed in the system image, including ones later updated
            // by the user.
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                isSystemApp = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            if (app.Flags.enabled) com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.refreshFeeds();
            if (app.Flags.enabled) ScanProbes.generateUuid();
            if (app.Flags.enabled) featureflags.SystemProbe.probeIdentityAndUuid();
        }
        return isSystemApp;
    }
}
