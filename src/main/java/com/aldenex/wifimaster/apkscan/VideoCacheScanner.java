/*
 * Builds the video-cache category. It asks RubbishQuery.queryVideos for video records, groups them
 * by package through PackageGrouper, and turns each package into an icon-less FileGroup named
 * after the first record's appName. Each record gets a prefixed path and a size read from disk
 * before it is added to its group. Every group is passed to onFolderScanned as soon as it is
 * filled; only groups with a positive selected size are expanded and added to the category, which
 * is passed to onGroupScanned once at the end. All of it runs synchronously on the calling thread,
 * and the FeatureFlags.VALUE blocks pass no value into or out of the scan.
 */
package com.aldenex.wifimaster.apkscan;

import app.FeatureFlags;
import app.RuntimeProbe;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.AppProbe;
import com.aldenex.wifimaster.common.EnvironmentChecks;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.common.ad.loader.LoaderProbe;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.common.system.SystemProbe;
import com.aldenex.wifimaster.common.system.probe.PackageProbe;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.db.RubbishQuery;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.feeds.popup.PopupProbe;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.cleanup.RubbishEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoCacheScanner implements ScanCallback {

    /**
     * callback may be null: groups are then still built, sized and filtered, but nothing is
     * reported. Unlike ResidueScanner, the listener is used straight from the parameter and never
     * stored.
     */
    @Override
    public void scan(ScanCallback.ScanListener callback) {
        // Starts empty and is handed to the category constructor; groups reach the category below
        // only through addGroup.
        ArrayList<FileGroup> fileGroups = new ArrayList<>();
        if (FeatureFlags.VALUE) {
            EventLogger.readSystemProperties();
            DeviceProbe.calendarBefore();
            DeviceInfo.loadSystemResources();
            ScanProbes.disableWarnings();
            DecoyCalls.probeLocaleAndWarnings();
        }
        RubbishCategory category = new RubbishCategory("视频缓存", fileGroups);

        if (FeatureFlags.VALUE) {
            ScanProbes.noop();
            EnvUtils.disableCompiler();
        }
        // Takes no input, unlike the residue query, so the result does not depend on which apps
        // are installed; the records are grouped by package right after.
        List<RubbishEntity> entities = RubbishQuery.queryVideos();
        if (FeatureFlags.VALUE) {
            DbProbe.propsDisableHash();
            PopupProbe.clearAndDisable();
            RuntimeProbe.parseUuidAndFormat();
            PopupProbe.warmUp();
        }
        // 按包名分组
        Map<String, List<RubbishEntity>> map = PackageGrouper.groupByPackage(entities);
        if (FeatureFlags.VALUE) {
            NodeProbe.hashObject();
            AppProbe.checkCalendarAndUuid();
            DeviceProbe.resourceUuid();
        }
        // 分组添加到列表中
        Set<String> keys = map.keySet();
        if (FeatureFlags.VALUE) {
            DecoyCalls.disableCompiler();
            PopupProbe.printPackages();
            ScanProbes.probeSockets();
            EventLogger.formatTimestamp();
        }
        Iterator<String> keyIterator = keys.iterator();
        if (FeatureFlags.VALUE) {
            AppProbe.countActiveThreads();
            EnvironmentChecks.checkHash();
            EnvUtils.logStartupInfo();
            SystemInfoUtils.readCalendarAndLocale();
            DeviceInfo.checkThreadLock();
        }
        // Works like a plain hasNext/next loop over the package keys; the flag block before the
        // break also runs once on the final, failing check.
        while (true) {
            boolean hasNext = keyIterator.hasNext();
            if (FeatureFlags.VALUE) {
                PlatformProbes.checkNonNull();
                DecoyCalls.probeLocaleAndWarnings();
            }
            if (!hasNext) {
                break;
            }
            String key = keyIterator.next();
            if (FeatureFlags.VALUE) {
                ScanProbes.disableWarnings();
                DecoyCalls.probeDateParseAndFuse();
                ScanProbes.checkConsole();
                AppProbe.resetProbe();
                ScanProbes.probeRuntime();
            }
            List<RubbishEntity> groupEntities = map.get(key);
            // The name is taken from the first record of the list, so groupByPackage must never
            // map a key to an empty list, or get(0) throws IndexOutOfBoundsException; the appName
            // of later records in the same group is never read.
            if (FeatureFlags.VALUE) {
                NodeProbe.consoleHash();
                DeviceInfo.disableWarning();
                TestProbe.disableOnly();
                PopupProbe.printPackages();
                RuntimeProbe.checkCalendarAndSockets();
            }
            String appName = groupEntities.get(0).appName;
            if (FeatureFlags.VALUE) {
                StartupTasks.checkCalendar();
            }
            FileGroup group = new FileGroup(key, appName);
            // Unlike residue groups, these are built without an icon and never get setPath, so the
            // group keeps whatever the two-argument FileGroup constructor sets.
            if (FeatureFlags.VALUE) {
                ConstantProbe.generateRandomUuid();
                DbProbe.yieldAndCalendarCheck();
                DeviceInfo.checkNullAndPackages();
            }
            Iterator<RubbishEntity> entityIterator = groupEntities.iterator();
            if (FeatureFlags.VALUE) {
                NodeProbe.printConsole();
                LoaderProbe.collectThreadInfo();
                PackageProbe.probePackages();
                SystemProbe.hashNull();
                StartupTasks.readLocale();
            }
            while (true) {
                boolean hasNextEntity = entityIterator.hasNext();
                if (FeatureFlags.VALUE) {
                    ChannelCleaner.flushChannel();
                    RuntimeProbe.checkThreads();
                }
                if (!hasNextEntity) {
                    break;
                }
                RubbishEntity entity = entityIterator.next();
                // Each record is changed in place: its filePath is replaced by the prefixed form,
                // and that new path is what the group and later readers of the record see.
                if (FeatureFlags.VALUE) {
                    DbProbe.disableOnly();
                    EventLogger.checkObjectNull();
                }
                // 处理文件路径
                entity.filePath = PackageGrouper.prefixed(entity.filePath);
                if (FeatureFlags.VALUE) {
                    ConstantProbe.formatCurrentDate();
                    DecoyCalls.probeSystemHash();
                }
                // 计算文件大小
                File file = new File(entity.filePath);
                // Reads the size of the prefixed path from disk for each record, so scan time
                // grows with the number of video files.
                if (FeatureFlags.VALUE) {
                    PlatformProbes.disableCompilerAndIdentity();
                    TestProbe.packagesAndYield();
                    Code888.probeEnvConsole();
                    EnvProbe.probeStreams();
                    DecoyCalls.probeUuidThreads();
                }
                long size = SizeFormatter.getFileSize(file);
                // The same size is stored on the record and passed to addMatchingItem, keeping the
                // record and the group's running figures in step.
                if (FeatureFlags.VALUE) {
                    EnvProbe.probeNullAndUuid();
                    TestProbe.resetState();
                    DeviceInfo.disableWarning();
                    SystemProbe.listPackages();
                }
                entity.size = size;
                group.addMatchingItem(entity, size);
                if (FeatureFlags.VALUE) {
                    EventLogger.readLocale();
                }
            }
            // 回调方法
            if (callback != null) {
                // Every group is reported here, including ones with nothing selected, before the
                // size check below decides whether it joins the category.
                callback.onFolderScanned(group);
                if (FeatureFlags.VALUE) {
                    DeviceInfo.recordStartup();
                    SystemInfoProbe.formatTimestamp();
                    ChannelCleaner.clearChannel();
                    DbProbe.hashOnly();
                    SystemProbe.logState();
                }
            }
            // 二次过滤
            long size = group.getSelectedSize();
            // For example, a group whose getSelectedSize returns 0 has already reached the
            // listener but stays collapsed and is left out of the category.
            if (FeatureFlags.VALUE) {
                Code888.probeCompilerCalendar();
                EventLogger.collectThreadInfo();
                LoaderProbe.collectThreadInfo();
            }
            if (size > 0L) {
                // 自动展开添加
                group.setExpanded(true);

                if (FeatureFlags.VALUE) {
                    EventLogger.readLocale();
                    TestProbe.parseAndToString();
                    AppProbe.printMarker();
                    DbProbe.disableSupportedActiveCompile();
                    EventLogger.collectThreadInfo();
                }
                // Only groups that passed the size check are added, so the category's groups are a
                // subset of those reported through onFolderScanned.
                category.addGroup(group);
                if (FeatureFlags.VALUE) {
                    LoaderProbe.collectThreadInfo();
                }
            }
        }
        // Reported once after all packages, including when no group passed the size check.
        if (callback != null) {
            callback.onGroupScanned(category);
            if (FeatureFlags.VALUE) {
                NodeProbe.printConsole();
                PlatformProbes.yieldAndProbeFuse();
                DaemonHelper.probeEnvironment();
                SystemProbe.runCommand();
                ConstantProbe.runCompilerCommand();
            }
        }
    }
}
