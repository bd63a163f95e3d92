/*
 * Sets up the app process in three stages. attachBaseContext stores a key from CipherClient in
 * CipherUtil.key in every process. onCreate installs a crash handler and stops early outside the
 * main process or when StartupChecker says to skip. Otherwise it sets the HTTP response AES keys
 * and the CryptUtils default key, then initSdk builds a DialogConfig and passes it with a
 * StatementCallback to ToSdk.init. The bulk of library setup in initComponents runs only from that
 * callback's onAgreed. Calls guarded by FeatureFlags.enabled run only when that flag is true, and
 * no surrounding step uses their results.
 */
package com.aldenex.wifimaster;

import android.content.Context;

import sdk.FeatureFlags;
import sdk.SdkProbe;

import com.arialyy.aria.core.Aria;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.ThreadProbe;
import com.lib.common.base.BaseApplication;
import com.lib.common.cipher.CipherUtil;
import com.lib.common.startup.StartupChecker;
import com.to.base.common.LogUtil;
import com.to.base.common.MachineUtils;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.CryptUtils;
import com.to.base.network2.HttpClient;
import com.to.tosdk.AdChannelManager;
import com.to.tosdk.DialogConfig;
import com.to.tosdk.ToSdk;
import com.to.tosdk.statement.StatementCallback;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.constant.PolicyUrls;
import com.aldenex.wifimaster.db.DatabaseProbe;
import com.aldenex.wifimaster.db.test.TestDataProbe;
import com.aldenex.wifimaster.executor.ExecutorProbe;
import com.aldenex.wifimaster.executor.NetSpeedDetector;
import com.aldenex.wifimaster.executor.ProcessGuard;
import com.aldenex.wifimaster.function.daemon.LiveWorker;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.list.item.NodeItemProbe;
import com.aldenex.wifimaster.probe.ProbeRunner;
import com.aldenex.wifimaster.probe.calendar.CalendarProbe;
import com.aldenex.wifimaster.probe.device.DeviceMonitor;
import com.aldenex.wifimaster.probe.device.HardwareProbe;
import com.aldenex.wifimaster.probe.device.detail.DetailProbe;
import com.aldenex.wifimaster.probe.env.EnvProbe;
import com.aldenex.wifimaster.probe.env.hash.HashProbe;
import com.aldenex.wifimaster.probe.fuse.FuseProbe;
import com.aldenex.wifimaster.probe.identity.IdentityProbe;
import com.aldenex.wifimaster.probe.locale.LocaleProbe;
import com.aldenex.wifimaster.probe.monitor.MonitorProbe;
import com.aldenex.wifimaster.probe.resource.ResourceProbe;
import com.aldenex.wifimaster.probe.socket.SocketProbe;
import com.aldenex.wifimaster.probe.state.StateProbe;
import com.aldenex.wifimaster.probe.state.StateTracker;
import com.aldenex.wifimaster.probe.thread.ThreadStateProbe;
import com.aldenex.wifimaster.task.TaskProbe;
import com.aldenex.wifimaster.task.compile.CompileTask;
import com.aldenex.wifimaster.task.lock.LockTask;
import com.aldenex.wifimaster.task.uuid.UuidTask;
import com.aldenex.wifimaster.view.adapter.DeviceProbe;
import com.aldenex.wifimaster.ve.ay.ActivityProbe;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.dialog.DialogProbe;
import com.aldenex.wifimaster.ve.fragment.FragmentProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.DeepCleanProbe;
import com.aldenex.wifimaster.ve.fragment.main.MainProbe;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiProbe;
import com.aldenex.wifimaster.ve.widget.SystemProbes;
import com.aldenex.wifimaster.ve.widget.permission.PermissionProbe;
import com.aldenex.wifimaster.ve.fragment.notification.EnvironmentProbe;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.provider.SystemStateProbe;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.ve.fragment.news.NewsHelper;
import com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoUtils;
import com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper;
import com.aldenex.wifimaster.service.ResidentNotification;
import com.aldenex.wifimaster.service.ServiceHelper;

import clean.CleanProbe;
import clean.junk.JunkCleaner;

import io.reactivex.plugins.RxJavaPlugins;

import net.idik.lib.cipher.so.CipherClient;

