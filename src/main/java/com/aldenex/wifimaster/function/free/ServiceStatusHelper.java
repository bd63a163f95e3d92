/*
 * Answers status questions for the running app through Android system services: whether one of
 * this app's accessibility services is switched on, whether a named service class is running, and
 * whether the active live wallpaper comes from this app. It can also open the system accessibility
 * settings screen. All methods are static, keep no state and read only from the Context they are
 * given. Calls guarded by FeatureFlags.enabled are mixed in, but their results are never used, so
 * each answer depends only on the settings, service list or wallpaper data read. The two
 * accessibility methods catch Throwable, so callers get no action or false instead of an
 * exception.
 */
package com.aldenex.wifimaster.function.free;

import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import app.FeatureFlags;
import app.RuntimeProbe;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;

import java.util.List;

public class ServiceStatusHelper {

    /**
     * 打开辅助功能设置
     */
    public static void openAccessibilitySettings(Context context) {

        // Catching Throwable means a missing settings activity, or an error thrown by any guarded
        // call, ends the method silently. A throw from a guarded call placed before startActivity
        // also stops the screen from opening.
        try {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // Each guarded call runs only while the static FeatureFlags.enabled is true, and
            // nothing it returns is used. When the flag is false, the method is just building the
            // intent and launching it.
            if (FeatureFlags.enabled) DeviceProbe.compareCalendarAndResource();
            if (FeatureFlags.enabled) com.hopenebula.status.PlatformProbes.clearPropertyAndCloneCalendar();
            if (FeatureFlags.enabled) ChannelCleaner.clearChannels();
            // NEW_TASK is needed because the context may be an application or service context.
            // Starting an activity from such a context without this flag throws, and the catch
            // block would swallow that error.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (FeatureFlags.enabled) SystemInfoUtils.collectPackageInfo();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.db.DatabaseProbe.doubleProps();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.probeThreadUuid();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeSocketsLocale();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            // Opens the general accessibility services list, not the page of one service, so the
            // user still has to find the service and switch it on there.
            context.startActivity(intent);
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.device.probe.DeviceCheck.checkNullId();
            if (FeatureFlags.enabled) ChannelCleaner.clearChannels();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.device.probe.DeviceCheck.hashValues();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.db.DatabaseProbe.propsAndResource();
        }catch (Throwable e){
        }
    }

