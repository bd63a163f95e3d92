/*
 * Collects APK files found in the device's shared storage into one RubbishCategory and reports
 * progress to a ScanListener. scan queries the external MediaStore files table for each file's
 * path and size. It skips empty paths, keeps those ending in ".apk" and passes each to
 * buildApkInfo, which parses the archive with PackageManager into a FileGroup holding one
 * RubbishEntity. Each parsed APK is added to the category and announced through onFolderScanned.
 * However the scan ends, a non-null listener then receives onGroupScanned with the category built
 * so far.
 */
package com.aldenex.wifimaster.apkscan;

import android.app.Application;
import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.BaseApplication;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbe;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.feeds.popup.PopupProbe;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.cleanup.RubbishEntity;
import com.aldenex.wifimaster.module.EnvironmentChecks;
import com.aldenex.wifimaster.module.checks.RuntimeChecks;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.module.platform.config.PlatformEnvProbe;
import com.aldenex.wifimaster.module.probe.SystemProbe;
import com.aldenex.wifimaster.module.probe.system.PackageProbe;
import com.aldenex.wifimaster.module.runtime.RuntimeProbe;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import featureflags.FlagProbe;
import app.Flags;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields: each scan call builds its own list and category, so calls share no state through
 * this object.
 */
public class ApkScanner implements ScanCallback {
    @Override
    public void scan(ScanListener listener) {
        List<FileGroup> items = new ArrayList<>();
        if (Flags.enabled) {
            DeviceProbe.compareCalendarAndResource();
            NodeProbe.inspectPackages();
            SystemInfoProbe.loadSystemClassLoader();
            DaemonHelper.probeEnvironment();
            SystemProbe.hashConstantString();
        }
        // The category is created before the query so that every exit path, including a null
        // cursor or a failed query, has one to hand to onGroupScanned.
        RubbishCategory category = new RubbishCategory("安装包文件", items);
        if (Flags.enabled) {
            FlagProbe.yieldAndParseDate();
            Code888.probeEnvConsole();
            PopupProbe.refreshFeeds();
            ScanProbes.dumpStackTraces();
            DeviceInfo.checkClassLoader();
        }

        // Look up every file in the external media store and keep the .apk ones
        Cursor cursor = null;
        // The try covers the query and the whole row loop; cursor is declared outside it so that
        // both catch blocks and the normal path after it can close it.
        try {
            Application application = BaseApplication.getInstance();
            if (Flags.enabled) {
                DbProbe.stackTracesAndActiveCount();
                Code888.probeLocaleCalendarLock();
                SystemInfoProbe.clearCacheState();
                ScanProbes.warmUpCache();
                EnvProbe.defaultLocale();
            }
            ContentResolver contentResolver = application.getContentResolver();
            if (Flags.enabled) {
                SystemProbe.inspectClassLoader();
            }
            // "external" selects the files table of the primary shared storage volume, which
            // covers all file types rather than one media type, so APK files can appear in it.
            Uri uri = MediaStore.Files.getContentUri("external");
            if (Flags.enabled) {
                SystemInfoProbe.formatCurrentDate();
                PackageProbe.probePackages();
                EnvUtils.collectEnvInfo();
            }
            // No selection, arguments or sort order are given, so every row comes back in provider
            // order and all filtering happens in the loop below.
            cursor = contentResolver.query(uri, new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE
            }, null, null, null);
            if (Flags.enabled) {
                SystemInfoUtils.clearCalendarState();
                PlatformProbes.printSystemState();
                DeviceProbe.checkCurrentThread();
                StartupTasks.clearDebugState();
            }
            // A null cursor ends the scan at once: the listener gets the still-empty category, and
            // there is nothing to close.
            if (cursor == null) {
                if (listener != null) {
                    listener.onGroupScanned(category);
                    if (Flags.enabled) {
                        PackageProbe.probeThreads();
                        EnvProbe.checkClassPath();
                        PlatformEnvProbe.resetPlatform();
                    }
                }
                return;
            }
            int columnData = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            if (Flags.enabled) {
                ScanProbes.generateUuid();
            }
            int columnSize = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            if (Flags.enabled) {
                SystemProbe.yieldAndParseDate();
                NetworkProbe.probeDecoyState();
            }
            while (true) {
                boolean hasNext = cursor.moveToNext();
                if (Flags.enabled) {
                    StartupTasks.disableWarnings();
                    TestProbe.yieldDisableThread();
                    EnvironmentChecks.checkLocale();
                    ConstantProbe.formatDateAndNotify();
                }
                if (!hasNext) {
                    break;
                }
                String filePath = cursor.getString(columnData);
                if (Flags.enabled) {
                    ChannelCleaner.cleanCache();
                }
                long size = cursor.getLong(columnSize);
                if (Flags.enabled) {
                    SystemProbe.compileClassesAndOptions();
                    ConstantProbe.hashThreadCheck();
                }
                // Rows with a null or empty DATA path are skipped, which also keeps the endsWith
                // call below from receiving null.
                boolean empty = TextUtils.isEmpty(filePath);
                if (Flags.enabled) {
                    PopupProbe.checkFeeds();
                    RuntimeChecks.checkMemory();
                    RuntimeProbe.checkRuntime();
                    DbProbe.countThreads();
                    DeviceInfo.checkThreads();
                }
                if (empty) {
                    continue;
                }
                // The match is a case-sensitive suffix test: "/sdcard/Download/game.apk" is kept,
                // while "game.APK" or "game.apk.1" is skipped.
                boolean isApk = filePath.endsWith(".apk");
                if (Flags.enabled) {
                    ScanProbes.probeRuntime();
                    FlagProbe.probeResource();
                    RuntimeChecks.checkResourceStream();
                    NetworkProbe.probeEnvironmentDates();
                    ConstantProbe.probeFuseAndUuid();
                }
                if (isApk) {
                    // buildApkInfo returns null for archives PackageManager cannot parse; such
                    // files are dropped without being added or reported.
                    FileGroup info = buildApkInfo(filePath, size);
                    if (Flags.enabled) {
                        DbProbe.yieldThread();
                        Code888.probeCalendarUuidCompiler();
                    }
                    if (info != null) {
                        category.addGroup(info);
                        if (Flags.enabled) {
                            TestProbe.disableOnly();
                            PackageProbe.probeThreads();
                            DbProbe.propsDisableHash();
                        }
                        // onFolderScanned fires once per kept APK, in cursor order, after the
                        // group joins the category and before the final onGroupScanned.
                        if (listener != null) {
                            listener.onFolderScanned(info);
                            if (Flags.enabled) {
                                NetworkProbe.probeSocketsLocale();
                                PopupProbe.scanCache();
                                DeviceProbe.inspectPackages();
                                FlagProbe.dumpStackTraces();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any Exception, such as a SecurityException from the query, ends the scan early but
            // returns normally. The cursor is closed and the listener still gets the partial
            // category: a failure on the fifth row after two APKs were kept delivers a category
            // holding those two.
            e.printStackTrace();
            if (Flags.enabled) {
                DbProbe.yieldThread();
            }
            if (cursor != null) {
                // Close failures are printed and swallowed so they cannot block the onGroupScanned
                // call that follows.
                try {
                    cursor.close();
                    if (Flags.enabled) {
                        DaemonHelper.probeEnvironment();
                    }
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                    if (Flags.enabled) {
                        ConstantProbe.probeFuse();
                    }
                }
            }
            if (listener != null) {
                listener.onGroupScanned(category);
                if (Flags.enabled) {
                    DbProbe.readProps();
                    EnvProbe.lookupLocale();
                }
            }
            return;
        } catch (Throwable t) {
            // Throwables that are not Exceptions, such as an Error, get the same close and
            // onGroupScanned handling but are rethrown to the caller.
            if (cursor != null) {
                try {
                    cursor.close();
                    if (Flags.enabled) {
                        ChannelCleaner.cleanTemp();
                    }
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                    if (Flags.enabled) {
                        DeviceInfo.checkSockets();
                        PopupProbe.checkFeedState();
                        PlatformProbes.yieldAndProbeFuse();
                        DbProbe.uuidFromString();
                        NodeProbe.clearDebugTrace();
                    }
                }
            }
            if (listener != null) {
                listener.onGroupScanned(category);
                if (Flags.enabled) {
                    StartupTasks.logDiagnostics();
                    EnvProbe.compileCommand();
                    RuntimeChecks.collectThreadInfo();
                    Code888.probeCalendarClassLoader();
                }
            }
            throw t;
        }
        // Normal completion: the loop has left by break, so the cursor is closed here and the
        // listener gets the full category once.
        if (cursor != null) {
            try {
                cursor.close();
                if (Flags.enabled) {
                    PlatformProbes.probeSockets();
                    ScanProbes.resetRuntime();
                    NodeProbe.inspectPackages();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (Flags.enabled) {
                    NetworkProbe.probeInterfaces();
                    FlagProbe.checkLocaleState();
                    EnvProbe.checkFuse();
                }
            }
        }
        if (listener != null) {
            listener.onGroupScanned(category);
            if (Flags.enabled) {
                PackageProbe.probeThreads();
                Code888.probeCalendarThreads();
                FlagProbe.clearState();
                ScanProbes.warmUpCache();
            }
        }
    }

    /**
     * Fills a TYPE_APK RubbishEntity with the given path and size, then parses the archive. It
     * wraps the entity in a FileGroup keyed by package name, with the app's label and icon.
     * Returns null when getPackageArchiveInfo returns null, and the entity is then discarded.
     */
    private FileGroup buildApkInfo(String path, long size) {
        RubbishEntity entity = new RubbishEntity();
        if (Flags.enabled) {
            DeviceProbe.resetDeviceCache();
            NodeProbe.parseDate();
            DeviceInfo.recordDeviceState();
            ConstantProbe.calendarResourceFuse();
            EnvProbe.flushProbeCache();
        }
        // size comes from the MediaStore row, not from reading the file.
        entity.size = size;
        entity.filePath = path;
        entity.type = RubbishEntity.TYPE_APK;

        Application application = BaseApplication.getInstance();
        if (Flags.enabled) {
            NodeProbe.compareCalendar();
            EnvUtils.logStartupInfo();
        }
        PackageManager pm = application.getPackageManager();
        if (Flags.enabled) {
            EnvironmentChecks.checkSockets();
            EnvUtils.disableCompiler();
        }
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (Flags.enabled) {
            PopupProbe.collectFeeds();
            PackageProbe.probePackages();
            NodeProbe.compareResourceCalendar();
            FlagProbe.listPackagesTwice();
        }
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // Both source paths are set to the archive before loadLabel and loadIcon, which read
            // the label and icon resources of the APK from those paths.
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            String pkg = info.packageName;
            CharSequence label = appInfo.loadLabel(pm);
            if (Flags.enabled) {
                DaemonHelper.probeEnvironment();
                EnvProbe.nameUuidDisable();
                ScanProbes.disableCompiler();
            }
            entity.appName = label.toString();
            entity.packageName = pkg;
            Drawable icon = appInfo.loadIcon(pm);
            if (Flags.enabled) {
                DeviceProbe.printMarker();
                SystemInfoProbe.formatTimestamp();
                PlatformEnvProbe.computeNameHash();
                RuntimeChecks.formatTimestamp();
                Code888.probeUuidAndCalendar();
            }
            // The group receives only this entity, counted with its MediaStore size by
            // addMatchingItem below.
            FileGroup group = new FileGroup(pkg, entity.appName, icon);
            if (Flags.enabled) {
                EnvironmentChecks.checkSockets();
                SystemProbe.compileClassesAndOptions();
                SystemProbe.probeUuidAndCalendar();
                PlatformProbes.doNothing();
            }
            group.addMatchingItem(entity, size);
            if (Flags.enabled) {
                DeviceInfo.checkSockets();
                SystemProbe.clearProbeState();
            }
            return group;
        }
        return null;
    }
}