import sdk.umeng.EventBuilder;
import sdk.umeng.UmengSdk;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WiFiApp extends BaseApplication {

    /**
     * Set to false in onCreate just before initSdk runs. It is read by showClose and
     * dismissibleValue in initSdk and by LogUtil.setDebug in initComponents, so all three get
     * false unless other code changes the field in between.
     */
    public static boolean debugMode;
    /**
     * Becomes true only in onAgreed, before initComponents starts. Nothing in this class reads it;
     * it is public static so other code can check whether consent was given in this process.
     */
    public static boolean privacyAccepted;

    /**
     * Runs as one step of initComponents, which is reached only from the consent callback
     * registered in the main process. The main-process check is repeated here and gates starting
     * the ProcessGuard scheduler and registering the resident notification click receiver.
     */
    private void initFeatures() {
        boolean isMainProcess = MachineUtils.isMainProcess(this);
        if (FeatureFlags.enabled) TestDataProbe.checkSchema();
        if (FeatureFlags.enabled) SystemProbes.probeCompileProps();
        if (FeatureFlags.enabled) StartupProbe.inspectSystem();
        if (FeatureFlags.enabled) PermissionProbe.checkOverlay();
        if (isMainProcess) {
            // The singleton is fetched before the guarded calls, but its scheduler is only started
            // a few lines later, after them.
            ProcessGuard guard = ProcessGuard.getInstance();
            if (FeatureFlags.enabled) ChatHelper.initChat();
            if (FeatureFlags.enabled) FuseProbe.prepareProbe();
            if (FeatureFlags.enabled) UuidTask.probeUuidFuse();
            // Started only in the main process; a secondary process that somehow reaches
            // initFeatures skips both this and the receiver registration.
            guard.startScheduler();
            ResidentNotification.registerClickReceiver(this);
            if (FeatureFlags.enabled) CalendarProbe.checkCalendarFlags();
            if (FeatureFlags.enabled) AdProbe.checkActiveThreads();
            if (FeatureFlags.enabled) StatisticProbe.probeSystemStats();
            if (FeatureFlags.enabled) SystemInfoUtils.generateRandomId();
            if (FeatureFlags.enabled) ThreadProbe.yieldThread();
        }
    }

    /**
     * Reads the distribution channel from AdChannelManager and passes it, with the app key, to
     * UmengSdk.init, so analytics are tagged by channel. It is called only from initComponents, so
     * analytics start only after the user agrees in the statement dialog.
     */
    private void initStatistics() {
        String channel = AdChannelManager.getChannel(this);
        if (FeatureFlags.enabled) EnvironmentProbe.probeEnvironment();
        UmengSdk.init(this, "YOUR_UMENG_APP_KEY", channel);
        if (FeatureFlags.enabled) NewsHelper.preloadNews();
    }

    /**
     * Runs every library and feature setup that must wait for consent; its only caller is
     * onAgreed. The order matters: the hidden API warning field is set before statistics and
     * features start, and the empty hooks mark the points between stages. LogUtil's debug flag,
     * LiveWorker, DeviceMonitor, the RxJava error handler, Aria and JunkCleaner are set up after
     * initFeatures.
     */
    private void initComponents() {
        // Done first so later steps in this method already have ScreenUtils initialized with the
        // application context.
        ScreenUtils.init(this);
        if (FeatureFlags.enabled) ServiceHelper.checkServices();
        if (FeatureFlags.enabled) DecoyCalls.probeInterfaces();
        if (FeatureFlags.enabled) DaemonHelper.checkDaemon();
        if (FeatureFlags.enabled) FragmentProbe.checkLifecycle();
        // Runs before initStatistics, initFeatures and the later library inits. It catches its own
        // exceptions, so a reflection failure here does not stop initComponents.
        bypassHiddenApiWarning();
        if (FeatureFlags.enabled) MainProbe.checkBanner();
        if (FeatureFlags.enabled) ThreadProbe.checkUuidAndDisableCompiler();
        if (FeatureFlags.enabled) PermissionProbe.checkNotification();
        if (FeatureFlags.enabled) MonitorProbe.probeMonitorAndCommand();
        if (FeatureFlags.enabled) StateProbe.readState();
        // Analytics start here, after consent and before any of the feature setup below.
        initStatistics();
        if (FeatureFlags.enabled) IdentityProbe.checkIdentity();
        if (FeatureFlags.enabled) UuidTask.generateUuid();
        if (FeatureFlags.enabled) FragmentProbe.checkTransactions();
        // Empty hook that marks the point just before the features stage; anything placed in it
        // runs after statistics are up.
        onBeforeFeatures();
        if (FeatureFlags.enabled) CompileTask.dumpThreadState();
        if (FeatureFlags.enabled) TaskProbe.checkTimers();
        // Second empty hook, still before initFeatures.
        onPrepareFeatures();
        if (FeatureFlags.enabled) FragmentProbe.checkViewState();
        if (FeatureFlags.enabled) WifiProbe.checkFrequency();
        // Feature setup: this is where the ProcessGuard scheduler starts and the notification
        // receiver is registered in the main process.
        initFeatures();
        if (FeatureFlags.enabled) SystemInfoUtils.readMemInfo();
        if (FeatureFlags.enabled) SocketProbe.checkVpn();
        if (FeatureFlags.enabled) NodeItemProbe.checkHost();
        // Empty hook that runs once initFeatures has returned.
        onAfterFeatures();
        if (FeatureFlags.enabled) SocketProbe.checkTunnels();
        // debugMode was set to false in onCreate before this callback could fire, so LogUtil gets
        // false here unless other code has changed it.
        LogUtil.setDebug(debugMode);
        if (FeatureFlags.enabled) HashProbe.hashProps();
        // LiveWorker.schedule gets the Application, so the scheduled work is not tied to any
        // Activity.
        LiveWorker.schedule(this);
        if (FeatureFlags.enabled) SystemStateProbe.checkAuthorities();
        if (FeatureFlags.enabled) HardwareProbe.readCpuAbi();
        if (FeatureFlags.enabled) CleanProbe.cleanLogs();
        if (FeatureFlags.enabled) StartupProbe.inspectStorage();
        // The detector singleton is fetched here and reset a few lines later; only flag-guarded
        // calls run in between.
        NetSpeedDetector detector = NetSpeedDetector.getInstance();
        if (FeatureFlags.enabled) ProbeRunner.runQuick();
        if (FeatureFlags.enabled) ExitProbe.checkExitTimer();
        if (FeatureFlags.enabled) SystemProbes.probeFonts();
        detector.reset();
        if (FeatureFlags.enabled) DeepCleanProbe.scanTemp();
        if (FeatureFlags.enabled) ThreadStateProbe.countDaemons();
        if (FeatureFlags.enabled) ThreadStateProbe.checkGroups();
        if (FeatureFlags.enabled) UuidTask.compareUuid();
        DeviceMonitor.init(this);
        if (FeatureFlags.enabled) LocaleProbe.readNumberFormat();
        // From this point RxJava errors go to the handler installed here. Errors raised before it
        // are handled by RxJava's default behaviour, which reports them to the thread's uncaught
        // exception handler.
        setupErrorHandler();
        if (FeatureFlags.enabled) CalendarProbe.readOffset();
        if (FeatureFlags.enabled) NodeItemProbe.checkPort();
        if (FeatureFlags.enabled) ThreadProbe.interruptCheck();
        if (FeatureFlags.enabled) CalendarProbe.checkLeapYear();
        if (FeatureFlags.enabled) ChatHelper.refreshChat();
        // Initializes the Aria download library with the application context.
        Aria.init(this);
        if (FeatureFlags.enabled) StateProbe.saveState();
        if (FeatureFlags.enabled) HardwareProbe.readBootloader();
        // JunkCleaner is the last unguarded setup step in this method.
        JunkCleaner.init();
        if (FeatureFlags.enabled) ResourceProbe.checkResources();
        if (FeatureFlags.enabled) EnvProbe.checkDebugger();
    }

    // Intentionally empty hook.
    private void onBeforeFeatures() {
    }

    // Intentionally empty hook.
    private void onPrepareFeatures() {
    }

    // Intentionally empty hook.
    private void onAfterFeatures() {
    }

    /**
     * Builds the statement dialog config through a chain of builder calls, then wraps the consent
     * outcomes in a StatementCallback and hands both to ToSdk.init. Config values come from fixed
     * keys and ids, debugMode, the process name, PolicyUrls and two string resources. The
     * callback's onAgreed is the only path to initComponents. Every setter runs before build(), so
     * their order among themselves does not change the result.
     */
    private void initSdk() {
        DialogConfig.Builder builder = new DialogConfig.Builder();
        if (FeatureFlags.enabled) ChatHelper.initChat();
        // Each builder result is assigned back to builder, which works whether the setters return
        // the same builder or a new one.
        builder = builder.appKeyValue("YOUR_APP_KEY");
        if (FeatureFlags.enabled) PermissionProbe.inspectHashAndPackages();
        if (FeatureFlags.enabled) WifiProbe.probeSystemState();
        if (FeatureFlags.enabled) DeviceProbe.checkRandomUuid();
        if (FeatureFlags.enabled) CompileTask.dumpThreadState();
        // debugMode is false here because onCreate sets it just before calling initSdk, so this
        // option receives false.
        builder = builder.showClose(debugMode);
        if (FeatureFlags.enabled) IdentityProbe.probeEnvHash();
        if (FeatureFlags.enabled) WifiProbe.inspectEnvironment();
        // Also receives debugMode, so false here. It is a separate option from dismissible(true)
        // set further down.
        builder = builder.dismissibleValue(debugMode);
        if (FeatureFlags.enabled) NodeProbe.checkNodes();
        if (FeatureFlags.enabled) ThreadProbe.sleepBriefly();
        if (FeatureFlags.enabled) ThreadStateProbe.dumpStacks();
        if (FeatureFlags.enabled) SystemStateProbe.checkProviders();
        builder = builder.type(1);
        if (FeatureFlags.enabled) SocketProbe.checkPorts();
        if (FeatureFlags.enabled) DeviceProbe.checkSensors();
        if (FeatureFlags.enabled) StatisticProbe.sampleEvents();
        if (FeatureFlags.enabled) LocaleProbe.readCurrency();
        if (FeatureFlags.enabled) FuseProbe.resetFuse();
        builder = builder.jrttAppIdValue("YOUR_APP_ID");
        if (FeatureFlags.enabled) CleanProbe.cleanChannel();
        if (FeatureFlags.enabled) DetailProbe.readModel();
        if (FeatureFlags.enabled) ThreadStateProbe.countDaemons();
        if (FeatureFlags.enabled) HashProbe.hashPaths();
        if (FeatureFlags.enabled) DecoyCalls.probeGateway();
        builder = builder.toponAppIdAndKey("YOUR_SHARE_APP_ID", "YOUR_SHARE_APP_KEY");
        if (FeatureFlags.enabled) SdkProbe.probeSocketsAndProperties();
        if (FeatureFlags.enabled) ThreadProbe.checkUuidAndDisableCompiler();
        if (FeatureFlags.enabled) TaskProbe.probeSystemBuild();
        if (FeatureFlags.enabled) UuidTask.hashObjects();
        if (FeatureFlags.enabled) SystemInfoUtils.compileCommand();
        builder = builder.disagreeAndLink("", "");
        if (FeatureFlags.enabled) TaskProbe.checkQueue();
        if (FeatureFlags.enabled) IdentityProbe.refreshIdentity();
        if (FeatureFlags.enabled) WifiProbe.checkSsid();
        if (FeatureFlags.enabled) ProbeRunner.runFull();
        if (FeatureFlags.enabled) SystemStateProbe.checkProviders();
        builder = builder.dialogTitleAndIconUrl("", "");
        if (FeatureFlags.enabled) EnvironmentProbe.probeEnvironment();
        if (FeatureFlags.enabled) NodeItemProbe.checkSignal();
        if (FeatureFlags.enabled) DaemonHelper.checkDaemon();
        if (FeatureFlags.enabled) StartupProbe.inspectMemory();
        if (FeatureFlags.enabled) ProbeRunner.runIdle();
        // initSdk runs only after onCreate's main-process check, so the title is the main process
        // name.
        builder = builder.title(BaseApplication.processName);
        if (FeatureFlags.enabled) TaskProbe.checkWorkers();
        if (FeatureFlags.enabled) DetailProbe.readBoard();
        if (FeatureFlags.enabled) ProbeRunner.runQuick();
        builder = builder.dismissible(true);
        if (FeatureFlags.enabled) ExecutorProbe.checkPool();
        if (FeatureFlags.enabled) CalendarProbe.checkWeekStart();
        if (FeatureFlags.enabled) LocaleProbe.readCalendar();
        if (FeatureFlags.enabled) WifiProbe.checkSignalLevel();
        // Resolved with the application context at the time initSdk runs; later changes to the URL
        // sources do not reach the built config.
        String userAgreementUrl = PolicyUrls.getUserAgreementUrl(this);
        if (FeatureFlags.enabled) ExecutorProbe.checkQueueSize();
        if (FeatureFlags.enabled) ActivityProbe.checkIntents();
        builder = builder.userAgreementUrlValue(userAgreementUrl);
        if (FeatureFlags.enabled) FragmentProbe.checkFragments();
        if (FeatureFlags.enabled) FragmentProbe.checkBackStack();
        if (FeatureFlags.enabled) ThreadProbe.checkUuidAndDisableCompiler();
        if (FeatureFlags.enabled) DetailProbe.readBoard();
        if (FeatureFlags.enabled) HashProbe.hashPackages();
        // Fetched just before it is stored, like the user agreement URL above.
        String privacyPolicyUrl = PolicyUrls.getPrivacyPolicyUrl(this);
        if (FeatureFlags.enabled) DialogProbe.checkToasts();
        if (FeatureFlags.enabled) SocketProbe.checkProxy();
        if (FeatureFlags.enabled) DatabaseProbe.checkIndexes();
        if (FeatureFlags.enabled) DetailProbe.readModel();
        builder = builder.privacyPolicyUrlValue(privacyPolicyUrl);
        if (FeatureFlags.enabled) ProbeRunner.runDeferred();
        if (FeatureFlags.enabled) SystemInfoHelper.readStreamInfo();
        // The app name is read first so it can be formatted into the statement text.
        String appName = getString(R.string.app_name);
        if (FeatureFlags.enabled) CompileTask.clearCompiled();
        if (FeatureFlags.enabled) StatisticProbe.checkSession();
        if (FeatureFlags.enabled) IdentityProbe.readIdentity();
        // app_name is passed as a format argument. For example, if statement_desc were "Welcome to
        // %1$s" and app_name were "Demo", content would be "Welcome to Demo".
        String content = getString(R.string.statement_desc, appName);
        if (FeatureFlags.enabled) ConstantProbe.checkConstants();
        if (FeatureFlags.enabled) HardwareProbe.readCpuAbi();
        if (FeatureFlags.enabled) TaskProbe.checkPending();
        if (FeatureFlags.enabled) ThreadProbe.countThreads();
        if (FeatureFlags.enabled) DeviceProbe.checkLocale();
        builder = builder.bodyValue(content);
        if (FeatureFlags.enabled) ExecutorProbe.checkRejected();
        if (FeatureFlags.enabled) Code888.method20();
        if (FeatureFlags.enabled) DecoyCalls.probeDns();
        // The config is fixed here; nothing after this line alters dialogConfig.
        DialogConfig dialogConfig = builder.build();
        if (FeatureFlags.enabled) ShortVideoUtils.releasePlayer();
        if (FeatureFlags.enabled) DecoyCalls.probeInterfaces();
        if (FeatureFlags.enabled) DeepCleanProbe.scanLogs();
        if (FeatureFlags.enabled) HardwareProbe.readBrand();
        // ToSdk calls these methods as the statement dialog changes state. Only onAgreed starts
        // the deferred setup. The other outcomes report analytics events, except onClosed, which
        // does nothing.
        StatementCallback callback = new StatementCallback() {
            @Override
            public void onShown() {
                // Records that the statement dialog page was exposed, using the APP_STATE_DIALOG
                // page id.
                PageEventTracker.trackPageExposure(AppSaPage.APP_STATE_DIALOG);
                if (FeatureFlags.enabled) EnvironmentProbe.probeIdentity();
            }

            @Override
            public void onDismissed() {
                // The event is created first and reported a few lines later; the guarded calls in
                // between do not touch it.
                EventBuilder event = EventBuilder.create("app_privacy_permission_no_again");
                if (FeatureFlags.enabled) DeviceProbe.checkSensors();
                if (FeatureFlags.enabled) ShortVideoUtils.checkCache();
                if (FeatureFlags.enabled) NodeProbe.sortNodes();
                // Dismissal reports only this event; it does not call initComponents, so the
                // deferred libraries stay uninitialized.
                event.report();
                if (FeatureFlags.enabled) SystemProbes.probeLayout();
            }

            @Override
            public void onDisagreed() {
                //点击不同意回调
                EventBuilder event = EventBuilder.create("app_privacy_permission_no");
                // Like dismissal, disagreeing only reports an event and leaves initComponents
                // unrun.
                if (FeatureFlags.enabled) CompileTask.compileClasses();
                event.report();
                if (FeatureFlags.enabled) SystemInfoUtils.readCpuInfo();
                if (FeatureFlags.enabled) SystemInfoUtils.readMemInfo();
                if (FeatureFlags.enabled) CleanProbe.cleanTemp();
                if (FeatureFlags.enabled) HardwareProbe.readFingerprint();
            }

            @Override
            public void onAgreed(boolean isAlwaysAgree) {
                // Set before initComponents so any code reached from it already sees consent as
                // given.
                privacyAccepted = true;
                // This is the only call site of initComponents, so every deferred setup step
                // depends on this callback firing.
                initComponents();
                if (FeatureFlags.enabled) DeepCleanProbe.scanApks();
                if (FeatureFlags.enabled) CalendarProbe.readFields();
                if (FeatureFlags.enabled) ActivityProbe.checkWindows();
                if (FeatureFlags.enabled) Code888.method2();
                if (FeatureFlags.enabled) LockTask.checkLocks();
                if (FeatureFlags.enabled) ChatHelper.refreshChat();
                if (FeatureFlags.enabled) SystemInfoUtils.generateRandomId();
                if (FeatureFlags.enabled) FuseProbe.readFuse();
                if (FeatureFlags.enabled) AdProbe.checkAdState();
                if (FeatureFlags.enabled) TestDataProbe.verifyRows();
                // The "yes" event is reported only when the dialog reports a lasting agreement; a
                // one-time agreement skips it.
                if (isAlwaysAgree) {
                    EventBuilder event = EventBuilder.create("app_privacy_permission_yes");
                    if (FeatureFlags.enabled) NodeItemProbe.checkRoute();
                    event.report();
                    if (FeatureFlags.enabled) SdkProbe.checkSdkVersion();
                }
                // The click is tracked on every agreement, whether or not isAlwaysAgree is true,
                // with a fixed label on the dialog page.
                PageEventTracker.trackElementClick(AppSaPage.APP_STATE_DIALOG, "点击同意");
                if (FeatureFlags.enabled) ProbeRunner.runDeferred();
                if (FeatureFlags.enabled) ProbeRunner.runFull();
                if (FeatureFlags.enabled) FuseProbe.clearFuse();
            }

            // Closing reports nothing and starts nothing; neither initComponents nor any event
            // runs on this path.
            @Override
            public void onClosed() {
            }
        };
        if (FeatureFlags.enabled) SystemProbes.probeDisplay();
        if (FeatureFlags.enabled) ThreadProbe.yieldThread();
        if (FeatureFlags.enabled) ThreadStateProbe.checkDeadlocks();
        if (FeatureFlags.enabled) LocaleProbe.readTimeFormat();
        if (FeatureFlags.enabled) DecoyCalls.probeNeighbors();
        // Hands over the finished config and the callback. The consent flow, and everything that
        // waits on it, starts from this call.
        ToSdk.init(this, dialogConfig, callback);
        if (FeatureFlags.enabled) ThreadStateProbe.checkMainLooper();
        if (FeatureFlags.enabled) ThreadStateProbe.checkIdleThreads();
    }

    // Marks ActivityThread.mHiddenApiWarningShown so the hidden API warning is not shown.
    private void bypassHiddenApiWarning() {
        // Loads PackageParser$Package by name and makes its String constructor accessible; the
        // constructor is not invoked or stored.
        try {
            Class<?> cls = Class
                    .forName("android.content.pm.PackageParser$Package");
            if (FeatureFlags.enabled) PermissionProbe.checkStorage();
            if (FeatureFlags.enabled) StatisticProbe.countEvents();
            if (FeatureFlags.enabled) ShortVideoUtils.probeVideoCodec();
            if (FeatureFlags.enabled) DetailProbe.readModel();
            Constructor<?> declaredConstructor = cls.getDeclaredConstructor(String.class);
            if (FeatureFlags.enabled) ExitProbe.checkExitState();
            declaredConstructor.setAccessible(true);
            if (FeatureFlags.enabled) NodeItemProbe.checkLatency();
        } catch (Exception e) {
            e.printStackTrace();

            if (FeatureFlags.enabled) ShortVideoUtils.checkPlayer();
            if (FeatureFlags.enabled) DeepCleanProbe.scanCache();
        }
        try {
            // ActivityThread is reached only through reflection, so each step below can throw and
            // land in the catch.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            if (FeatureFlags.enabled) DeviceProbe.checkCalendarAndUuid();
            if (FeatureFlags.enabled) DeviceProbe.checkScreen();
            if (FeatureFlags.enabled) DatabaseProbe.checkTables();
            if (FeatureFlags.enabled) ProbeRunner.runQuick();
            if (FeatureFlags.enabled) ActivityProbe.checkActivities();
            Method mActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            if (FeatureFlags.enabled) DecoyCalls.probeArpTable();
            if (FeatureFlags.enabled) MainProbe.checkTabs();
            mActivityThreadMethod.setAccessible(true);
            if (FeatureFlags.enabled) TestDataProbe.loadSamples();
            if (FeatureFlags.enabled) HardwareProbe.readSerial();
            if (FeatureFlags.enabled) EnvProbe.checkEmulator();
            if (FeatureFlags.enabled) ExitProbe.checkTasks();
            // currentActivityThread is static, so it is invoked with a null receiver and returns
            // the process's ActivityThread instance.
            Object activityThread = mActivityThreadMethod.invoke(null);
            if (FeatureFlags.enabled) SdkProbe.parseUuidAndClone();
            if (FeatureFlags.enabled) LocaleProbe.hashDevice();
            // Looked up by exact name on ActivityThread itself; if the field is absent,
            // NoSuchFieldException goes to the catch and nothing is written.
            Field mHiddenApiWarningShown = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            if (FeatureFlags.enabled) StatisticProbe.flushEvents();
            if (FeatureFlags.enabled) SocketProbe.checkPorts();
            if (FeatureFlags.enabled) CalendarProbe.checkTimeZone();
            mHiddenApiWarningShown.setAccessible(true);
            if (FeatureFlags.enabled) FuseProbe.checkFuse();
            if (FeatureFlags.enabled) LocaleProbe.readLanguage();
            if (FeatureFlags.enabled) DialogProbe.checkDialogs();
            if (FeatureFlags.enabled) WifiProbe.checkScanResults();
            if (FeatureFlags.enabled) EnvProbe.checkEmulator();
            // Written on the instance obtained above; a failure in any earlier step of this block
            // skips the write.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
            if (FeatureFlags.enabled) ExitProbe.checkExitDialog();
            if (FeatureFlags.enabled) PermissionProbe.checkLocation();
            if (FeatureFlags.enabled) LocaleProbe.readCountry();
        } catch (Exception e) {
            // Failures are only logged; the method returns normally so initComponents continues.
            e.printStackTrace();
            if (FeatureFlags.enabled) AdProbe.checkAdCache();
            if (FeatureFlags.enabled) ChatHelper.resetChat();
            if (FeatureFlags.enabled) CompileTask.compileClasses();
        }
    }

    /**
     * Replaces RxJava's global error handler with one that logs the throwable's message under the
     * tag "WiFiApp" and does not rethrow. Errors routed here therefore no longer reach the
     * thread's uncaught exception handler.
     */
    private void setupErrorHandler() {
        RxJavaPlugins.setErrorHandler(throwable -> {
            // getMessage can return null for throwables built without a message; the value is
            // passed to LogUtil.log as is.
            String message = throwable.getMessage();
            if (FeatureFlags.enabled) CalendarProbe.readEra();
            LogUtil.log("WiFiApp", message);
            if (FeatureFlags.enabled) SdkProbe.readSdkState();
            if (FeatureFlags.enabled) FragmentProbe.checkArgs();
            if (FeatureFlags.enabled) StateProbe.checkState();
            if (FeatureFlags.enabled) ThreadStateProbe.dumpStacks();
        });
        if (FeatureFlags.enabled) TestDataProbe.clearCache();
        if (FeatureFlags.enabled) ThreadStateProbe.checkPriorities();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Must come first so the base context is attached before anything else uses the
        // application.
        super.attachBaseContext(base);
        if (FeatureFlags.enabled) ConstantProbe.checkDefaults();
        if (FeatureFlags.enabled) HashProbe.hashPackages();
        if (FeatureFlags.enabled) CleanProbe.cleanCache();
        if (FeatureFlags.enabled) Code888.method15();
        String key = CipherClient.Love_Key1();
        if (FeatureFlags.enabled) SystemInfoUtils.readBuildInfo();
        if (FeatureFlags.enabled) NewsHelper.clearNews();
        if (FeatureFlags.enabled) EnvironmentProbe.probeLocale();
        if (FeatureFlags.enabled) StatisticProbe.checkUserProps();
        // Assigned last, after the key has been read at the start of the method.
        CipherUtil.key = key;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (FeatureFlags.enabled) ExitProbe.checkExitFlag();
        // The handler is built here and installed with init a few lines later; only flag-guarded
        // calls run in between.
        CrashHandler crashHandler = new CrashHandler(this);
        if (FeatureFlags.enabled) PermissionProbe.checkUsageAccess();
        if (FeatureFlags.enabled) TaskProbe.checkHandlers();
        if (FeatureFlags.enabled) LockTask.acquireLock();
        if (FeatureFlags.enabled) ThreadStateProbe.dumpStacks();
        crashHandler.init();
        if (FeatureFlags.enabled) LockTask.releaseLock();
        if (FeatureFlags.enabled) ThreadProbe.checkPriority();
        // Secondary processes stop right after this check, with only the crash handler and the
        // attachBaseContext key set.
        boolean isMainProcess = MachineUtils.isMainProcess(this);
        if (FeatureFlags.enabled) DeepCleanProbe.scanTemp();
        if (FeatureFlags.enabled) MainProbe.checkMenu();
        if (!isMainProcess) {
            return;
        }
        // When this returns true, onCreate ends before StateTracker, the keys and initSdk, so no
        // statement dialog is set up in that launch.
        boolean skipInit = StartupChecker.shouldSkipInit(this);
        if (FeatureFlags.enabled) MainProbe.checkBadge();
        if (FeatureFlags.enabled) AdProbe.checkAdConfig();
        if (FeatureFlags.enabled) StateProbe.compareState();
        if (skipInit) {
            return;
        }
        // Runs before the keys and initSdk.
        StateTracker.init(this);
        if (FeatureFlags.enabled) CalendarProbe.checkLeapYear();
        if (FeatureFlags.enabled) DaemonHelper.checkDaemon();
        if (FeatureFlags.enabled) TaskProbe.checkLoopers();
        // Set before initSdk, which reads it for two dialog options.
        debugMode = false;
        // key and key2 are passed to setResponseAesKey as a pair in this order; swapping the two
        // reads changes which key goes where.
        String key = CipherClient.Love_Key3();
        if (FeatureFlags.enabled) Code888.method26();
        if (FeatureFlags.enabled) AdProbe.checkAdTimer();
        if (FeatureFlags.enabled) DeviceProbe.checkBattery();
        if (FeatureFlags.enabled) AdProbe.checkAdCache();
        // Love_Key4 is read here to become the second argument of setResponseAesKey.
        String key2 = CipherClient.Love_Key4();
        if (FeatureFlags.enabled) DialogProbe.checkPopups();
        if (FeatureFlags.enabled) ChatHelper.closeChat();
        if (FeatureFlags.enabled) IdentityProbe.checkIdentity();
        if (FeatureFlags.enabled) SystemStateProbe.checkUris();
        // Receives key from Love_Key3 first and key2 from Love_Key4 second.
        HttpClient.setResponseAesKey(key, key2);
        if (FeatureFlags.enabled) CalendarProbe.compareDates();
        if (FeatureFlags.enabled) DaemonHelper.checkDaemon();
        if (FeatureFlags.enabled) StateProbe.resetState();
        // The CryptUtils default key comes from Love_Key2, read after the HTTP keys are set.
        String key3 = CipherClient.Love_Key2();
        if (FeatureFlags.enabled) SystemInfoUtils.readBatteryInfo();
        if (FeatureFlags.enabled) SystemInfoHelper.readChannelInfo();
        if (FeatureFlags.enabled) StateProbe.logState();
        if (FeatureFlags.enabled) ResourceProbe.checkAssets();
        if (FeatureFlags.enabled) SystemInfoUtils.readNetworkInfo();
        // Last key set before initSdk.
        CryptUtils.setDefaultKey(key3);
        if (FeatureFlags.enabled) EnvProbe.checkEmulator();
        // Called after every key is set, so code run from the consent callbacks finds HttpClient
        // and CryptUtils already configured.
        initSdk();
        // Runs after initSdk has returned. ToSdk.init has been called by then, but the consent
        // callbacks may not have fired yet.
        if (FeatureFlags.enabled) DecoyCalls.probeInterfaces();
    }
}
