/*
 * Builds, once per instance, a table from integer content types to lists of folder paths under the
 * device storage root where QQ and related Tencent components keep files. It then scans those
 * folders and reports matching files through a ScanCallback. The constructor fills the table
 * through initPaths, which joins each relative path onto a storage root that is read once and
 * cached. scanAll starts one background task per type; each task may first walk a media folder,
 * then walks every listed path, expanding an account placeholder into numeric account folders, and
 * hands each accepted file to the callback. A shared atomic counter lets the last task to finish
 * report the whole scan as done.
 */
package com.aldenex.wifimaster.file.scan;

import android.text.TextUtils;

import clean.ChannelCleaner;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.AppProbe;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.db.test.DbTestProbe;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.file.probe.DeviceProbe;
import com.aldenex.wifimaster.file.system.SystemProbe;
import com.aldenex.wifimaster.file.system.probe.PackageProbe;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.file.util.extra.ExtraProbe;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collects the QQ storage folders per content type and scans them for cleanable files.
 */
public class QQCleanManager {
    private static final String TAG = "QQCleanManager";
    // Content type -> folders to scan for that type.
    private Map<Integer, List<String>> pathsByType;
    /**
     * Storage root cached by getStoragePath. It is null until the first read that returns a
     * non-null value.
     */
    private String basePath;
    /**
     * Counts the content types whose scan task has finished. It is set back to zero at the start
     * of each scanAll and compared with the table size to decide when onFinish fires.
     */
    private AtomicInteger finishedCount;

    /**
     * Used only by findNumericFolders to find the parent of the account folders. With a root of
     * "/sdcard" the result is File("/sdcard/tencent/MobileQQ"). If the root is null,
     * StringBuilder.append writes the text "null", which gives the relative path
     * "null/tencent/MobileQQ".
     */
    private File getMobileQqDir() {
        StringBuilder builder = new StringBuilder();
        if (FeatureFlags.Flags.enabled) {
            DeviceProbe.randomId();
            Code888.method11();
            EnvProbe.probeUuidAndProps();
            DecoyCalls.syncState();
        }
        String root = SizeFormatter.getStoragePath();
        if (FeatureFlags.Flags.enabled) {
            DbTestProbe.packagesAndYield();
            DecoyCalls.rebuildIndex();
            EnvUtils.collectEnvInfo();
        }
        StringBuilder withRoot = builder.append(root);
        if (FeatureFlags.Flags.enabled) {
            DeviceProbe.nameUuidDisable();
            AppProbe.countActiveThreads();
            ChannelCleaner.cleanCache();
            SystemProbe.notifyCalendar();
            FeatureFlags.Fillers.hashUuidAndLoader();
        }
        StringBuilder withDir = withRoot.append("/tencent/MobileQQ");
        if (FeatureFlags.Flags.enabled) {
            NotificationLogger.logStart();
        }
        String path = withDir.toString();
        if (FeatureFlags.Flags.enabled) {
            PackageProbe.probeThreads();
            EnvUtils.collectEnvInfo();
        }
        File dir = new File(path);
        if (FeatureFlags.Flags.enabled) {
            PackageProbe.probePackages();
            Code888.method13();
            EnvironmentChecks.probeResourceAndUuid();
            ChannelCleaner.cleanDirs();
        }
        return dir;
    }

    /**
     * The holder class is initialized by the JVM on its first access. The manager and its whole
     * path table are therefore built lazily on the first call, only once, with class
     * initialization making that construction thread-safe. The constructor stays public, so
     * separate instances with their own table and counter can also exist.
     */
    public static QQCleanManager getInstance() {
        return QQCleanManager.SingletonHolder.instance;
    }

    /**
     * The map and the counter are created before initPaths, because initPaths writes into
     * pathsByType and would otherwise hit a null field. The whole path table is built
     * synchronously here, so whoever constructs the manager pays for every string join.
     */
    public QQCleanManager() {
        this.pathsByType = new HashMap<>();
        this.finishedCount = new AtomicInteger();
        this.initPaths();
    }

    /**
     * The root is read once and kept for the life of this instance, so every path joined in
     * initPaths shares it. If getStoragePath returns null, basePath stays null and the next call
     * reads again.
     */
    private String getStoragePath() {
        if (this.basePath == null) {
            String root = SizeFormatter.getStoragePath();
            if (FeatureFlags.Flags.enabled) {
                AppProbe.nameUuidDisable();
            }

            this.basePath = root;
        }

        return this.basePath;
    }

    /**
     * Fills pathsByType with five lists in a fixed order. Type 2 gets the long list of cache, log,
     * download and resource folders; 4 gets the chat picture and thumbnail folders; 5 gets the
     * short-video and player folders; 3 gets the received-file folders; 6 gets a single voice
     * template. Each entry is the cached root plus a relative path that starts with "/". Whether
     * the folder exists is never checked here.
     */
    private void initPaths() {
        // Raw list that holds only Strings. It becomes the type-2 entry when it is put into the
        // map after the last append below.
        List cachePaths = new ArrayList();
        if (FeatureFlags.Flags.enabled) {
            PackageProbe.probePackages();
            DbProbe.notifyCalendarAndToString();
            DecoyCalls.trimCache();
            SystemProbe.checkLocaleAndCompile();
            PlatformProbes.touchState();
        }

        // Each join-then-add pair below appends one entry. The list order therefore follows the
        // order of these calls, and it is also the order in which a scan task walks the entries.
        // With root "/sdcard" this first entry is "/sdcard/.qmt".
        String path = this.joinStoragePath("/.qmt");
        if (FeatureFlags.Flags.enabled) {
            DecoyCalls.warmUp();
            EnvironmentChecks.formatCurrentDate();
            AppProbe.printMarker();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            EnvProbe.probeStorage();
            DbProbe.compileCommandClone();
        }

        path = this.joinStoragePath("/tencent/blob/mqq");
        if (FeatureFlags.Flags.enabled) {
            ExtraProbe.hashValues();
            DeviceProbe.calendarBefore();
            DbTestProbe.localeOnly();
            PlatformProbes.runCompilerCommand();
            PackageProbe.probePackages();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            AppProbe.clearCalendar();
            DeviceProbe.compileHold();
            ChannelCleaner.cleanTemp();
            EnvProbe.hideWarnings();
        }

        path = this.joinStoragePath("/Tencent/Midas/log");
        if (FeatureFlags.Flags.enabled) {
            DbProbe.disableAndPackage();
            EnvUtils.probeThreads();
            SystemProbe.listPackagesAndHash();
            ChannelCleaner.cleanLogs();
            EnvUtils.probePackages();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            DbProbe.packageAndDisable();
            PackageProbe.probePackages();
            DecoyCalls.lockStore();
            SystemProbe.readSystemProperties();
            EnvUtils.scanPackages();
        }

        path = this.joinStoragePath("/Qmap/RasterMap/Grid");
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.notifyCalendarAndPackage();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.compileClassesAndOptions();
            ExtraProbe.checkNullId();
        }