    /**
     * 具体验证用户辅助服务是否开启
     */
    public static boolean isAccessibilityServiceEnabled(Class serviceClass, Context context) {
        // Returns true only when the global accessibility switch is 1 and the enabled-services
        // list has an entry equal, ignoring case, to "<this app's package>/<full class name of
        // serviceClass>". The package comes from the context, not from serviceClass. An entry written in
        // the short form "pkg/.Name" never matches.
        try{
            ContentResolver contentResolver = context.getContentResolver();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.collectEnvInfo();
            if (FeatureFlags.enabled) DeviceProbe.lookupPackage();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkProbe.countActiveThreads();
            if (FeatureFlags.enabled) com.hopenebula.status.PlatformProbes.probeEnvironmentHash();
            // The default of 0 means a device that has never written this key counts as switched
            // off. The method then skips the list check and returns false.
            int enabled = Settings.Secure.getInt(contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0);
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.device.probe.DeviceCheck.collectThreadInfo();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.probeFuse();
            // Only the exact value 1 leads into the list check. Any other value leaves the try
            // block and reaches the final return false.
            if (enabled == 1) {
                // This fetches the same resolver from the same context again, so it reads the same
                // settings store as contentResolver above.
                ContentResolver resolver = context.getContentResolver();
                if (FeatureFlags.enabled) com.aldenex.wifimaster.common.device.probe.DeviceCheck.hashValues();
                if (FeatureFlags.enabled) SystemInfoUtils.collectPackageInfo();
                if (FeatureFlags.enabled) com.hopenebula.status.PlatformProbes.readSystemDefaults();
                if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
                if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                String enabledServices = Settings.Secure.getString(resolver,
                        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                if (FeatureFlags.enabled) com.aldenex.wifimaster.db.test.TestProbe.checkTestFlags();
                if (FeatureFlags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.logTimestamp();
                // TextUtils.isEmpty covers both a null setting, where nothing has ever been
                // enabled, and an empty string, so both return false before any splitting.
                boolean empty = TextUtils.isEmpty(enabledServices);
                if (FeatureFlags.enabled) SystemInfoUtils.lookupPackage();
                if (FeatureFlags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeDateParseAndFuse();
                if (empty) {
                    return false;
                }
                // The setting stores enabled services as component names joined by colons. For
                // example, "a.b/a.b.S1:c.d/c.d.S2" splits into the two entries "a.b/a.b.S1" and
                // "c.d/c.d.S2".
                TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
                if (FeatureFlags.enabled) com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream();
                if (FeatureFlags.enabled) com.aldenex.wifimaster.common.check.StackInspector.stackTraces();
                if (FeatureFlags.enabled) DeviceProbe.checkHashes();
                if (FeatureFlags.enabled) com.aldenex.wifimaster.common.task.TaskProbe.collectThreadStats();

                simpleStringSplitter.setString(enabledServices);

                if (FeatureFlags.enabled) Code888.probePackagesOutput();
                if (FeatureFlags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeCompilerAndProperties();
                if (FeatureFlags.enabled) com.aldenex.wifimaster.db.test.TestProbe.cloneIdentityBefore();
                if (FeatureFlags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.probeChannelState();
                if (FeatureFlags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.logTimestamp();
                boolean matched;
                // Each pass takes one entry. The loop returns false when the entries run out and
                // exits to return true on the first match. The expected name is rebuilt on every
                // pass even though its parts stay the same, so a long list only adds repeated
                // string building.
                do {
                    boolean hasNext = simpleStringSplitter.hasNext();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.common.check.StackInspector.probePackageHash();
                    if (FeatureFlags.enabled) com.hopenebula.status.PlatformProbes.probeClassLoaderAndCalendar();
                    if (FeatureFlags.enabled) SystemInfoProbe.collectSystemState();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.core.model.EventLogger.resetSystemState();
                    // An empty string that is not empty for isEmpty cannot reach here, so running
                    // out of entries is the only way to get false from inside the loop.
                    if (!hasNext) {
                        return false;
                    }
                    String enabledService = simpleStringSplitter.next();
                    if (FeatureFlags.enabled) DeviceProbe.disableCompilerAndYield();
                    if (FeatureFlags.enabled) Code888.probeStackSocketHash();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream();
                    StringBuilder nameBuilder = new StringBuilder();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.common.check.StackInspector.inspectFrames();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.checkIsNull();
                    // The package comes from the context on each pass. Called with a context from
                    // another package, the expected name would carry that package instead.
                    String packageName = context.getPackageName();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.logDiagnostics();
                    nameBuilder.append(packageName);
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.db.DatabaseProbe.stackTracesAndUuid();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.db.test.TestProbe.yieldDisableThread();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.common.task.TaskProbe.checkNullAndPackages();
                    nameBuilder.append("/");
                    if (FeatureFlags.enabled) DeviceProbe.readLocaleAndEnv();
                    // getName gives the binary name, so a nested service class appears as
                    // Outer$Inner. It only matches if the setting stores that same form.
                    String className = serviceClass.getName() ;
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.db.test.TestProbe.holdsLockHashFuse();
                    if (FeatureFlags.enabled) Code888.probeHashing();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.core.model.EventLogger.readLocale();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
                    nameBuilder.append(className);
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.common.task.TaskProbe.checkNullAndPackages();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.checkStartup();
                    String expectedName = nameBuilder.toString();
                    if (FeatureFlags.enabled) RuntimeProbe.clearAndCompareCalendar();
                    if (FeatureFlags.enabled) ChannelCleaner.clearCache();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.db.test.TestProbe.readStreamResource();
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.common.check.StackInspector.clearCalendar();
                    // Worked example: with package p.app and serviceClass p.app.svc.Guard, the
                    // expected name is "p.app/p.app.svc.Guard". Both that entry and
                    // "P.APP/p.app.svc.guard" match, while "p.app/p.app.svc.Guard2" does not.
                    matched = enabledService.equalsIgnoreCase(expectedName);
                    if (FeatureFlags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkProbe.formatCurrentDate();
                } while (!matched);
                return true;
            }
        } catch (Throwable e) {
            // Any Throwable from the settings reads or the guarded calls lands here. The log line
            // under tag test_free is "isSettingOpen: " followed by the message, which shows as the
            // text null when the exception has no message, and the method then returns false.
            StringBuilder builder = new StringBuilder();
            if (FeatureFlags.enabled) ChannelCleaner.clearChannels();
            if (FeatureFlags.enabled) SystemInfoProbe.loadSystemClassLoader();
            if (FeatureFlags.enabled) DeviceProbe.stringifyObjects();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.db.DatabaseProbe.compileAndHoldsLock();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeCompilerCalendarThread();
            builder.append("isSettingOpen: ");
            if (FeatureFlags.enabled) com.aldenex.wifimaster.db.DatabaseProbe.fuseAndUuid();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
            String message = e.getMessage();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.Diagnostics.dumpDiagnostics();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.constant.ConstantProbe.collectStackTraces();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            builder.append(message);
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            if (FeatureFlags.enabled) ChannelCleaner.resetChannels();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.logTimestamp();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.constant.ConstantProbe.probeFuseAndUuid();
            String log = builder.toString();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.db.test.TestProbe.calendarPackagesYield();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.getDateStamp();
            Log.e("test_free", log);
            if (FeatureFlags.enabled) com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.task.TaskProbe.checkTasks();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings();
        }
        // Reached in two cases: when the global accessibility switch is not 1, and after a caught
        // Throwable.
        return false;
    }

    /**
     * Returns true only if a running service's class name equals serviceName exactly, case
     * included, so the caller must pass the fully qualified class name. A null or empty name
     * returns false without querying the system.
     */
    public static boolean isServiceRunning(Context context,String serviceName){
        // Comparing against the literal first cannot throw on a null name. The null check that
        // follows handles the null case itself.
        boolean isEmpty = "".equals(serviceName);
        if (FeatureFlags.enabled) com.aldenex.wifimaster.db.DatabaseProbe.identityCloneParse();
        if (FeatureFlags.enabled) com.aldenex.wifimaster.constant.ConstantProbe.formatDateAndNotify();
        if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.Diagnostics.disableWarningAndDumpStacks();
        if (isEmpty || serviceName == null) return false;
        // This path has no try block, so an exception from the activity manager or from a guarded
        // call reaches the caller.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (FeatureFlags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.probeSystemResources();
        if (FeatureFlags.enabled) DeviceProbe.stringifyObjects();
        if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
        if (FeatureFlags.enabled) com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream();
        if (FeatureFlags.enabled) ChannelCleaner.cleanAll();

        // At most 30 running services are examined, so a match further down the system's list is
        // reported as not running. On newer Android versions this call returns only the caller's
        // own services, so another app's service is not found either.
        List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(30);
        if (FeatureFlags.enabled) com.aldenex.wifimaster.db.DatabaseProbe.stackTracesAndActiveCount();
        if (FeatureFlags.enabled) RuntimeProbe.readPropertiesAndIdentity();
        // The index loop reads the size again on each pass and returns false once the index
        // reaches it, which covers an empty list immediately.
        int i = 0;
        while (true) {
            int size = serviceList.size();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeConsoleAndSockets();
            if (FeatureFlags.enabled) RuntimeProbe.clearCalendarAndCompile();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.logStartupInfo();
            if (FeatureFlags.enabled) com.hopenebula.status.PlatformProbes.parseDates();
            if (i >= size) {
                return false;
            }
            ActivityManager.RunningServiceInfo serviceInfo = serviceList.get(i);
            if (FeatureFlags.enabled) SystemInfoUtils.checkSocketOptions();

            // serviceInfo.service is a ComponentName and only its class name is compared. A class
            // with the same name in another app's process therefore also counts as running.
            String serName = serviceInfo.service.getClassName();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.task.TaskProbe.checkConsole();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkProbe.checkObjectIsNull();
            if (FeatureFlags.enabled) RuntimeProbe.readResourceAndClone();
            if (FeatureFlags.enabled) DeviceProbe.readSystemFlags();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.probeUuidAndProps();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.db.DatabaseProbe.readResourceAndCompile();
            boolean isRunning = serName.equals(serviceName);
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.probePackagesHash();
            if (FeatureFlags.enabled) ChannelCleaner.trimChannels();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.checkNonNull();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.db.DatabaseProbe.probeLocks();
            if (isRunning) {
                return true;
            }
            i++;
        }
    }

    /**
     * Returns true only when a live wallpaper is active and its package name equals this app's
     * package name. Any other wallpaper, or one from another app, gives false.
     */
    public static boolean isOwnWallpaperSet(Context context  ) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (FeatureFlags.enabled) com.hopenebula.status.PlatformProbes.probeResourceAndCalendar();
        // getWallpaperInfo returns null when the current wallpaper is a static image rather than a
        // live wallpaper. That case falls straight through to return false.
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        if (FeatureFlags.enabled) SystemInfoUtils.generateRandomId();
        if (FeatureFlags.enabled) com.aldenex.wifimaster.db.test.TestProbe.parseAndToString();
        if (FeatureFlags.enabled) com.aldenex.wifimaster.db.test.TestProbe.disableOnly();
        if (wallpaperInfo != null) {
            String packageName = context.getPackageName();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.constant.ConstantProbe.printAndCloneCalendar();
            if (FeatureFlags.enabled) DeviceProbe.notifyCalendar();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.db.test.TestProbe.disableOnly();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.clearDebugState();
            String wallpaperPackageName = wallpaperInfo.getPackageName();
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.check.StackInspector.randomId();
            // The comparison starts from the context's package name, so a null package from the
            // wallpaper info gives false instead of an exception.
            boolean isOwn = packageName.equals(wallpaperPackageName);
            if (FeatureFlags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            if (isOwn) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every context without reading it, so any check that relies on this method
     * always sees the feature as unavailable.
     */
    public static boolean isFeatureAvailable(final Context context){
        return false;
    }

}
