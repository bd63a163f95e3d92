/*
 * Downloads a feed item's APK into a fixed folder on external storage through the Aria library and
 * reports progress, completion and interruption to a caller-supplied DownloadCallback. The file
 * for node id N is always LOCAL_PATH + N + ".apk". The static helpers hasDownloaded, install,
 * isInstalled and getApkPkgName all derive that path through getFilePath(int), so they agree on
 * where the APK lives. startDownload creates the Aria task, remembers its id in mTaskId and
 * registers this instance. The annotated handlers then act only on events whose task key equals
 * the item's url. The complete, fail and stop handlers unregister the instance before notifying
 * the callback. Calls inside Flags.enabled blocks sit between the real steps and pass no values
 * into them.
 */
package com.aldenex.wifimaster.function.node;

import app.Flags;
import app.RuntimeProbe;
import app.sdk.config.feed.FeedItem;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.inf.AbsTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.AppUtils;
import com.to.base.common.LogUtil;
import com.lib.common.utils.PrefStore;
import com.aldenex.wifimaster.AppChecks;
import com.aldenex.wifimaster.common.CommonChecks;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.common.core.probe.LoaderProbe;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.core.model.DataHolder;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.common.system.SystemState;
import com.aldenex.wifimaster.common.system.status.StatusProbe;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import clean.ChannelCleaner;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class NodeDownloader {

    /**
     * Receives the outcome of one item's download. Progress comes from the running handler with
     * Aria's percent value. Interrupted is sent for both a failed and a stopped task, so the two
     * cases cannot be told apart here. Complete is sent once the finished task has been
     * unregistered.
     */
    public interface DownloadCallback {
        void onDownloadProgress(FeedItem nodeBean, int progress);

        void onDownloadInterrupted(FeedItem nodeBean);

        void onDownloadComplete(FeedItem nodeBean);
    }

    /**
     * Aria task id from the last create call on this instance. It is 0 until then, and
     * startDownload loads it to see whether a download is still running before starting another.
     */
    private long mTaskId = 0;
    /**
     * Folder that holds every downloaded APK, built once at class load as the external storage
     * directory plus "/node888/". The trailing slash lets getFilePath append the id directly. For
     * storage root R and id 42 the file becomes R/node888/42.apk.
     */
    private static final String LOCAL_PATH;
    static {
        StringBuilder sb = new StringBuilder();
        if (Flags.enabled) {
            DeviceProbe.randomId();
        }
        File file = Environment.getExternalStorageDirectory();
        if (Flags.enabled) {
            EventLogger.checkObjectNull();
            EnvironmentChecks.parseDateString();
            SystemProbe.clearCalendarAndDisable();
        }
        // StringBuilder.append(Object) uses the File's toString, which is its path, so the prefix
        // is the storage directory's path text.
        sb.append(file);
        if (Flags.enabled) {
            SystemProbe.consoleHash();
            EventLogger.readSystemProperties();
            com.aldenex.wifimaster.db.test.SystemProbe.localeOnly();
        }
        sb.append("/node888/");
        if (Flags.enabled) {
            DeviceInfo.logPackageInfo();
            DaemonHelper.probeEnvironment();
            SystemProbe.consoleHash();
            EventLogger.collectThreadInfo();
            EnvironmentChecks.formatDateAndNotify();
        }
        // Assigned exactly once here. This static block runs before the sPrefStore initializer and
        // the second static block below, following source order.
        LOCAL_PATH = sb.toString();
        if (Flags.enabled) {
            EnvironmentChecks.fuseAndSockets();
            RuntimeProbe.nameUuidAndYield();
            SystemInfoUtils.readSystemEnvironment();
            SystemState.doNothing();
            DeviceProbe.calendarBefore();
        }
    }

    /**
     * Item being downloaded, set only by the constructor. startDownload checks it for null, but
     * getFilePath(), hasDownloaded() and every annotated handler dereference it without a check.
     */
    private FeedItem mNodeBean;
    /**
     * Preference store opened at class load under the name "cleaner_cache". Within this class only
     * saveDownloaded writes to it, and nothing here reads it back.
     */
    private static PrefStore sPrefStore = PrefStore.open("cleaner_cache");

    static {
        if (Flags.enabled) {
            EnvProbe.probeThreadUuid();
            LoaderProbe.hashValues();
            EnvironmentChecks.checkFileSystem();
            EnvProbe.probeUuidAndProps();
            DeviceProbe.checkIdentity();
        }
    }

    /**
     * Listener stored by startDownload. Every handler checks it for null before use, so events
     * that arrive without a callback are only logged.
     */
    private DownloadCallback mDownloadCallback;

    public NodeDownloader(FeedItem nodeBean) {
        mNodeBean = nodeBean;
    }

    /**
     * Instance form of getFilePath(int) for the held item's id. It throws NullPointerException if
     * the item is null.
     */
    public String getFilePath() {
        String filePath = getFilePath(mNodeBean.id);
        if (Flags.enabled) {
            RuntimeProbe.checkSocketsAndLock();
            SystemInfoProbe.formatTimestamp();
            DbProbe.yieldThread();
            SystemState.formatDateAndGetThread();
        }
        return filePath;
    }

    /**
     * Instance form of hasDownloaded(int) for the held item's id, with the same null precondition
     * on the item.
     */
    public boolean hasDownloaded() {
        boolean hasDownloaded = hasDownloaded(mNodeBean.id);
        if (Flags.enabled) {
            com.aldenex.wifimaster.db.test.SystemProbe.calendarAndUuid();
            StartupTasks.checkSockets();
            DeviceInfo.logPackageInfo();
            Code888.probeSocketCalendar();
            DeviceProbe.traceState();
        }
        return hasDownloaded;
    }

    /**
     * Returns true only when something exists at the item's path and it is a regular file. A
     * directory with that name, or no entry at all, gives false. File size and content are not
     * examined.
     */
    public static boolean hasDownloaded(int nodeId) {
        String filePath = getFilePath(nodeId);
        if (Flags.enabled) {
            DecoyCalls.probeUuidLocks();
            DeviceProbe.consoleCalendar();
        }
        File file = new File(filePath);
        if (Flags.enabled) {
            AppChecks.readSystemProperties();
            DaemonHelper.probeEnvironment();
            SystemState.readState();
            EnvironmentChecks.fuseAndSockets();
            com.aldenex.wifimaster.db.test.SystemProbe.holdsLockAndProps();
        }
        boolean exists = file.exists();
        if (Flags.enabled) {
            CommonChecks.checkSockets();
            StartupTasks.checkThreads();
        }
        // isFile is consulted only after exists is true. Both conditions must hold to reach the
        // single true return, and every other case falls through to false.
        if (exists) {
            boolean isFile = file.isFile();
            if (Flags.enabled) {
                DeviceProbe.hashProbe();
            }
            if (isFile) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records a finished download as a boolean true in sPrefStore. The key is the fixed prefix
     * followed by the id, so id 7 gives "sp_key_node_apk_file_download_finish7". Nothing in this
     * class reads the key, because hasDownloaded checks the file on disk instead.
     */
    @Deprecated
    public static void saveDownloaded(int nodeId) {
        PrefStore prefStore = sPrefStore;
        StringBuilder keyBuilder = new StringBuilder();
        if (Flags.enabled) {
            DeviceProbe.uuidFromString();
            ChannelCleaner.clearCache();
            SystemState.probeState();
        }
        keyBuilder.append("sp_key_node_apk_file_download_finish");
        if (Flags.enabled) {
            DbProbe.probeLocale();
            SystemInfoUtils.generateRandomId();
            ChannelCleaner.resetState();
        }
        keyBuilder.append(nodeId);
        if (Flags.enabled) {
            SystemProbe.inspectPackages();
            DecoyCalls.probeSocketsLocale();
        }
        String key = keyBuilder.toString();
        if (Flags.enabled) {
            CommonChecks.syncCalendar();
            DbProbe.readResourceAndCompile();
            ChannelCleaner.clearLogs();
            com.aldenex.wifimaster.db.test.SystemProbe.localeOnly();
        }
        // Writing the same id twice simply stores true again under the same key.
        prefStore.setBoolean(key, true);
        if (Flags.enabled) {
            EventLogger.readSystemProperties();
            DaemonHelper.probeEnvironment();
            DeviceInfo.checkNullAndPackages();
            SystemInfoUtils.readCalendarAndLocale();
        }
    }

    /**
     * Builds the APK path for a node id by concatenating LOCAL_PATH, the decimal id and ".apk". Id
     * 42 gives LOCAL_PATH + "42.apk", and a negative id such as -3 gives LOCAL_PATH + "-3.apk". No
     * file system access happens here.
     */
    public static String getFilePath(int nodeId) {
        StringBuilder sb = new StringBuilder();
        if (Flags.enabled) {
            EnvUtils.logTimestamp();
            SystemProbe.probeClassLoader();
        }
        sb.append(LOCAL_PATH);
        if (Flags.enabled) {
            StartupTasks.checkCalendar();
            EnvironmentChecks.parseDateAndLock();
            StartupTasks.checkThreads();
            StatusProbe.probePackages();
            DaemonHelper.probeEnvironment();
        }
        sb.append(nodeId);
        if (Flags.enabled) {
            DecoyCalls.disableCompiler();
        }
        sb.append(".apk");
        if (Flags.enabled) {
            EventLogger.resetSystemState();
            EnvProbe.probeEnv();
        }
        String string = sb.toString();
        if (Flags.enabled) {
            AppChecks.hashYield();
        }
        return string;
    }

    /**
     * Hands the APK path for the id to AppUtils.installApk, along with the application instance
     * and the provider authority suffix ".to.fileprovider". Existence is not checked here, so
     * whatever is at the computed path is passed on.
     */
    public static void install(int nodeId) {
        BaseApplication instance = BaseApplication.getInstance();
        if (Flags.enabled) {
            CommonChecks.checkSockets();
            com.aldenex.wifimaster.db.test.SystemProbe.calendarPackagesYield();
            ChannelCleaner.cleanChannels();
            DbProbe.yieldOnly();
        }
        String filePath = getFilePath(nodeId);
        if (Flags.enabled) {
            SystemProbe.parsePackageDate();
            SystemInfoProbe.listPackagesAndHash();
        }
        File file = new File(filePath);
        if (Flags.enabled) {
            DaemonHelper.probeEnvironment();
            AppChecks.listPackages();
            com.aldenex.wifimaster.db.test.SystemProbe.yieldDisableThread();
            com.aldenex.wifimaster.db.test.SystemProbe.probeLocks();
        }
        AppUtils.installApk(instance, file, ".to.fileprovider");
        if (Flags.enabled) {
            LoaderProbe.checkNullId();
            SystemInfoUtils.generateRandomId();
            EnvironmentChecks.dumpStackTracesQuiet();
            DeviceProbe.clearToString();
            LoaderProbe.checkNullId();
        }
    }

    /**
     * Reports true only when the APK is on disk and the package named inside it is installed. If
     * the file is missing, the method returns false before reading the archive, so an installed
     * app whose APK was deleted also reports false.
     */
    public static boolean isInstalled(int nodeId) {
        boolean hasDownloaded = hasDownloaded(nodeId);
        if (Flags.enabled) {
            Code888.probePackagesDateParse();
        }
        if (!hasDownloaded) {
            return false;
        }
        BaseApplication instance = BaseApplication.getInstance();
        if (Flags.enabled) {
            DbProbe.compileAndHoldsLock();
            SystemInfoUtils.collectPackageInfo();
            EventLogger.checkObjectNull();
            DeviceInfo.disableWarning();
        }
        // The package name comes from parsing the downloaded archive and may be null, as
        // getApkPkgName is annotated @Nullable. That value is passed straight to
        // AppUtils.isAppInstalled.
        String apkPkgName = getApkPkgName(nodeId);
        if (Flags.enabled) {
            EnvProbe.parseDate();
        }
        boolean isAppInstalled = AppUtils.isAppInstalled(instance, apkPkgName);
        if (Flags.enabled) {
            LoaderProbe.refreshIdentity();
            SystemState.checkFuseState();
        }
        return isAppInstalled;
    }

    /**
     * Reads the package name declared inside the downloaded APK for this id, using
     * AppUtils.getArchivePackageName on the computed path. The result is marked nullable.
     */
    @Nullable
    public static String getApkPkgName(int nodeId) {
        String filePath = getFilePath(nodeId);
        if (Flags.enabled) {
            RuntimeProbe.dumpStackTraces();
            RuntimeProbe.probeResource();
            SystemState.yieldAndParseDate();
            SystemInfoProbe.readThreadState();
            DeviceInfo.getCalendarClone();
        }
        String archivePackageName = AppUtils.getArchivePackageName(filePath);
        if (Flags.enabled) {
            DbProbe.clearCalendarAndNameUuid();
            EnvUtils.logTimestamp();
        }
        return archivePackageName;
    }

    // Skips the download when the APK is already present or the task is still running.
    public void startDownload(DownloadCallback callback) {
        // The callback is stored before any check, so it replaces an earlier one even when this
        // call ends up starting nothing.
        mDownloadCallback = callback;
        // A null item or an empty url makes the call do nothing, and no callback method is
        // invoked.
        if (mNodeBean != null) {
            boolean urlEmpty = TextUtils.isEmpty(mNodeBean.url);
            if (Flags.enabled) {
                AppChecks.readSystemProperties();
                SystemProbe.clearAndHashPackage();
                CommonChecks.checkLocale();
            }
            if (!urlEmpty) {
                boolean hasDownloaded = hasDownloaded(mNodeBean.id);
                if (Flags.enabled) {
                    DecoyCalls.probeCompilerHashes();
                    EnvProbe.probeEnv();
                    ChannelCleaner.clearQueue();
                    LoaderProbe.collectThreadInfo();
                    SystemProbe.formatRandomLocale();
                }
                // An APK already on disk is only logged. The callback is not told about
                // completion, so callers must check hasDownloaded themselves to learn the result.
                if (hasDownloaded) {
                    LogUtil.log("test_download", "文件已经下载完成，不重复下载");
                    if (Flags.enabled) {
                        SystemInfoProbe.traceThreads();
                        RuntimeProbe.stringifyAndParseUuid();
                        PlatformProbes.hashAndCompareCalendar();
                    }
                } else {
                    // Makes sure the download folder exists. If the path is missing or is not a
                    // directory, a single-level mkdir is attempted. Its result is only logged, and
                    // the download proceeds even when it fails.
                    File file = new File(LOCAL_PATH);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.db.test.SystemProbe.calendarPackagesYield();
                        LoaderProbe.collectThreadInfo();
                        EnvProbe.hideWarnings();
                    }
                    boolean exists = file.exists();
                    if (Flags.enabled) {
                        LoaderProbe.checkNullId();
                        LoaderProbe.computeNameHash();
                        SystemState.formatConstantString();
                        DeviceInfo.collectDeviceInfo();
                    }
                    boolean isDirectory = false;
                    if (exists) {
                        isDirectory = file.isDirectory();
                        if (Flags.enabled) {
                            EventLogger.formatTimestamp();
                            EnvProbe.probeCompiler();
                            PlatformProbes.probeLocale();
                            StartupTasks.noop();
                        }
                    }
                    if (!isDirectory) {
                        boolean mkdir = file.mkdir();
                        if (Flags.enabled) {
                            CommonChecks.syncCalendar();
                            EventLogger.readLocale();
                            SystemInfoProbe.checkLockState();
                            EnvUtils.logStartupInfo();
                        }
                        Object[] objArr = new Object[2];
                        objArr[0] = "创建文件夹";
                        if (Flags.enabled) {
                            LoaderProbe.checkNullId();
                            DecoyCalls.probeUuidCompile();
                            StatusProbe.probeThreads();
                            DaemonHelper.probeEnvironment();
                        }
                        objArr[1] = Boolean.valueOf(mkdir);
                        LogUtil.log("test_download", objArr);
                        if (Flags.enabled) {
                            EventLogger.readSystemProperties();
                            EnvProbe.probeUuidAndProps();
                            LoaderProbe.refreshIdentity();
                            DeviceProbe.compileCommand();
                        }
                    }
                    // Aria.download(this) gives a receiver bound to this instance. load(mTaskId)
                    // looks up the task created by an earlier startDownload on the same object; on
                    // the first call the id is still 0.
                    DownloadReceiver download = Aria.download(this);
                    if (Flags.enabled) {
                        DeviceProbe.probePackageHash();
                        DeviceProbe.defaultLocale();
                        SystemInfoProbe.formatTimestamp();
                    }
                    HttpNormalTarget load = download.load(mTaskId);
                    if (Flags.enabled) {
                        CommonChecks.checkHash();
                        com.aldenex.wifimaster.db.test.SystemProbe.probeRuntime();
                        AppChecks.checkThreads();
                        DecoyCalls.probeCalendarWarnings();
                    }
                    boolean isRunning = load.isRunning();
                    if (Flags.enabled) {
                        ChannelCleaner.flush();
                        PlatformProbes.probeRuntime();
                    }
                    // A task that is still running is left alone and only logged, which prevents a
                    // second download of the same item from this instance.
                    if (isRunning) {
                        LogUtil.log("test_download", "正在下载中，不重复下载");
                        if (Flags.enabled) {
                            PlatformProbes.printAndProbeSockets();
                            EventLogger.resetSystemState();
                        }
                    } else {
                        // Before the new task is created, the item's position is reset to 0 and a
                        // DataHolder wrapping the item is posted on the default EventBus.
                        // Subscribers therefore hear about the item before any download event.
                        mNodeBean.position = 0;
                        EventBus eventBus = EventBus.getDefault();
                        if (Flags.enabled) {
                            EnvProbe.probeUuidAndProps();
                        }
                        DataHolder dataHolder = new DataHolder(mNodeBean);
                        if (Flags.enabled) {
                            DeviceProbe.printCalendarPackage();
                            EnvironmentChecks.getSystemClassLoaderRef();
                            EnvironmentChecks.checkNullAndLock();
                            DeviceInfo.getDateStamp();
                        }
                        eventBus.post(dataHolder);
                        if (Flags.enabled) {
                            SystemState.checkLocaleAndCompile();
                        }
                        DownloadReceiver download2 = Aria.download(this);
                        if (Flags.enabled) {
                            CommonChecks.syncCalendar();
                            RuntimeProbe.probeRuntime();
                            DecoyCalls.probeUuidAndDates();
                        }
                        // The new task downloads from the item's url into the same path that
                        // hasDownloaded later checks. The cast is needed because resetState
                        // returns the general AbsTarget type.
                        HttpBuilderTarget load2 = download2.load(mNodeBean.url);
                        if (Flags.enabled) {
                            DbProbe.probeDates();
                            DeviceProbe.consoleCalendar();
                            EventLogger.checkObjectNull();
                            EventLogger.formatTimestamp();
                        }
                        String filePath = getFilePath(mNodeBean.id);
                        if (Flags.enabled) {
                            LoaderProbe.prepareEnvironment();
                        }
                        AbsTarget pathTarget = load2.setFilePath(filePath);
                        if (Flags.enabled) {
                            SystemInfoProbe.probeBuildProps();
                            ChannelCleaner.clearHistory();
                            ChannelCleaner.clearMarkers();
                            PlatformProbes.probeLocaleAndResources();
                        }
                        HttpBuilderTarget httpBuilderTarget = (HttpBuilderTarget)pathTarget.resetState();
                        if (Flags.enabled) {
                            DaemonHelper.probeEnvironment();
                            StatusProbe.probePackages();
                            DaemonHelper.probeEnvironment();
                            EnvironmentChecks.classLoaderCalendarCheck();
                        }
                        // create returns the new task id. It is saved in mTaskId so the next
                        // startDownload on this instance can detect a running task.
                        long taskId = httpBuilderTarget.create();
                        if (Flags.enabled) {
                            CommonChecks.checkSockets();
                            DaemonHelper.probeEnvironment();
                            AppChecks.inspectPackages();
                            ChannelCleaner.flush();
                            EnvProbe.probeClassLoader();
                        }
                        mTaskId = taskId;
                        DownloadReceiver download3 = Aria.download(this);
                        if (Flags.enabled) {
                            StartupTasks.logDiagnostics();
                            EnvProbe.hideWarnings();
                        }
                        // Registration comes last, after the task exists. From here Aria delivers
                        // events through the generated listener proxy to the annotated handlers
                        // below.
                        download3.register();
                        if (Flags.enabled) {
                            SystemState.readEnvAndResource();
                            DeviceInfo.checkSockets();
                            ChannelCleaner.cleanChannels();
                            PlatformProbes.yieldThread();
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles Aria's pre-download event. It reacts only when the task key equals the item's url,
     * and then it only logs. A null task is ignored.
     */
    @Download.onPre
    void onPre(DownloadTask task) {
        if (task != null) {
            String key = task.getKey();
            if (Flags.enabled) {
                DeviceProbe.printCalendarPackage();
                DeviceInfo.checkNullAndPackages();
                SystemInfoProbe.checkBeforeTime();
                PlatformProbes.loadSystemClassLoader();
            }
            boolean equals = key.equals(mNodeBean.url);
            if (Flags.enabled) {
                LoaderProbe.collectThreadInfo();
                StartupTasks.checkCalendar();
                DaemonHelper.probeEnvironment();
                EnvironmentChecks.probeResourceStreamAndNotify();
                SystemInfoUtils.collectPackageInfo();
            }
            if (equals) {
                LogUtil.log("test_download", "下载预处理onPre");
                if (Flags.enabled) {
                    DeviceProbe.dumpState();
                    RuntimeProbe.probeEnvAndCalendar();
                    Code888.probeUuidStackTraces();
                    SystemState.generateRandomUuid();
                }
            }
        }
    }

    /**
     * Progress handler. For a task whose key matches the url, it logs the percent and forwards
     * Aria's percent to onDownloadProgress. getPercent is read twice, once for the log and once
     * for the callback.
     */
    @Download.onTaskRunning
    void running(DownloadTask task) {
        if (task != null && task != null) {
            String key = task.getKey();
            if (Flags.enabled) {
                StatusProbe.probePackages();
                LoaderProbe.prepareEnvironment();
            }
            boolean equals = key.equals(mNodeBean.url);
            if (Flags.enabled) {
                DbProbe.checkThreadCount();
                EnvProbe.probePackagesHash();
                CommonChecks.syncCalendar();
                StatusProbe.probeThreads();
            }
            if (equals) {
                Object[] objArr = new Object[2];
                objArr[0] = "文件正在下载";
                int percent = task.getPercent();
                if (Flags.enabled) {
                    EnvironmentChecks.disableCompilerOutput();
                }
                Integer percentValue = Integer.valueOf(percent);
                if (Flags.enabled) {
                    SystemState.hashValues();
                    SystemInfoUtils.readRuntimeStats();
                    SystemInfoUtils.readSystemEnvironment();
                    EnvUtils.logTimestamp();
                }
                objArr[1] = percentValue;
                LogUtil.log("test_download", objArr);
                if (Flags.enabled) {
                    DeviceInfo.loadSystemResources();
                    DaemonHelper.probeEnvironment();
                    DecoyCalls.probeConsoleAndSockets();
                    SystemProbe.resetPropertyAndFormat();
                    EventLogger.checkObjectNull();
                }
                if (mDownloadCallback != null) {
                    int currentPercent = task.getPercent();
                    if (Flags.enabled) {
                        PlatformProbes.probeTimestamp();
                    }
                    mDownloadCallback.onDownloadProgress(mNodeBean, currentPercent);
                    if (Flags.enabled) {
                        DecoyCalls.checkObjectIsNull();
                        CommonChecks.syncCalendar();
                        DeviceProbe.calendarBefore();
                        SystemInfoUtils.checkRuntimeInfo();
                        SystemProbe.runTimestampCheck();
                    }
                }
            }
        }
    }

    /**
     * Handles the task-pre event for the matching url by logging only. It neither unregisters nor
     * calls the callback.
     */
    @Download.onTaskPre
    void onTaskPre(DownloadTask task) {
        if (task != null) {
            String key = task.getKey();
            if (Flags.enabled) {
                Code888.probeCalendarProperties();
                DeviceProbe.consoleCalendar();
                com.aldenex.wifimaster.db.test.SystemProbe.disableOnly();
                SystemInfoUtils.clearCalendarState();
                PlatformProbes.clearPropertyProbe();
            }
            boolean equals = key.equals(mNodeBean.url);
            if (Flags.enabled) {
                EnvProbe.parseDate();
                EnvUtils.collectEnvInfo();
            }
            if (equals) {
                LogUtil.log("test_download", "下载预处理onTaskPre");
                if (Flags.enabled) {
                    SystemInfoProbe.readSystemProperties();
                    ChannelCleaner.cleanStorage();
                    PlatformProbes.probeCurrentThread();
                    PlatformProbes.loadSystemClassLoader();
                    AppChecks.countActiveThreads();
                }
            }
        }
    }

    /**
     * Completion handler for the matching url. It unregisters this instance before calling
     * onDownloadComplete, so the callback runs after this object has stopped receiving events.
     */
    @Download.onTaskComplete
    void onTaskComplete(DownloadTask task) {
        if (task != null) {
            String key = task.getKey();
            if (Flags.enabled) {
                Code888.probeUuidName();
                DeviceInfo.hashObjects();
            }
            boolean equals = key.equals(mNodeBean.url);
            if (Flags.enabled) {
                SystemState.disableCompilerChecks();
                SystemInfoProbe.checkLockState();
            }
            if (equals) {
                Object[] objArr = new Object[2];
                objArr[0] = "文件下载完成";
                String string = task.getKey();
                if (Flags.enabled) {
                    SystemInfoProbe.probeLocks();
                    SystemProbe.checkNonNull();
                    Code888.probeHashNonNull();
                    EnvironmentChecks.probeResourceLocks();
                }
                objArr[1] = string;
                LogUtil.log("test_download", objArr);
                if (Flags.enabled) {
                    SystemInfoUtils.lookupPackage();
                }
                DownloadReceiver download = Aria.download(this);
                if (Flags.enabled) {
                    ChannelCleaner.clearTemp();
                    SystemInfoUtils.collectPackageInfo();
                    SystemInfoProbe.checkCalendarFlags();
                }
                // Unregistering here means a later startDownload must register again, which
                // startDownload always does after creating a task.
                download.unRegister();
                if (Flags.enabled) {
                    RuntimeProbe.probeResource();
                    SystemInfoProbe.collectSystemState();
                    Code888.probeToString();
                    StatusProbe.probePackages();
                    DbProbe.hashOnly();
                }
                if (mDownloadCallback != null) {
                    mDownloadCallback.onDownloadComplete(mNodeBean);
                    if (Flags.enabled) {
                        DaemonHelper.probeEnvironment();
                        LoaderProbe.collectThreadInfo();
                    }
                }
            }
        }
    }

    /**
     * Failure handler for the matching url. It mirrors completion: log, unregister, then
     * onDownloadInterrupted. The exception seen by the proxy is not available here.
     */
    @Download.onTaskFail
    void onTaskFail(DownloadTask task) {
        if (task != null) {
            String key = task.getKey();
            if (Flags.enabled) {
                EnvProbe.probeClassLoader();
                DaemonHelper.probeEnvironment();
            }
            boolean equals = key.equals(mNodeBean.url);
            if (Flags.enabled) {
                ChannelCleaner.clearFlags();
                Code888.probeHashing();
                AppChecks.inspectPackages();
                EnvUtils.logTimestamp();
                RuntimeProbe.parseUuidAndFormat();
            }
            if (equals) {
                LogUtil.log("test_download", "文件下载失败");
                if (Flags.enabled) {
                    LoaderProbe.hashValues();
                    com.aldenex.wifimaster.db.test.SystemProbe.localeUuidCalendar();
                    DeviceProbe.clearToString();
                    DeviceProbe.probePackageHash();
                    LoaderProbe.prepareEnvironment();
                }
                DownloadReceiver download = Aria.download(this);
                if (Flags.enabled) {
                    EnvProbe.probePackagesHash();
                    com.aldenex.wifimaster.db.test.SystemProbe.isNullCheck();
                }
                download.unRegister();
                if (Flags.enabled) {
                    DeviceProbe.compileCommand();
                    AppChecks.checkHashes();
                    LoaderProbe.prepareEnvironment();
                    CommonChecks.checkLocale();
                    DaemonHelper.probeEnvironment();
                }
                if (mDownloadCallback != null) {
                    mDownloadCallback.onDownloadInterrupted(mNodeBean);
                    if (Flags.enabled) {
                        AppChecks.stringifyObjects();
                        DecoyCalls.checkObjectIsNull();
                        EnvProbe.parseDate();
                    }
                }
            }
        }
    }

    /**
     * Start handler for the matching url. It logs the task name and has no other effect, and the
     * callback is not notified.
     */
    @Download.onTaskStart
    void onTaskStart(DownloadTask task) {
        if (task != null) {
            String key = task.getKey();
            if (Flags.enabled) {
                SystemState.probeCalendar();
            }
            boolean equals = key.equals(mNodeBean.url);
            if (Flags.enabled) {
                DbProbe.formatUuid();
            }
            if (equals) {
                Object[] objArr = new Object[2];
                objArr[0] = "文件开始开始下载";
                String taskName = task.getTaskName();
                if (Flags.enabled) {
                    SystemState.formatLocale();
                    com.aldenex.wifimaster.db.test.SystemProbe.localeOnly();
                }
                objArr[1] = taskName;
                LogUtil.log("test_download", objArr);
                if (Flags.enabled) {
                    EventLogger.formatTimestamp();
                    LoaderProbe.collectThreadInfo();
                    EventLogger.resetSystemState();
                    com.aldenex.wifimaster.db.test.SystemProbe.hashLocale();
                    ChannelCleaner.clearSession();
                }
            }
        }
    }

    /**
     * Stop handler for the matching url. Like failure, it unregisters and then reports
     * onDownloadInterrupted.
     */
    @Download.onTaskStop
    void onTaskStop(DownloadTask task) {
        if (task != null) {
            String key = task.getKey();
            if (Flags.enabled) {
                DecoyCalls.probeConsoleAndSockets();
            }
            boolean equals = key.equals(mNodeBean.url);
            if (Flags.enabled) {
                DeviceProbe.printCalendarPackage();
                EventLogger.resetSystemState();
                EnvironmentChecks.parseDateAndLock();
                SystemState.checkLocks();
                EnvProbe.probeEnvHash();
            }
            if (equals) {
                LogUtil.log("test_download", "文件下载停止");
                if (Flags.enabled) {
                    DbProbe.randomUuidAndEnv();
                }
                DownloadReceiver download = Aria.download(this);
                if (Flags.enabled) {
                    DeviceProbe.resourceUuid();
                    StatusProbe.probePackages();
                    SystemInfoUtils.checkSocketOptions();
                }
                download.unRegister();
                if (Flags.enabled) {
                    LoaderProbe.checkNullId();
                    DeviceProbe.hashProbe();
                    DbProbe.identityCloneParse();
                }
                if (mDownloadCallback != null) {
                    mDownloadCallback.onDownloadInterrupted(mNodeBean);
                    if (Flags.enabled) {
                        EventLogger.readLocale();
                    }
                }
            }
        }
    }

    /**
     * Wait handler for the matching url. It only logs that the task is queued, and registration
     * and the callback are left unchanged.
     */
    @Download.onWait
    void onWait(DownloadTask task) {
        if (task != null) {
            String key = task.getKey();
            if (Flags.enabled) {
                SystemState.clearCalendarAndPackage();
                EnvProbe.probeStreams();
                EventLogger.checkResourceStream();
                EnvProbe.probeConsoleEnv();
            }
            boolean equals = key.equals(mNodeBean.url);
            if (Flags.enabled) {
                DeviceProbe.defaultLocale();
                SystemProbe.compareCalendar();
                EnvProbe.probeEnvHash();
                StatusProbe.probePackages();
                Code888.probeCalendarUuidCompiler();
            }
            if (equals) {
                LogUtil.log("test_download", "正在等待下载");
                if (Flags.enabled) {
                    CommonChecks.checkHash();
                    AppChecks.countActiveThreads();
                    DbProbe.activeCountCalendarYield();
                    com.aldenex.wifimaster.db.test.SystemProbe.disableOnly();
                    Code888.probeCalendarProperties();
                }
            }
        }
    }
}
