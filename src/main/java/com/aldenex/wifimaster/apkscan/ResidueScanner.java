/*
 * Builds the uninstall-residue category. It reads the installed package names, passes that list to
 * RubbishQuery.queryResidueExcluding, groups the returned records by package, and turns each
 * package into a FileGroup whose items carry sizes read from disk. Each group goes to the listener
 * through onFolderScanned as soon as it is filled. Only groups with a positive selected size are
 * expanded and added to the category, which is reported once at the end through onGroupScanned.
 * The listener is kept in a field set early in scan, and all steps, including every file-size
 * read, run synchronously on the calling thread. Blocks guarded by FeatureFlags.VALUE call
 * argument-free static methods and pass no value into or out of the scan.
 */
package com.aldenex.wifimaster.apkscan;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.FeatureFlags;
import app.RuntimeProbe;
import clean.ChannelCleaner;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.AppUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.AppProbe;
import com.aldenex.wifimaster.R;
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

public class ResidueScanner implements ScanCallback {
    /**
     * Loaded once in the constructor and shared by every FileGroup this scanner creates, so all
     * residue groups show the same icon.
     */
    private Drawable residueIcon;
    /**
     * Overwritten at the start of each scan call, so two overlapping scans on one instance both
     * report to whichever listener was stored last.
     */
    private ScanCallback.ScanListener callback;

    /**
     * BaseApplication.getInstance() must already return the running application when this is
     * constructed, because the icon is resolved from its resources here.
     */
    public ResidueScanner() {
        BaseApplication context = BaseApplication.getInstance();
        residueIcon = ContextCompat.getDrawable(context, R.drawable.ic_clean_detail_residue);
    }

