/*
 * Builds the ad-junk category for the installed apps. It reads the installed package names,
 * fetches the matching junk records from the database and groups them by package. For each package
 * it then resolves each record's full path and size on disk into a FileGroup. Each group goes to
 * the listener as soon as it is built, but only groups with a positive selected size are expanded
 * and added to the category, which the listener receives once after all packages. Everything runs
 * on the calling thread, which ScanCallback marks as a worker thread, and scan returns only after
 * both kinds of callback have fired.
 */
package com.aldenex.wifimaster.apkscan;

import app.FeatureFlags;
import app.FlagProbe;
import clean.ChannelCleaner;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.AppUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.cleanup.RubbishEntity;
import com.aldenex.wifimaster.db.RubbishQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Junk file scanning task */
public class JunkScanTask implements ScanCallback {

    /**
     * Holds the listener passed to the most recent scan call; the null checks and callbacks inside
     * scan read the parameter of the same name, which shadows this field.
     */
    private ScanListener listener;

    /**
     * Callback order is fixed: one onFolderScanned per package that has records, then a single
     * onGroupScanned. With no installed packages or no matching records, the loop body never runs
     * and the listener still gets onGroupScanned with a category that has no groups added.
     */
    @Override
    public void scan(ScanListener listener) {
        // Starts empty and is handed to the category at construction; groups reach the category
        // later through addGroup.
        ArrayList<FileGroup> junkFileList = new ArrayList<>();
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.core.font.StartupTasks.checkCalendar(); com.hopenebula.status.PlatformProbes.probeCalendarFields(); }
        // Category holding the ad junk groups of all packages.
        RubbishCategory category = new RubbishCategory("广告垃圾", junkFileList);
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads(); com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probePackagesResources(); com.aldenex.wifimaster.common.EnvironmentChecks.checkHash(); com.aldenex.wifimaster.common.system.SystemCommands.runCommand(); }

        this.listener = listener;


        // 1.Query all advertising garbage in the database.
        BaseApplication application = BaseApplication.getInstance();
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.channel.EnvProbe.probeUuidAndProps(); }
        // Get the list of installed app package names,
        List<String> packageNameList = AppUtils.getInstalledPackageNames(application);
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.core.font.StartupTasks.clearDebugState(); ChannelCleaner.cleanChannel(); com.aldenex.wifimaster.core.model.EventLogger.formatTimestamp(); }
        // Query advertising garbage data associated with installed applications from the database.
        List<RubbishEntity> rubbishList = RubbishQuery.queryAdsMatching(packageNameList);
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.channel.EnvProbe.probePackagesHash(); com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp(); }
        // Group the queried garbage by package name.
        Map<String, List<RubbishEntity>> entitiesByPackage = PackageGrouper.groupByPackage(rubbishList);
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads(); com.aldenex.wifimaster.common.system.SystemCommands.disableWarningAndClearCalendar(); com.aldenex.wifimaster.core.model.EventLogger.checkObjectNull(); }

        // 2.Traverse the garbage classification map and build a FileGroup list
        Set<String> packageNames = entitiesByPackage.keySet();
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler(); FlagProbe.compareIdentityAndDates(); }
        // Packages are visited in the key-set order of the map returned by PackageGrouper, so the
        // order of onFolderScanned calls follows that map's ordering.
        Iterator<String> iterator = packageNames.iterator();
        if (FeatureFlags.enabled) { com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings(); com.hopenebula.status.PlatformProbes.loadSystemClassLoader(); com.aldenex.wifimaster.core.model.EventLogger.collectThreadInfo(); com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages(); }
        // Explicit hasNext/break form of a plain iteration over the package names; the loop ends
        // as soon as the key set is exhausted.
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (FeatureFlags.enabled) { com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream(); com.aldenex.wifimaster.common.device.DeviceProbe.disableAndFuse(); com.hopenebula.status.PlatformProbes.probeResourceAndCalendar(); com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages(); }
            if (!hasNext) {
                break;
            }
            // Get the package name
            String packageName = iterator.next();
            if (FeatureFlags.enabled) { ChannelCleaner.cleanState(); }
            // Obtain all junk files related to the package
            List<RubbishEntity> fileList = entitiesByPackage.get(packageName);
            if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.ad.video.VideoProbe.refreshIdentity(); NotificationTracker.trackState(); }

            // The application context is fetched again for each package and used only to look up
            // the display name of the current package.
            BaseApplication baseApplication = BaseApplication.getInstance();
            if (FeatureFlags.enabled) { ChannelCleaner.cleanTemp(); com.aldenex.wifimaster.common.ad.video.VideoProbe.refreshIdentity(); com.aldenex.wifimaster.common.EnvironmentChecks.checkHash(); com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidPackages(); }
            String appName = AppUtils.getAppName(baseApplication, packageName);
            if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale(); }
            // Each package gets a fresh group keyed by its package name and labelled with the app
            // name just looked up. Groups are therefore never shared between packages.
            FileGroup junkGroup = new FileGroup(packageName, appName);
            if (FeatureFlags.enabled) { com.aldenex.wifimaster.db.test.TestProbe.holdsLockAndProps(); com.hopenebula.status.PlatformProbes.probeCurrentThread(); com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads(); com.aldenex.wifimaster.common.channel.EnvProbe.probePackagesHash(); com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); }

            // The list comes from get with a key taken from the same map's key set, so it is the
            // record list that PackageGrouper built for this package.
            Iterator<RubbishEntity> entityIterator = fileList.iterator();
            if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.device.DeviceProbe.checkIdentity(); com.aldenex.wifimaster.common.ad.video.VideoProbe.refreshIdentity(); com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages(); com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo(); }
            // Inner loop over one package's records, with the same hasNext/break shape as the
            // outer loop.
            while (true) {
                boolean hasNextEntity = entityIterator.hasNext();
                if (FeatureFlags.enabled) { com.aldenex.wifimaster.db.DatabaseProbe.hashOnly(); com.aldenex.wifimaster.db.DatabaseProbe.hashOnly(); com.aldenex.wifimaster.core.model.EventLogger.formatTimestamp(); }
                if (!hasNextEntity) {
                    break;
                }
                // Each record is changed in place: filePath is overwritten with the prefixed full
                // path and size is filled from disk. Code that still holds these entity objects
                // after the scan sees the resolved values, not the stored relative path.
                RubbishEntity rubbishEntity = entityIterator.next();
                if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.system.SystemCommands.checkState(); com.hopenebula.status.PlatformProbes.probeHash(); com.aldenex.wifimaster.function.free.FreeProbe.checkQuota(); com.aldenex.wifimaster.common.channel.EnvProbe.probeSettings(); }
                // Set the complete file path
                String finalFilePath = PackageGrouper.prefixed(rubbishEntity.filePath);
                if (FeatureFlags.enabled) { com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeHashAndCalendarClone(); com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads(); }
                // Write the given path into RubbishEntity.
                rubbishEntity.filePath = finalFilePath;
                // 获取 File 对象
                File file = new File(finalFilePath);
                if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale(); com.aldenex.wifimaster.AppProbe.disableCompilerAndYield(); com.aldenex.wifimaster.db.DatabaseProbe.propsAndResource(); com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); }
                // Obtain the file size.
                long size = SizeFormatter.getFileSize(file);
                if (FeatureFlags.enabled) { com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler(); ChannelCleaner.cleanLogs(); NotificationTracker.resetState(); }
                // The size is stored on the entity before the entity is added to the group, so the
                // entity's own size and the size passed to addMatchingItem are the same number.
                rubbishEntity.size = size;
                // Add the entry and its size to the group.
                junkGroup.addMatchingItem(rubbishEntity, size);
                if (FeatureFlags.enabled) { com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo(); com.aldenex.wifimaster.core.font.StartupTasks.readLocale(); com.aldenex.wifimaster.function.node.NodeProbe.hashLocaleOptions(); FlagProbe.readResourceAndUuid(); com.aldenex.wifimaster.common.device.DeviceProbe.nameUuidDisable(); }
            }

            // The listener is told about every package group, including ones whose files total
            // nothing. This call comes before the size check, so it is not limited to groups that
            // end up in the category.
            if (listener != null) {
                // Every scanned package group is returned to the outside.
                listener.onFolderScanned(junkGroup);
                if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.device.DeviceProbe.notifyCalendar(); }
            }

            // Read only after all records have been added, so it reflects everything FileGroup
            // marked as selected for this package. Example: a package whose selected items add up
            // to 0 bytes is still sent through onFolderScanned but is left out of the category.
            long selectedSize = junkGroup.getSelectedSize();
            if (FeatureFlags.enabled) { com.aldenex.wifimaster.db.test.TestProbe.probeProps(); com.aldenex.wifimaster.common.device.DeviceProbe.printCalendar(); com.aldenex.wifimaster.common.device.DeviceProbe.probeFuse(); com.aldenex.wifimaster.common.runtime.RuntimeProbe.probeRuntime(); }
            // Only groups with a non-empty size are preselected and added to the category.
            if (selectedSize > 0L) {
                // The group is marked expanded before it is added, so it is already expanded when
                // the category holds it and when the category is later sent through
                // onGroupScanned.
                junkGroup.setExpanded(true);
                if (FeatureFlags.enabled) { com.aldenex.wifimaster.db.DatabaseProbe.readResourceAndCompile(); com.aldenex.wifimaster.db.DatabaseProbe.consoleHash(); com.aldenex.wifimaster.function.node.NodeProbe.probeConsole(); com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeLocale(); }
                category.addGroup(junkGroup);
                if (FeatureFlags.enabled) { com.aldenex.wifimaster.common.channel.EnvProbe.probeNullAndUuid(); com.aldenex.wifimaster.common.runtime.RuntimeProbe.probeMemory(); com.aldenex.wifimaster.common.device.DeviceProbe.printCalendar(); com.aldenex.wifimaster.AppProbe.stringifyObjects(); com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo(); }
            }
        }
        // Runs once, after every package has been processed, whether or not any group was added to
        // the category.
        if (listener != null) {
            // Return the category that has been scanned.
            listener.onGroupScanned(category);
            if (FeatureFlags.enabled) { com.aldenex.wifimaster.function.node.feeds.popup.PopupProbe.check(); com.aldenex.wifimaster.function.node.NodeProbe.cloneCalendar(); com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); com.aldenex.wifimaster.common.EnvironmentChecks.syncCalendar(); com.aldenex.wifimaster.AppProbe.notifyCalendar(); }
        }
    }

}