        // Letter case is kept exactly as written.
        path = this.joinStoragePath("/Tencent/MobileQQ/iar");
        if (FeatureFlags.Flags.enabled) {
            EnvironmentChecks.hashEmptyValues();
            SystemProbe.readSystemFlags();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            EnvironmentChecks.getDefaultLocale();
            ExtraProbe.computeNameHash();
            PlatformProbes.disableCompilerAndIdentity();
            DeviceProbe.disableCompilerAndYield();
            EnvironmentChecks.hashThreadCheck();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/kata");
        if (FeatureFlags.Flags.enabled) {
            ChannelCleaner.cleanThumbs();
            SystemProbe.yieldAndParseDate();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            NotificationLogger.logStart();
            PackageProbe.probeThreads();
            DbTestProbe.probeFuse();
            ChannelCleaner.cleanVideos();
        }

        // On a case-sensitive file system, "/tencent/MobileQQ" and "/Tencent/MobileQQ" name
        // different folders, and this list contains both spellings.
        path = this.joinStoragePath("/tencent/MobileQQ/card");
        if (FeatureFlags.Flags.enabled) {
            DeviceProbe.checkNullId();
            DbProbe.nameUuidDisable();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            DbProbe.yieldThread();
            PackageProbe.probeThreads();
            EnvironmentChecks.hashAppIdFallback();
            PlatformProbes.checkNonNullAndYield();
            FeatureFlags.Fillers.printBanner();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/emoji");
        if (FeatureFlags.Flags.enabled) {
            EnvironmentChecks.cloneCalendarNonNull();
            ChannelCleaner.cleanEmoji();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            AppProbe.compileCommand();
            EnvProbe.cloneCalendarSafe();
            DeviceProbe.randomId();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/thumb");
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.listPackagesOnly();
            ExtraProbe.probePackages();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            DecoyCalls.checkLimits();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/early");
        if (FeatureFlags.Flags.enabled) {
            Code888.method5();
            EnvProbe.checkNonNull();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            DbTestProbe.probeResourceAndUuid();
            PackageProbe.probeThreads();
            FeatureFlags.Fillers.parseAndFormat();
        }

        // Some entries sit directly under the storage root rather than under a Tencent folder. The
        // same join still applies, for example "/sdcard/.AppCenterWebBuffer_QQ".
        path = this.joinStoragePath("/.AppCenterWebBuffer_QQ");
        if (FeatureFlags.Flags.enabled) {
            AppProbe.cloneLocaleCalendar();
            ExtraProbe.hashValues();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            EnvProbe.clearProperty();
            PackageProbe.probeThreads();
            EnvironmentChecks.copyCalendar();
            SystemProbe.notifyCalendarAndPackage();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/.gift");
        if (FeatureFlags.Flags.enabled) {
            ExtraProbe.checkNullId();
            ChannelCleaner.cleanAudio();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            PackageProbe.probePackages();
            SystemProbe.notifyCalendar();
            AppProbe.clearCalendar();
        }

        path = this.joinStoragePath("/Tencent/tassistant/pic");
        if (FeatureFlags.Flags.enabled) {
            Code888.method17();
            ChannelCleaner.cleanCards();
            ChannelCleaner.cleanFiles();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            ChannelCleaner.cleanEmoji();
            EnvProbe.hashDefault();
            NotificationLogger.logEnd();
            DeviceProbe.resourceUuid();
            DeviceInfo.readEnvironment();
        }

        path = this.joinStoragePath("/Tencent/tassistant/log");
        if (FeatureFlags.Flags.enabled) {
            ExtraProbe.computeNameHash();
            DeviceProbe.printCalendarPackage();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            DbProbe.packageAndDisable();
            ExtraProbe.computeNameHash();
            ExtraProbe.collectThreadInfo();
            PlatformProbes.probeUuidNameAndLocale();
        }

        path = this.joinStoragePath("/Tencent/tassistant/cache");
        if (FeatureFlags.Flags.enabled) {
            DecoyCalls.purgeOld();
            PackageProbe.probePackages();
            Code888.method8();
            EnvProbe.probeDefaultLocale();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            NotificationLogger.logFetch();
            DecoyCalls.syncCache();
            EnvUtils.scanPackages();
            DbProbe.yieldThread();
            DecoyCalls.trimCache();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/.apollo");
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.getPackageNamed();
            DecoyCalls.syncFlags();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            PlatformProbes.checkLocale();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/appicon");
        if (FeatureFlags.Flags.enabled) {
            EnvProbe.compileClassesAndClear();
            ChannelCleaner.cleanCards();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            EnvUtils.scanPackages();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/ar_model");
        if (FeatureFlags.Flags.enabled) {
            ChannelCleaner.cleanPics();
            DecoyCalls.pickPics();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            ExtraProbe.checkNullId();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/portrait");
        if (FeatureFlags.Flags.enabled) {
            DbProbe.compileCommand();
            DeviceInfo.checkThreadLock();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            Code888.method18();
            DecoyCalls.probeDefaults();
            PlatformProbes.probeSystemProperties();
            SystemProbe.getPackageNamed();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/.pendant");
        if (FeatureFlags.Flags.enabled) {
            DbProbe.packageDisableUuid();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            PackageProbe.probeThreads();
            AppProbe.readSystemProperties();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/DoutuRes");
        if (FeatureFlags.Flags.enabled) {
            EnvProbe.probeDisk();
            AppProbe.wakeCalendar();
            PackageProbe.probeThreads();
            EnvironmentChecks.runCompilerCommand();
            NotificationLogger.logFinish();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            DecoyCalls.probeUuid();
            AppProbe.disableWarningAndRandomUuid();
            EnvUtils.probeThreads();
            AppProbe.compileClasses();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/photoplus");
        if (FeatureFlags.Flags.enabled) {
            DbProbe.clearCalendar();
            EnvProbe.muteWarnings();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            FeatureFlags.Fillers.checkBeforeTime();
            NotificationLogger.logBegin();
            NotificationLogger.logEnd();
            PlatformProbes.probeThreads();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/status_ic");
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.listPackagesOnly();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            DeviceInfo.probeNetwork();
            SystemProbe.yieldAndParseDate();
            Code888.method14();
            EnvironmentChecks.cloneCalendarNonNull();
            Code888.method10();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/RedPacket");
        if (FeatureFlags.Flags.enabled) {
            PlatformProbes.probeUuidNameAndLocale();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            Code888.method11();
            SystemProbe.probeSystemState();
            EnvUtils.scanPackages();
            PackageProbe.probeThreads();
            FeatureFlags.Fillers.checkLocaleAndCompile();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/qqconnect");
        if (FeatureFlags.Flags.enabled) {
            NotificationLogger.logNotice();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            ChannelCleaner.cleanFolders();
            SystemProbe.probeSystemResource();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/voicechange");
        if (FeatureFlags.Flags.enabled) {
            ExtraProbe.collectThreadInfo();
            NotificationLogger.logPulse();
            AppProbe.listPackages();
            EnvProbe.probeStorage();
            ExtraProbe.prepareEnvironment();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            DeviceInfo.checkThreadLock();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/profilecard");
        if (FeatureFlags.Flags.enabled) {
            FeatureFlags.Fillers.probeResource();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            EnvUtils.probePackages();
            EnvironmentChecks.compareCalendarBefore();
            FeatureFlags.Fillers.dumpSystemInfo();
            DeviceInfo.loadSystemResources();
            NotificationLogger.logDone();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/WebViewCheck");
        if (FeatureFlags.Flags.enabled) {
            AppProbe.readSystemProperties();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.readResourceAndUuid();
            ChannelCleaner.cleanEntries();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/babyQIconRes");
        if (FeatureFlags.Flags.enabled) {
            NotificationLogger.logNotice();
            PackageProbe.probeThreads();
            SystemProbe.readSystemConfig();
            EnvProbe.checkNullFallback();
            DeviceInfo.readEnvironmentFlags();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            PackageProbe.probeThreads();
            DeviceProbe.clearCalendar();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/msgpushnotify");
        if (FeatureFlags.Flags.enabled) {
            DeviceInfo.checkSockets();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            ChannelCleaner.cleanTemp();
            NotificationLogger.logWarning();
            SystemProbe.listPackagesOnly();
            DecoyCalls.applyPolicy();
        }

        path = this.joinStoragePath("/QQSecureDownload/.CacheADImage");
        if (FeatureFlags.Flags.enabled) {
            DeviceInfo.getCalendarClone();
            AppProbe.checkNullId();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            EnvUtils.collectEnvInfo();
            AppProbe.clearCalendar();
            EnvUtils.probeThreads();
            PlatformProbes.checkState();
            DecoyCalls.syncFlags();
        }

        path = this.joinStoragePath("/Tencent/qzone/.AppCenterImgCache");
        if (FeatureFlags.Flags.enabled) {
            ExtraProbe.prepareEnvironment();
            Code888.method25();
            DbProbe.checkIdentity();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.parseTimestamp();
            DeviceProbe.checkEmptyId();
            DbTestProbe.packagesAndYield();
            PackageProbe.probeThreads();
            EnvUtils.probeThreads();
        }

        path = this.joinStoragePath("/Tencent/tbs/com.tencent.mobileqq");
        if (FeatureFlags.Flags.enabled) {
            DbTestProbe.probeFlags();
            PackageProbe.probePackages();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            ChannelCleaner.cleanDirs();
            NotificationLogger.logClear();
            SystemProbe.probeSystemFiles();
            EnvProbe.cloneCalendarSafe();
            NotificationLogger.logReset();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/signaturetemplate");
        if (FeatureFlags.Flags.enabled) {
            PlatformProbes.probeLocks();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            DecoyCalls.cleanShadow();
        }

        path = this.joinStoragePath("/Tencent/wtlogin/com.tencent.mobileqq");
        if (FeatureFlags.Flags.enabled) {
            PlatformProbes.checkNonNullAndYield();
            Code888.method17();
            ExtraProbe.computeNameHash();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            AppProbe.readSystemProperties();
            DbTestProbe.probeMounts();
            DbProbe.compileCommand();
            PlatformProbes.probeLayout();
        }

        // Paths under /Android/data/com.tencent.mobileqq sit in the app-specific storage area.
        // Several of them repeat a root-level folder, such as diskcache, and both spellings are
        // listed so each location is walked.
        path = this.joinStoragePath("/Android/data/com.tencent.mobileqq/cache/file");
        if (FeatureFlags.Flags.enabled) {
            DbTestProbe.probeLocale();
            PackageProbe.probeThreads();
            SystemProbe.listPackageNames();
            PackageProbe.probeThreads();
            ChannelCleaner.cleanVideos();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            EnvironmentChecks.cloneCalendarNonNull();
            PlatformProbes.checkLocale();
            NotificationLogger.logReset();
            EnvProbe.compileCommand();
            PlatformProbes.checkLocale();
        }

        path = this.joinStoragePath("/Android/data/com.tencent.mobileqq/files/.info");
        if (FeatureFlags.Flags.enabled) {
            Code888.method7();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            AppProbe.probeUuid();
            EnvironmentChecks.runCompilerCommand();
            EnvUtils.probeThreads();
            DeviceProbe.randomId();
        }

        path = this.joinStoragePath("/Android/data/com.tencent.mobileqq/files/tbslog");
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.checkThreads();
            NotificationLogger.logClear();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            FeatureFlags.Fillers.parseUuid();
            DeviceProbe.compileHold();
        }

        path = this.joinStoragePath("/Android/data/com.tencent.mobileqq/qzone/video_cache");
        if (FeatureFlags.Flags.enabled) {
            FeatureFlags.Fillers.probeCompilerAndProps();
            PackageProbe.probePackages();
            PlatformProbes.formatDate();
            PlatformProbes.disableCompilerAndIdentity();
            AppProbe.hashIdentity();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            AppProbe.clearCalendar();
            NotificationLogger.logTrace();
        }

        path = this.joinStoragePath("/Tencent/TMAssistantSDK/Download/com.tencent.mobileqq");
        if (FeatureFlags.Flags.enabled) {
            PlatformProbes.yieldThread();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.probeSystemState();
            Code888.method5();
        }

        // Same relative path as the entry just added above.
        path = this.joinStoragePath("/Tencent/TMAssistantSDK/Download/com.tencent.mobileqq");
        if (FeatureFlags.Flags.enabled) {
            DbTestProbe.compileClasses();
            Code888.method6();
            FeatureFlags.Fillers.hashUuidAndLoader();
            ChannelCleaner.cleanTempFiles();
            DbTestProbe.clearCalendar();
        }

        // List.contains compares with equals, so the repeated text is found and this second copy
        // is not added. That folder is walked once, not twice.
        if (!cachePaths.contains(path)) {
            cachePaths.add(path);
        }
        if (FeatureFlags.Flags.enabled) {
            FeatureFlags.Fillers.probeTopAppDefault();
            EnvironmentChecks.disableCompilerOutput();
            EnvProbe.hideWarnings();
        }

        path = this.joinStoragePath("/Tencent/MobileQQ/diskcache");
        if (FeatureFlags.Flags.enabled) {
            NotificationLogger.logCache();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            AppProbe.resolveLocale();
            PlatformProbes.probeLoader();
        }

        path = this.joinStoragePath("/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/diskcache");
        if (FeatureFlags.Flags.enabled) {
            PlatformProbes.probeNames();
            PlatformProbes.probeHash();
            PackageProbe.probeThreads();
            DeviceInfo.checkSockets();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            DeviceProbe.checkEmptyId();
            SystemProbe.checkThreads();
            Code888.method23();
            DbProbe.probeDates();
        }

        path = this.joinStoragePath("/Android/data/com.qzone");
        if (FeatureFlags.Flags.enabled) {
            PackageProbe.probeThreads();
            ChannelCleaner.cleanLogs();
            PackageProbe.probeThreads();
            DeviceProbe.printCalendarPackage();
            PlatformProbes.probeLocks();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.probeLoader();
        }

        path = this.joinStoragePath("/Android/data/com.tencent.mobileqq/qzone");
        if (FeatureFlags.Flags.enabled) {
            PlatformProbes.probeIdentity();
            DbTestProbe.probeResourceAndUuid();
            DbTestProbe.probeCalendar();
            DecoyCalls.syncState();
        }

        cachePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            EnvironmentChecks.probeResource();
        }

        if (FeatureFlags.Flags.enabled) {
            FeatureFlags.Fillers.probeNames();
            NotificationLogger.logEnd();
        }

        // Type 2 has no media folder in scanAll and an empty suffix. Every file visited under
        // these paths is reported.
        this.pathsByType.put(2, cachePaths);
        if (FeatureFlags.Flags.enabled) {
            DbProbe.checkIdentity();
            SystemProbe.listPackagesAndHash();
            PackageProbe.probeThreads();
            DecoyCalls.cleanShadow();
            DbProbe.listPackages();
        }

        // Type 4 list, with chat pictures and short-video thumbnails in both the root and the
        // app-data locations.
        List imagePaths = new ArrayList();
        if (FeatureFlags.Flags.enabled) {
            ExtraProbe.checkNullId();
            EnvProbe.compileCommand();
        }

        path = this.joinStoragePath("/tencent/MobileQQ/chatpic");
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.probeCalendar();
            SystemProbe.notifyCalendar();
            EnvUtils.collectEnvInfo();
        }

        imagePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            AppProbe.nameUuidDisable();
            ChannelCleaner.cleanEmoji();
        }

        path = this.joinStoragePath("/tencent/MobileQQ/shortvideo/thumbs");
        if (FeatureFlags.Flags.enabled) {
            EnvironmentChecks.hashDefaults();
            ChannelCleaner.cleanTempFiles();
            Code888.method16();
            DbProbe.probeLocale();
            EnvProbe.checkNonNull();
        }

        imagePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            NotificationLogger.logTrace();
        }

        path = this.joinStoragePath("/Android/data/com.tencent.mobileqq/tencent/MobileQQ/shortvideo/thumbs");
        if (FeatureFlags.Flags.enabled) {
            DeviceInfo.readEnvironmentFlags();
        }

        imagePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            EnvProbe.probeUuidAndProps();
            SystemProbe.probeClassLoader();
            DecoyCalls.refreshState();
            AppProbe.probeThreads();
            DeviceProbe.randomId();
        }

        path = this.joinStoragePath("/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/chatpic");
        if (FeatureFlags.Flags.enabled) {
            PackageProbe.probePackages();
            AppProbe.compileClasses();
        }

        imagePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            DecoyCalls.loadState();
            PackageProbe.probeThreads();
        }

        if (FeatureFlags.Flags.enabled) {
            DecoyCalls.probeDefaults();
            DecoyCalls.syncCache();
            NotificationLogger.logMark();
            DbTestProbe.probeUuid();
        }

        // Stored under key 4, which is the branch in scanAll that also walks /Tencent/QQ_Images
        // before these paths.
        this.pathsByType.put(4, imagePaths);
        if (FeatureFlags.Flags.enabled) {
            Code888.method24();
            DecoyCalls.syncState();
            EnvUtils.collectEnvInfo();
        }

        // Type 5 list. getSuffix returns ".mp4" for this type, so only files whose path ends with
        // that text are reported from these folders.
        List videoPaths = new ArrayList();
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.probeFuse();
            NotificationLogger.logFetch();
        }

        path = this.joinStoragePath("/tencent/MobileQQ/shortvideo");
        if (FeatureFlags.Flags.enabled) {
            EnvironmentChecks.compileOptions();
            AppProbe.compileCommand();
            Code888.method22();
        }

        videoPaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            PackageProbe.probeThreads();
            SystemProbe.readSystemConfig();
            EnvironmentChecks.formatCurrentDate();
        }

        path = this.joinStoragePath("/Android/data/com.tencent.mobileqq/tencent/MobileQQ/shortvideo");
        if (FeatureFlags.Flags.enabled) {
            AppProbe.probeThreads();
            ExtraProbe.collectThreadInfo();
        }

        videoPaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            AppProbe.probeUuid();
            DeviceInfo.readLocale();
            EnvProbe.probeStorage();
        }

        path = this.joinStoragePath("/Android/data/com.tencent.mobileqq/cache/superplayer");
        if (FeatureFlags.Flags.enabled) {
            FeatureFlags.Fillers.probeLocks();
        }

        videoPaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            ChannelCleaner.cleanThumbs();
            DbProbe.checkLocale();
            NotificationLogger.logDone();
            EnvProbe.hideWarnings();
            DbTestProbe.probeThreads();
        }

        if (FeatureFlags.Flags.enabled) {
            Code888.method17();
            DecoyCalls.flushState();
            DecoyCalls.syncState();
            SystemProbe.clearCalendar();
        }

        // Key 5 selects both the /Movies media walk and the ".mp4" filter in scanAll.
        this.pathsByType.put(5, videoPaths);
        if (FeatureFlags.Flags.enabled) {
            AppProbe.clearCalendar();
            DeviceProbe.clearCalendar();
        }

        // Type 3 covers received files at the root and in app-data. It has an empty suffix and no
        // media folder, so every file found under them is reported.
        List receivedFilePaths = new ArrayList();
        if (FeatureFlags.Flags.enabled) {
            FeatureFlags.Fillers.probeNames();
            DecoyCalls.resetState();
        }

        path = this.joinStoragePath("/tencent/QQfile_recv");
        if (FeatureFlags.Flags.enabled) {
            AppProbe.clearCalendar();
            FeatureFlags.Fillers.probeState();
            SystemProbe.probeIdentity();
        }

        receivedFilePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            EnvUtils.probePackages();
            DeviceProbe.compileHold();
        }

        path = this.joinStoragePath("/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
        if (FeatureFlags.Flags.enabled) {
            Code888.method26();
            PlatformProbes.probeStream();
            EnvUtils.collectEnvInfo();
        }

        receivedFilePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            AppProbe.compileCommand();
            ExtraProbe.hashValues();
            DecoyCalls.storeState();
            ExtraProbe.collectThreadInfo();
        }

        if (FeatureFlags.Flags.enabled) {
            DecoyCalls.checkState();
            EnvUtils.scanPackages();
            PackageProbe.probeThreads();
            ExtraProbe.probePackages();
            DbProbe.probeStorage();
        }

        this.pathsByType.put(3, receivedFilePaths);
        if (FeatureFlags.Flags.enabled) {
            DeviceInfo.readEnvironmentFlags();
        }

        // Type 6 holds one template rather than a real folder. scanAll expands it once for each
        // numeric account folder.
        List voicePaths = new ArrayList();
        if (FeatureFlags.Flags.enabled) {
            EnvironmentChecks.checkLocale();
        }

        // "********" is replaced by each account folder name when scanning.
        path = this.joinStoragePath("/tencent/MobileQQ/********/ptt");
        if (FeatureFlags.Flags.enabled) {
            DbProbe.probeStack();
            DecoyCalls.syncState();
        }

        voicePaths.add(path);
        if (FeatureFlags.Flags.enabled) {
            DbProbe.probeSockets();
            EnvUtils.scanPackages();
            DeviceProbe.probeHash();
            DeviceProbe.printCalendarPackage();
        }

        if (FeatureFlags.Flags.enabled) {
            DeviceProbe.randomId();
            FeatureFlags.Fillers.probeCalendar();
        }

        // This is the last put, after which the map holds five keys. The total that scanAll
        // compares against is therefore 5.
        this.pathsByType.put(6, voicePaths);
        if (FeatureFlags.Flags.enabled) {
            AppProbe.probeDefaults();
            EnvironmentChecks.probeDate();
            DecoyCalls.checkState();
            Code888.method15();
            EnvProbe.checkNonNull();
        }

    }

    /**
     * Called at the start of scanAll, so each run counts finished types from zero.
     */
    private void resetCounter() {
        this.finishedCount.set(0);
        if (FeatureFlags.Flags.enabled) {
            DeviceInfo.readEnvironmentFlags();
            FeatureFlags.Fillers.probeLocale();
            Code888.method5();
            SystemProbe.probeLayout();
            DecoyCalls.markState();
        }

    }

    /**
     * Joins the cached root and the relative path by plain concatenation, without adding or
     * removing separators. Root "/sdcard" with "/.qmt" gives "/sdcard/.qmt", while a root ending
     * in "/" would give "//". A null root becomes the text "null" through StringBuilder.append.
     */
    private String joinStoragePath(String relativePath) {
        StringBuilder builder = new StringBuilder();
        if (FeatureFlags.Flags.enabled) {
            ExtraProbe.prepareEnvironment();
        }

        // Reading the root through getStoragePath means every path built during one initPaths run
        // shares the same root value.
        String root = this.getStoragePath();
        if (FeatureFlags.Flags.enabled) {
            DeviceInfo.readStorage();
            SystemProbe.readSystemConfig();
            Code888.method23();
            DeviceInfo.loadSystemResources();
        }

        StringBuilder withRoot = builder.append(root);
        if (FeatureFlags.Flags.enabled) {
            Code888.method5();
        }

        StringBuilder full = withRoot.append(relativePath);
        if (FeatureFlags.Flags.enabled) {
            NotificationLogger.logFinish();
            NotificationLogger.logPath();
            EnvironmentChecks.probeLoader();
            PackageProbe.probeThreads();
        }

        String path = full.toString();
        if (FeatureFlags.Flags.enabled) {
            DbTestProbe.probePackages();
            DeviceInfo.loadSystemResources();
            PlatformProbes.probeLoader();
            ExtraProbe.probePackages();
        }

        return path;
    }

    /**
     * Starts the scan and returns at once without waiting. For each map entry it builds an
     * Observable whose subscribe body does all the work for that type, moves it to Schedulers.io()
     * and subscribes. Types therefore run in parallel, and onResult, onProgress and onFinish are
     * called from io threads, possibly at the same time. callback may be null; every call on it is
     * null-checked. HashMap iteration order sets the start order, not the finish order.
     */
    public void scanAll(final ScanCallback callback) {
        // Must run before any task is scheduled, because the tasks increment the counter and the
        // last one compares it with the map size.
        this.resetCounter();
        if (FeatureFlags.Flags.enabled) {
            DbProbe.listPackages();
            ChannelCleaner.cleanTempFiles();
        }

        // A live view of the map, iterated only on the calling thread. Each task later reads just
        // the one entry it captured.
        Set<Map.Entry<Integer, List<String>>> entries = this.pathsByType.entrySet();
        if (FeatureFlags.Flags.enabled) {
            NotificationLogger.logFinish();
            DbTestProbe.probeSystem();
            DecoyCalls.syncFlags();
            Code888.method10();
        }

        Iterator<Map.Entry<Integer, List<String>>> iterator = entries.iterator();
        if (FeatureFlags.Flags.enabled) {
            ExtraProbe.collectThreadInfo();
            Code888.method2();
            SystemProbe.probeNames();
            Code888.method27();
        }

        // The loop ends through the return once the iterator is exhausted. Each pass subscribes
        // exactly one task.
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (FeatureFlags.Flags.enabled) {
                EnvUtils.collectEnvInfo();
                DeviceInfo.readLocale();
                FeatureFlags.Fillers.probeThreads();
                AppProbe.probeClock();
            }

            if (!hasNext) {
                return;
            }

            Object next = iterator.next();
            if (FeatureFlags.Flags.enabled) {
                ChannelCleaner.cleanIcons();
                DecoyCalls.cleanShadow();
                PackageProbe.probePackages();
                DbProbe.probeDates();
            }

            // Final local, so the lambda, which runs later on another thread, reads this pass's
            // key and list and not a later one.
            final Map.Entry entry = (Map.Entry) next;
            // Each content type is scanned on its own background subscription.
            Observable<Object> observable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                Object key = entry.getKey();
                if (FeatureFlags.Flags.enabled) {
                    DeviceInfo.readDevice();
                    SystemProbe.probeCalendarState();
                    NotificationLogger.logFinish();
                }

                // Unboxes the key. Keys are always Integer, since only initPaths puts them.
                int type = (Integer) key;
                if (FeatureFlags.Flags.enabled) {
                    NotificationLogger.logClear();
                    EnvProbe.probeUuidAndProps();
                    EnvironmentChecks.probeThreads();
                }

                Object value = entry.getValue();
                if (FeatureFlags.Flags.enabled) {
                    PlatformProbes.probeDevice();
                    NotificationLogger.logWarning();
                    FeatureFlags.Fillers.probeThreads();
                    EnvironmentChecks.probeResourceAndUuid();
                }

                // The same list object the map holds. The task only iterates over it.
                List paths = (List) value;
                // Stays null for types other than 4 and 5, so those types skip the extra media
                // walk.
                File mediaDir = null;
                if (5 == type) {
                    String root = getStoragePath();
                    if (FeatureFlags.Flags.enabled) {
                        ChannelCleaner.cleanCacheFiles();
                        AppProbe.countActiveThreads();
                        DeviceProbe.checkEmptyId();
                    }

                    // java.io.File resolves a child starting with "/" against the parent, so root
                    // "/sdcard" gives "/sdcard/Movies". With a null root the File is just
                    // "/Movies".
                    mediaDir = new File(root, "/Movies");
                    if (FeatureFlags.Flags.enabled) {
                        ExtraProbe.computeNameHash();
                        EnvUtils.collectEnvInfo();
                        Code888.method2();
                    }
                } else if (4 == type) {
                    String root = getStoragePath();
                    if (FeatureFlags.Flags.enabled) {
                        PlatformProbes.probeLocaleSettings();
                    }

                    // Same resolution rule: root "/sdcard" gives "/sdcard/Tencent/QQ_Images".
                    mediaDir = new File(root, "/Tencent/QQ_Images");
                    if (FeatureFlags.Flags.enabled) {
                        PlatformProbes.probeLocaleSettings();
                        Code888.method11();
                        PackageProbe.probeThreads();
                    }
                }

                // The media folder is walked before the listed paths, so for types 4 and 5 its
                // files are reported first.
                if (mediaDir != null) {
                    scanFiles(type, mediaDir, callback);
                    if (FeatureFlags.Flags.enabled) {
                        Code888.method12();
                        PackageProbe.probeThreads();
                        Code888.method23();
                        PackageProbe.probePackages();
                    }
                }

                // Computed once per task and reused for every path of this type: ".mp4" for type 5
                // and "" otherwise.
                String suffix = getSuffix(type);
                if (FeatureFlags.Flags.enabled) {
                    DeviceInfo.getCalendarClone();
                    EnvUtils.collectEnvInfo();
                    SystemProbe.probeCalendar();
                    EnvironmentChecks.probeCalendar();
                    PackageProbe.probePackages();
                }

                // Paths are walked one after another on this task's thread, in list order.
                Iterator pathIterator = paths.iterator();
                if (FeatureFlags.Flags.enabled) {
                    PlatformProbes.probeStream();
                    ChannelCleaner.cleanPics();
                    DbProbe.compileCommandClone();
                }

                // Runs until the path list is exhausted. The exit branch below is the only way
                // out, and it does the end-of-type bookkeeping.
                while (true) {
                    boolean hasNextPath = pathIterator.hasNext();
                    if (FeatureFlags.Flags.enabled) {
                        AppProbe.printMarker();
                        Code888.method3();
                        ExtraProbe.collectThreadInfo();
                        PackageProbe.probeThreads();
                    }

                    // onProgress(type) marks one type complete. It fires once per task, after
                    // every file of that type has been reported.
                    if (!hasNextPath) {
                        if (callback != null) {
                            callback.onProgress(type);
                            if (FeatureFlags.Flags.enabled) {
                                ChannelCleaner.cleanThumbs();
                                PackageProbe.probePackages();
                                SystemProbe.probeHashes();
                                SystemProbe.readSystemConfig();
                            }
                        }

                        // incrementAndGet is atomic, so when two tasks finish together each gets a
                        // distinct number and exactly one of them sees the total. For example,
                        // with five types the task whose increment returns 5 calls onFinish, and
                        // the others, seeing 1 to 4, skip it.
                        int finished = finishedCount.incrementAndGet();
                        if (FeatureFlags.Flags.enabled) {
                            DeviceInfo.loadSystemResources();
                        }

                        // Read from the map at each finish. The map is not changed after the
                        // constructor, so the value is 5.
                        int total = pathsByType.size();
                        if (FeatureFlags.Flags.enabled) {
                            ExtraProbe.prepareEnvironment();
                            EnvironmentChecks.copyCalendar();
                            PackageProbe.probePackages();
                            Code888.method24();
                        }

                        // The last finished type reports the whole scan as done.
                        if (finished == total && callback != null) {
                            callback.onFinish();
                            if (FeatureFlags.Flags.enabled) {
                                Code888.method25();
                                EnvProbe.compileClassesAndClear();
                                SystemProbe.probeIdle();
                                ExtraProbe.collectThreadInfo();
                                PlatformProbes.probeLoaders();
                            }
                        }

                        // Returning ends the subscribe body without emitting anything. The
                        // subscribe() call below has no consumers, so nothing downstream relies on
                        // emissions.
                        return;
                    }

                    Object nextPath = pathIterator.next();
                    if (FeatureFlags.Flags.enabled) {
                        AppProbe.compileCommand();
                        ChannelCleaner.cleanLists();
                    }

                    String path = (String) nextPath;
                    // A literal text check for the same placeholder used in the type-6 template.
                    // No other stored path contains it.
                    boolean hasPlaceholder = path.contains("********");
                    if (FeatureFlags.Flags.enabled) {
                        EnvironmentChecks.probeEnvironment();
                        EnvUtils.scanPackages();
                        PackageProbe.probeThreads();
                        EnvUtils.probePackages();
                        DbProbe.probeClasses();
                    }

                    if (hasPlaceholder) {
                        // Account names are looked up fresh for each template path, so account
                        // folders created since the last scan are picked up. An empty list means
                        // this path produces no walk at all.
                        List<String> accounts = findNumericFolders();
                        if (FeatureFlags.Flags.enabled) {
                            AppProbe.probeUuid();
                            EnvironmentChecks.probeLayout();
                            AppProbe.wakeCalendar();
                        }

                        // Accounts are walked one after another. The break returns control to the
                        // outer path loop.
                        Iterator<String> accountIterator = accounts.iterator();
                        if (FeatureFlags.Flags.enabled) {
                            DecoyCalls.rebuildIndex();
                            EnvironmentChecks.probeLocks();
                            FeatureFlags.Fillers.probeStorage();
                            ExtraProbe.hashValues();
                            DeviceInfo.getCalendarClone();
                        }

                        while (true) {
                            boolean hasNextAccount = accountIterator.hasNext();
                            if (FeatureFlags.Flags.enabled) {
                                Code888.method27();
                                PlatformProbes.probeLoader();
                                Code888.method25();
                                DbProbe.probeHashes();
                                FeatureFlags.Fillers.probeClock();
                            }

                            if (!hasNextAccount) {
                                break;
                            }

                            Object account = accountIterator.next();
                            if (FeatureFlags.Flags.enabled) {
                                FeatureFlags.Fillers.checkBeforeTime();
                                DecoyCalls.syncCache();
                            }

                            String accountPath = path.replace("********", (String) account);
                            if (FeatureFlags.Flags.enabled) {
                                PlatformProbes.probeHash();
                                DeviceProbe.compileHold();
                                NotificationLogger.logEntry();
                            }

                            // Each account's folder is walked with the same type and suffix as the
                            // template. An account without a ptt folder is passed to the walker
                            // like any other path.
                            scanDirectory(type, accountPath, suffix, callback);
                            if (FeatureFlags.Flags.enabled) {
                                DbProbe.probeMarks();
                                SystemProbe.probeNames();
                                AppProbe.clearCalendar();
                                DecoyCalls.purgeState();
                            }
                        }
                    } else {
                        // Ordinary paths are walked exactly as stored by initPaths.
                        scanDirectory(type, path, suffix, callback);
                        if (FeatureFlags.Flags.enabled) {
                            DecoyCalls.probeDefaults();
                            PlatformProbes.probeDefaults();
                        }
                    }
                }
            });
            if (FeatureFlags.Flags.enabled) {
                Code888.method6();
                NotificationLogger.logSchedule();
                FeatureFlags.Fillers.probeSchedule();
            }

            Scheduler scheduler = Schedulers.io();
            if (FeatureFlags.Flags.enabled) {
                NotificationLogger.logClear();
                DbTestProbe.probeSystem();
                DeviceInfo.readCpu();
                DeviceInfo.readEnvironmentFlags();
            }

            // subscribeOn moves the subscribe body onto an io thread. Without it, subscribe()
            // would run the whole scan for this type on the caller's thread before the loop
            // continued.
            Observable<Object> scheduled = observable.subscribeOn(scheduler);
            if (FeatureFlags.Flags.enabled) {
                DbTestProbe.probeSchedule();
                Code888.method3();
                DeviceInfo.readLocale();
                DbTestProbe.localeOnly();
                DecoyCalls.markState();
            }

            // Subscribing with no arguments starts the work and ignores any emissions. An
            // exception thrown inside the body goes to RxJava's global error handler. That type
            // then never calls onProgress or increments the counter, so onFinish is not reached
            // for that run.
            scheduled.subscribe();
            if (FeatureFlags.Flags.enabled) {
                ChannelCleaner.cleanCache();
                PlatformProbes.probeLocks();
                DecoyCalls.lockStore();
                DbTestProbe.probeYield();
            }
        }
    }

    /**
     * Walks one folder with FileScanner, passing 1 and -1, and reports each visited file whose
     * absolute path ends with suffix; an empty suffix reports every visited file. Each result is
     * wrapped as FileInfo(file) and sent as onResult(type, info). endsWith is case-sensitive, so
     * "clip.MP4" does not match ".mp4".
     */
    private void scanDirectory(final int type, String path, final String suffix, final ScanCallback callback) {
        File dir = new File(path);
        if (FeatureFlags.Flags.enabled) {
            DeviceInfo.readBuild();
            AppProbe.countActiveThreads();
            EnvProbe.probeEnvironment();
        }

        // scanFiles passes 1 and 1 to the same walker. This third argument is the only difference
        // between how the two methods call it.
        FileScanner.walkDirectory(dir, 1, -1, new FileScanner.FileVisitor() {
            @Override
            public void visitFile(File file, long size) {
                // TextUtils.isEmpty is true for both null and "", so either value turns filtering
                // off.
                boolean noSuffix = TextUtils.isEmpty(suffix);
                if (FeatureFlags.Flags.enabled) {
                    EnvProbe.compileClassesAndClear();
                }

                if (!noSuffix) {
                    String absolutePath = file.getAbsolutePath();
                    if (FeatureFlags.Flags.enabled) {
                        DbProbe.probeHashes();
                        EnvUtils.collectEnvInfo();
                        NotificationLogger.logCache();
                        DecoyCalls.loadIndex();
                    }

                    boolean matches = absolutePath.endsWith(suffix);
                    if (FeatureFlags.Flags.enabled) {
                        FeatureFlags.Fillers.probeSchedule();
                        ChannelCleaner.cleanPics();
                        FeatureFlags.Fillers.printBanner();
                        AppProbe.wakeCalendar();
                    }

                    if (!matches) {
                        return;
                    }
                }

                // The FileInfo is built only when a callback exists. With a null callback the
                // folder is still walked, but nothing is allocated or reported.
                if (callback != null) {
                    FileInfo info = new FileInfo(file);
                    if (FeatureFlags.Flags.enabled) {
                        NotificationLogger.logItem();
                        DbTestProbe.probeEntries();
                        ChannelCleaner.cleanEntries();
                        PackageProbe.probePackages();
                    }

                    callback.onResult(type, info);
                    if (FeatureFlags.Flags.enabled) {
                        DeviceInfo.readSockets();
                        EnvironmentChecks.probeCalendarState();
                    }
                }

            }
        });
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.probeSockets();
            DbProbe.probeStore();
            EnvironmentChecks.probeResourceAndUuid();
            SystemProbe.probeStreams();
        }

    }

    /**
     * Walks a single media folder for types 4 and 5. For type 5 a file is reported only if its
     * name starts with the QQ video prefix and its path ends with ".mp4". For type 4 the suffix is
     * "", and endsWith("") is always true, so every visited file is reported. Results use the
     * FileInfo(1, file) constructor, unlike scanDirectory.
     */
    private void scanFiles(final int type, File dir, final ScanCallback callback) {
        final String suffix = this.getSuffix(type);
        if (FeatureFlags.Flags.enabled) {
            AppProbe.probeDates();
            Code888.method27();
            PlatformProbes.probeCompiler();
            EnvironmentChecks.checkLocale();
        }

        FileScanner.FileVisitor visitor = new FileScanner.FileVisitor() {
            @Override
            public void visitFile(File file, long size) {
                String absolutePath = file.getAbsolutePath();
                if (FeatureFlags.Flags.enabled) {
                    NotificationLogger.logItem();
                    EnvProbe.hashDefault();
                    SystemProbe.probeLocks();
                    DbProbe.notifyCalendarAndToString();
                    DeviceProbe.probeLoader();
                }

                String name = file.getName();
                if (FeatureFlags.Flags.enabled) {
                    AppProbe.probeDates();
                    FeatureFlags.Fillers.probeYield();
                    Code888.method4();
                }

                // Videos only count when QQ saved them with its own name prefix.
                if (5 == type) {
                    // startsWith is exact and case-sensitive and looks at the file name only, not
                    // the folder path. "QQ视频_1.mp4" passes, while "video.mp4" returns here without
                    // being reported.
                    boolean isQqVideo = name.startsWith("QQ视频");
                    if (FeatureFlags.Flags.enabled) {
                        SystemProbe.listPackageNames();
                        NotificationLogger.logFinish();
                        EnvUtils.scanPackages();
                        FeatureFlags.Fillers.probeLocks();
                    }

                    if (!isQqVideo) {
                        return;
                    }
                }

                // Tested on the full path. A type-5 name that passed the prefix test but ends in
                // ".mov" is dropped here.
                boolean matches = absolutePath.endsWith(suffix);
                if (FeatureFlags.Flags.enabled) {
                    AppProbe.probeSockets();
                    ExtraProbe.prepareEnvironment();
                    DeviceInfo.readDevice();
                    DecoyCalls.rebuildIndex();
                    NotificationLogger.logCache();
                }

                if (matches && callback != null) {
                    FileInfo info = new FileInfo(1, file);
                    if (FeatureFlags.Flags.enabled) {
                        Code888.method16();
                        DecoyCalls.probeThreads();
                        PackageProbe.probePackages();
                        FeatureFlags.Fillers.probeUuid();
                    }

                    callback.onResult(type, info);
                    if (FeatureFlags.Flags.enabled) {
                        EnvironmentChecks.probeLoaders();
                        ExtraProbe.collectThreadInfo();
                        ChannelCleaner.cleanCache();
                        DeviceProbe.calendarBefore();
                    }
                }

            }
        };
        if (FeatureFlags.Flags.enabled) {
            Code888.method22();
            ExtraProbe.probePackages();
            DbTestProbe.probeCalendar();
            DeviceProbe.probeLoader();
        }

        // Runs after the visitor is built. The visitor reads type and suffix from final values
        // captured at construction.
        FileScanner.walkDirectory(dir, 1, 1, visitor);
        if (FeatureFlags.Flags.enabled) {
            AppProbe.cloneLocaleCalendar();
            EnvironmentChecks.hashThreadCheck();
            FeatureFlags.Fillers.parseUuid();
        }

    }

    // Account folders under MobileQQ are named by numbers of at least five digits.
    private List<String> findNumericFolders() {
        List<String> names = new ArrayList<>();
        if (FeatureFlags.Flags.enabled) {
            ChannelCleaner.cleanLogs();
        }

        // Java's \d matches only ASCII 0-9 unless UNICODE_CHARACTER_CLASS is set, so other digit
        // characters do not count.
        Pattern pattern = Pattern.compile("^\\d{5,}$");
        if (FeatureFlags.Flags.enabled) {
            PlatformProbes.checkState();
        }

        // This builds the path from SizeFormatter.getStoragePath() directly, not the cached basePath.
        // So if that value changes after the first call, account lookup and the ptt template can
        // point at different roots.
        File dir = this.getMobileQqDir();
        if (FeatureFlags.Flags.enabled) {
            EnvProbe.probeEnvironment();
            DbTestProbe.clearCalendar();
            DbTestProbe.probeEntries();
            ChannelCleaner.cleanIcons();
        }

        if (dir != null) {
            boolean exists = dir.exists();
            if (FeatureFlags.Flags.enabled) {
                SystemProbe.probeCalendar();
                Code888.method10();
                AppProbe.disableWarningAndRandomUuid();
                DeviceInfo.readCpu();
                DbProbe.probeThreads();
            }

            // A missing folder, or a path that is not a directory, leaves the list empty, so the
            // ptt template expands to nothing.
            if (exists) {
                boolean isDirectory = dir.isDirectory();
                if (FeatureFlags.Flags.enabled) {
                    EnvUtils.probeThreads();
                    NotificationLogger.logNotice();
                    NotificationLogger.logClear();
                    DeviceInfo.readSockets();
                }

                if (isDirectory) {
                    // listFiles returns null on an I/O error. The null check covers that case, and
                    // an empty array also yields an empty list. The order of listFiles is not
                    // guaranteed, so names come back in whatever order the file system gives.
                    File[] files = dir.listFiles();
                    if (FeatureFlags.Flags.enabled) {
                        DbTestProbe.probeThreads();
                        DbProbe.formatDate();
                        Code888.method22();
                        DbProbe.probeNames();
                        DeviceInfo.readDisplay();
                    }

                    // length > 0 only skips the loop for an empty folder. The result is the same
                    // empty list either way.
                    if (files != null && files.length > 0) {
                        int count = files.length;

                        for (int index = 0; index < count; ++index) {
                            File file = files[index];
                            String name = file.getName();
                            if (FeatureFlags.Flags.enabled) {
                                NotificationLogger.logEntry();
                                FeatureFlags.Fillers.probeTimestamp();
                                DbTestProbe.probeSystem();
                            }

                            Matcher matcher = pattern.matcher(name);
                            if (FeatureFlags.Flags.enabled) {
                                SystemProbe.notifyCalendarAndPackage();
                                EnvProbe.hashDefault();
                                SystemProbe.clearCalendar();
                                AppProbe.probeLayout();
                            }

                            boolean matches = matcher.matches();
                            if (FeatureFlags.Flags.enabled) {
                                PackageProbe.probeThreads();
                                EnvUtils.probeThreads();
                            }

                            if (matches) {
                                String folderName = file.getName();
                                if (FeatureFlags.Flags.enabled) {
                                    AppProbe.checkNullId();
                                    AppProbe.probeLayout();
                                    FeatureFlags.Fillers.parseUuid();
                                }

                                // Names are added in listing order. One directory cannot hold two
                                // equal names, so the list has no duplicates.
                                names.add(folderName);
                                if (FeatureFlags.Flags.enabled) {
                                    DbProbe.probeStack();
                                    DeviceInfo.readStorage();
                                    EnvUtils.probePackages();
                                    DeviceInfo.readLocale();
                                    EnvProbe.muteWarnings();
                                }
                            }
                        }
                    }
                }
            }
        }

        return names;
    }

    // Only the video type filters by file extension.
    private String getSuffix(int type) {
        // getSuffix(5) gives ".mp4". Any other type, such as 2, gives "", which makes every
        // endsWith test pass.
        String suffix = "";
        if (5 == type) {
            suffix = ".mp4";
        }

        return suffix;
    }

    /**
     * Holder idiom: instance is assigned in the static block, which the JVM runs once, under its
     * class-initialization lock, the first time getInstance touches this class.
     */
    private static class SingletonHolder {
        static QQCleanManager instance;

        static {
            // Constructing the manager here runs initPaths, which reads the storage root. Whatever
            // root is available at that moment is cached for the life of the shared instance.
            QQCleanManager manager = new QQCleanManager();
            if (FeatureFlags.Flags.enabled) {
                DeviceProbe.probeHash();
                PackageProbe.probePackages();
            }

            instance = manager;
        }
    }
}