    @Override
    public void scan(ScanCallback.ScanListener callback) {
        // Starts empty and is handed to the category constructor; groups reach the category below
        // only through addGroup.
        ArrayList<FileGroup> fileGroups = new ArrayList<>();
        if (FeatureFlags.VALUE) {
            EnvProbe.prepareEnvironment();
            LoaderProbe.checkNullId();
            EnvProbe.computeNameHash();
        }
        RubbishCategory category = new RubbishCategory("卸载残留", fileGroups);
        if (FeatureFlags.VALUE) {
            EnvProbe.probeUuidAndProps();
            EnvUtils.prepareEnvironment();
            EnvironmentChecks.checkLocale();
        }
        // Stored before any group is built, because both the per-package and the final
        // notification read the listener from this field rather than from the parameter.
        this.callback = callback;
        BaseApplication context = BaseApplication.getInstance();
        if (FeatureFlags.VALUE) {
            StartupTasks.initialize();
            SystemInfoProbe.queryNetworkOptions();
            DaemonHelper.probeEnvironment();
            DaemonHelper.probeEnvironment();
            DeviceInfo.checkNullAndPackages();
        }
        // The installed package list is the only input to the residue query below, so which
        // records come back depends on what is installed at the moment of the call.
        List<String> packageNames = AppUtils.getInstalledPackageNames(context);
        if (FeatureFlags.VALUE) {
            ChannelCleaner.resetChannel();
            ScanProbes.probeSockets();
            EnvironmentChecks.checkHash();
        }
        // The records returned here are changed in place later: each filePath is rewritten through
        // PackageGrouper.prefixed and each size is overwritten with the size read from disk.
        List<RubbishEntity> entities = RubbishQuery.queryResidueExcluding(packageNames);
        if (FeatureFlags.VALUE) {
            ChannelCleaner.clearCache();
            ConstantProbe.generateRandomUuid();
            EnvProbe.probeStreams();
        }
        // 按包名分组
        Map<String, List<RubbishEntity>> entitiesByPackage = PackageGrouper.groupByPackage(entities);
        if (FeatureFlags.VALUE) {
            EventLogger.checkObjectNull();
            PopupProbe.collectStats();
            RuntimeProbe.hashUuidAndLoader();
            SystemInfoUtils.lookupPackage();
        }
        // 分组添加到列表中
        Set<String> keys = entitiesByPackage.keySet();
        if (FeatureFlags.VALUE) {
            SystemInfoProbe.scanDirectory();
            SystemInfoProbe.readThreadState();
            SystemInfoUtils.generateRandomId();
            EnvironmentChecks.checkSockets();
        }
        Iterator<String> keyIterator = keys.iterator();
        if (FeatureFlags.VALUE) {
            AppProbe.countActiveThreads();
        }
        // Works like a plain hasNext/next loop over the package keys; the flag block between the
        // check and the break also runs once on the final, failing check.
        while (true) {
            boolean hasNext = keyIterator.hasNext();
            if (FeatureFlags.VALUE) {
                AppProbe.checkCalendarAndUuid();
                ChannelCleaner.clearChannel();
                EnvProbe.clearProperty();
            }
            if (!hasNext) {
                break;
            }
            String key = keyIterator.next();
            if (FeatureFlags.VALUE) {
                SystemInfoUtils.readSystemResources();
                ChannelCleaner.releaseChannel();
            }
            // Every key comes from this map's own keySet, so the lookup finds an entry; an empty
            // list would produce a group with no items that is still reported to the listener.
            List<RubbishEntity> groupEntities = entitiesByPackage.get(key);
            if (FeatureFlags.VALUE) {
                ConstantProbe.hashThreadCheck();
            }

            BaseApplication packageContext = BaseApplication.getInstance();
            if (FeatureFlags.VALUE) {
                DaemonHelper.probeEnvironment();
                ChannelCleaner.purgeChannel();
                DecoyCalls.probeCompilerCalendarThread();
                PlatformProbes.probeEnvironmentHash();
            }
            // The display name is looked up by package name through AppUtils, so what appears for
            // a package that is no longer installed depends on that helper.
            String appName = AppUtils.getAppName(packageContext, key);
            if (FeatureFlags.VALUE) {
                ChannelCleaner.closeChannel();
            }
            // One group per package, keyed by the package name and showing the shared residue
            // icon.
            FileGroup group = new FileGroup(key, appName, residueIcon);
            if (FeatureFlags.VALUE) {
                PackageProbe.probePackages();
                PackageProbe.probeThreads();
            }
            Iterator<RubbishEntity> entityIterator = groupEntities.iterator();
            if (FeatureFlags.VALUE) {
                ConstantProbe.checkNonNullAndEnv();
            }
            while (true) {
                boolean hasNextEntity = entityIterator.hasNext();
                if (FeatureFlags.VALUE) {
                    SystemInfoProbe.queryNetworkOptions();
                    DeviceProbe.clearToString();
                    ChannelCleaner.dropChannel();
                    EventLogger.checkObjectNull();
                }
                if (!hasNextEntity) {
                    break;
                }
                RubbishEntity entity = entityIterator.next();
                if (FeatureFlags.VALUE) {
                    PackageProbe.probePackages();
                    SystemInfoProbe.checkBeforeTime();
                    StartupTasks.parseSessionId();
                    SystemInfoUtils.readSystemResources();
                    TestProbe.hashClearCompile();
                }
                // 处理文件路径
                entity.filePath = PackageGrouper.prefixed(entity.filePath);
                if (FeatureFlags.VALUE) {
                    DeviceInfo.getDateStamp();
                    EnvProbe.checkNonNull();
                    DecoyCalls.probeDateParseAndFuse();
                }
                // 计算文件大小
                File file = new File(entity.filePath);
                if (FeatureFlags.VALUE) {
                    RuntimeProbe.probeResource();
                    DaemonHelper.probeEnvironment();
                }
                // Reads the size of the prefixed path from disk for each record, so scan time
                // grows with the number of residue files.
                long size = SizeFormatter.getFileSize(file);
                if (FeatureFlags.VALUE) {
                    ChannelCleaner.clearChannel();
                    PlatformProbes.parseFixedUuid();
                }
                // The same size is stored on the record and passed to addMatchingItem, keeping the
                // record and the group's running figures in step.
                entity.size = size;
                group.addMatchingItem(entity, size);
                if (FeatureFlags.VALUE) {
                    ChannelCleaner.trimCache();
                    RuntimeProbe.formatDateListPackages();
                    SystemProbe.formatDateAndGetThread();
                    SystemProbe.doNothing();
                    EnvUtils.collectEnvInfo();
                }
                // Runs for every record, so the group ends up with the appName of the last record
                // iterated; with a single record per package that is simply its own name.
                group.setPath(entity.appName);
                if (FeatureFlags.VALUE) {
                    SystemInfoUtils.lookupPackage();
                    ConstantProbe.checkEnvironment();
                    NodeProbe.probeState();
                }
            }
            // 回调方法
            ScanCallback.ScanListener listener = this.callback;
            // Every group is reported here, including ones with nothing selected, before the size
            // check below decides whether it joins the category.
            if (listener != null) {
                listener.onFolderScanned(group);
                if (FeatureFlags.VALUE) {
                    SystemInfoProbe.generateRandomId();
                    SystemInfoProbe.probeLocaleAndDate();
                    DeviceProbe.probeIdentity();
                    PlatformProbes.yieldAndProbeFuse();
                }
            }
            // 二次过滤
            long size = group.getSelectedSize();
            if (FeatureFlags.VALUE) {
                PackageProbe.probeThreads();
                AppProbe.checkCurrentThread();
            }
            // For example, a group whose getSelectedSize returns 0 has already been shown to the
            // listener but stays collapsed and is left out of the category.
            if (size > 0L) {
                // 自动展开添加
                group.setExpanded(true);
                if (FeatureFlags.VALUE) {
                    SystemInfoUtils.collectPackageInfo();
                }
                category.addGroup(group);
                if (FeatureFlags.VALUE) {
                    SystemInfoUtils.readSystemEnvironment();
                    SystemInfoProbe.readThreadState();
                    ScanProbes.probeEnvironment();
                }
            }
        }
        ScanCallback.ScanListener listener = this.callback;
        // Reported once after all packages, including when no group passed the size check; a null
        // listener means the category is built and then dropped.
        if (listener != null) {
            listener.onGroupScanned(category);
            if (FeatureFlags.VALUE) {
                LoaderProbe.refreshIdentity();
                PackageProbe.probePackages();
            }
        }
    }
}
