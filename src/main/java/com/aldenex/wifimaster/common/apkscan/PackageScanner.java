/*
 * Builds one app-cache rubbish category for all installed packages from two sources, then reports
 * it to a listener. First, the database rubbish entries that match the installed package names are
 * grouped by package. Each entry's path is prefixed, its file is measured, and the group is
 * reported. Then every installed package that had no entries, is not a system app and is not this
 * app gets its package cache path measured as one item. The listener field set at the start of
 * scan is read before each callback. The package-name list is shared by both passes: the first
 * pass removes the packages it handles, so the second pass sees only the rest.
 */
package com.aldenex.wifimaster.common.apkscan;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.AppUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.common.EnvironmentChecks;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.apkscan.PackageGrouper;
import com.aldenex.wifimaster.apkscan.ScanCallback;
import com.aldenex.wifimaster.db.RubbishQuery;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.cleanup.RubbishEntity;
import app.Flags;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Scans synchronously on the calling thread. It reports each package group through onFolderScanned
 * and then the finished category through onGroupScanned, so a caller that must not block should
 * run scan on a background thread.
 */
public class PackageScanner implements ScanCallback {
    /**
     * Taken once from the application singleton in the constructor. It is used only in the second
     * pass, to read each remaining package's flags.
     */
    private PackageManager packageManager;
    /**
     * Written by scan and read again before every callback. A null listener means the scan still
     * runs but no callback fires.
     */
    private ScanCallback.ScanListener listener;

    /**
     * Requires BaseApplication.getInstance() to return a live instance when the scanner is built,
     * because getPackageManager is called on it right away.
     */
    public PackageScanner() {
        this.packageManager = BaseApplication.getInstance().getPackageManager();
    }

    @Override
    public void scan(ScanListener listener) {
		// Backing list handed to the category. Groups added later through rubbishCategory.addGroup
		// end up in the category's contents.
		List<FileGroup> fileGroups = new ArrayList<>();
        if (Flags.enabled) {
            PlatformProbes.warmUpPlatform();
            Code888.compileClassesProbe();
            NotificationTracker.clearNotifications();
        }
		// Created before either pass so that groups from both passes collect in this single
		// category, first-pass groups before second-pass ones.
		RubbishCategory rubbishCategory = new RubbishCategory("应用缓存", fileGroups);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.system.SystemProbe.readLocaleResource();
        }
		// Replaces any listener from an earlier scan call, so a shared scanner reports only to the
		// listener of the most recent call.
		this.listener = listener;
		BaseApplication application = BaseApplication.getInstance();
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.checkFeedsPopup();
            EnvProbe.probeClassLoader();
            SystemInfoProbe.loadSystemClassLoader();
        }
        // This list is changed during the scan: the first loop removes each package it handles. It
        // must therefore be a mutable list, and the second loop iterates only what is left.
        List<String> packageNames = AppUtils.getInstalledPackageNames(application);
        if (Flags.enabled) {
            com.aldenex.wifimaster.db.DeviceProbe.hashAppId();
            ChannelCleaner.clearChannelCache();
        }
		// Matches stored rubbish entries against the installed names, so entries for uninstalled
		// packages are not part of the input.
		List<RubbishEntity> rubbishs = RubbishQuery.queryAllMatching(packageNames);
        if (Flags.enabled) {
            EventLogger.readSystemProperties();
            ChannelCleaner.clearDiskCache();
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            StartupTasks.logDiagnostics();
        }
		// Keys of this map drive the first pass; each key's value is the list of entries measured
		// into that package's group.
		Map<String, List<RubbishEntity>> packageRubbishsMap = PackageGrouper.groupByPackage(rubbishs);
        if (Flags.enabled) {
            StartupTasks.noop();
            ChannelCleaner.clearTempFiles();
        }
        Set<String> set = packageRubbishsMap.keySet();
        if (Flags.enabled) {
            StartupTasks.logDiagnostics();
            EnvProbe.checkIsNull();
            featureflags.SystemProbe.probeEnvAndCalendar();
            com.aldenex.wifimaster.common.probe.DeviceProbe.disableAndFuse();
            com.aldenex.wifimaster.db.DeviceProbe.yieldAndCalendarCheck();
        }
		Iterator<String> iterator = set.iterator();
        if (Flags.enabled) {
            com.aldenex.wifimaster.constant.EnvironmentChecks.resetEnvironment();
        }
		// Packages with known rubbish entries: measure each entry and group them per app
		while (true) {
            // The loop condition is read into a local before the Flags block and tested after it.
            // The inner loop and the second loop are built the same way.
            boolean hasNext = iterator.hasNext();
            if (Flags.enabled) {
                EnvironmentChecks.checkSockets();
                NotificationTracker.notifyProgress();
                PlatformProbes.querySocketOptions();
                NotificationTracker.flushNotifications();
                EnvUtils.logTimestamp();
            }
            if (!hasNext) {
                break;
            }
			String packageName = iterator.next();
            if (Flags.enabled) {
                Code888.compileClassesProbe();
                DaemonHelper.probeEnvironment();
                NotificationTracker.pollNotifications();
            }
			// The key comes from this map's own keySet, so the lookup returns the list stored for
			// it. That list is iterated as-is at the next step.
			List<RubbishEntity> itemRubbishs = packageRubbishsMap.get(packageName);
            if (Flags.enabled) {
                StartupTasks.initStartup();
                EventLogger.checkResourceStream();
                com.aldenex.wifimaster.db.test.SystemProbe.nonNullAndToString();
                ChannelCleaner.clearAppCache();
            }
			BaseApplication context = BaseApplication.getInstance();
            if (Flags.enabled) {
                NotificationTracker.dismissNotification();
                NotificationTracker.postNotification();
                com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeFeedsState();
                com.aldenex.wifimaster.function.node.SystemProbe.listPackages();
            }
			// Looks up the display name with the application context. It is paired with the
			// package name as the group's label.
			String appName = AppUtils.getAppName(context, packageName);
            if (Flags.enabled) {
                NotificationTracker.postNotification();
            }
			// A fresh group per package. Each one only receives that package's own entries before
			// it is reported.
			FileGroup fileGroup = new FileGroup(packageName, appName);
            if (Flags.enabled) {
                DecoyCalls.probeConsoleAndSockets();
                DaemonHelper.probeEnvironment();
                DaemonHelper.probeEnvironment();
                com.aldenex.wifimaster.DeviceProbe.lookupPackage();
            }
			Iterator<RubbishEntity> rubbishIterator = itemRubbishs.iterator();
            if (Flags.enabled) {
                com.aldenex.wifimaster.DeviceProbe.scanPackages();
                SystemInfoUtils.readSystemEnvironment();
                NotificationTracker.pollNotifications();
            }
			while (true) {
                boolean hasNextItem = rubbishIterator.hasNext();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.db.test.SystemProbe.readStreamResource();
                    com.aldenex.wifimaster.DeviceProbe.notifyCalendar();
                    com.aldenex.wifimaster.db.DeviceProbe.fuseAndUuid();
                    SystemInfoUtils.generateRandomId();
                    EnvUtils.logStartupInfo();
                }
                if (!hasNextItem) {
                    break;
                }
				RubbishEntity itemRubbish = rubbishIterator.next();
                if (Flags.enabled) {
                    DecoyCalls.probeCalendarClone();
                    com.aldenex.wifimaster.db.DeviceProbe.notifyCalendarAndToString();
                    featureflags.SystemProbe.checkSocketsAndLock();
                    SystemInfoProbe.checkLockState();
                }
				// Rewrites the stored path in place on the entity. The file, the listener and any
				// later consumer of the entity then all see the prefixed path rather than the raw
				// one from the query.
				String filePath = PackageGrouper.prefixed(itemRubbish.filePath);
                if (Flags.enabled) {
                    NotificationTracker.resetNotifications();
                    EnvProbe.checkProperties();
                    NotificationTracker.showNotification();
                    SystemInfoProbe.checkLockState();
                    com.aldenex.wifimaster.db.test.SystemProbe.readStreamState();
                }
				itemRubbish.filePath = filePath;
				// Built after the assignment above, so it uses the prefixed path.
				File file = new File(itemRubbish.filePath);
                if (Flags.enabled) {
                    EnvironmentChecks.checkHash();
                    com.aldenex.wifimaster.db.test.SystemProbe.cloneIdentityBefore();
                }
				// The measured size is written to the entity and also passed to the group. The
				// entity records its own size, and the group accumulates a total from every entry
				// added.
				long size = SizeFormatter.getFileSize(file);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.constant.EnvironmentChecks.probeResourceStreamAndNotify();
                    com.aldenex.wifimaster.db.DeviceProbe.supportedOptionsAndDisable();
                    com.aldenex.wifimaster.function.node.SystemProbe.runTimestampCheck();
                    com.aldenex.wifimaster.function.node.SystemProbe.disableWarningAndProbe();
                }
				itemRubbish.size = size;
				// Each entry is added whatever its size, including zero. In the second pass, by
				// contrast, an item is added only when its size is positive.
				fileGroup.addMatchingItem(itemRubbish, size);
                if (Flags.enabled) {
                    EnvProbe.checkProperties();
                    Code888.probeHashCalendar();
                    EnvProbe.probeThreadUuid();
                    DaemonHelper.probeEnvironment();
                    com.aldenex.wifimaster.function.node.SystemProbe.yieldAndCompareCalendar();
                }
			}
            // In this pass the group is reported before the selected-size test. The listener
            // therefore sees every package that had entries, including groups later left out of
            // the category, and sees them before setExpanded is called.
            ScanCallback.ScanListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onFolderScanned(fileGroup);
                if (Flags.enabled) {
                    ChannelCleaner.clearLogs();
                }
            }
			// Whatever FileGroup counts as selected decides inclusion. For example, if a package's
			// entries total 4096 bytes and all are selected, the result is 4096, so the group is
			// expanded and added. If it returns 0, the group was already reported above but never
			// reaches the category.
			long selectedSize = fileGroup.getSelectedSize();
            if (Flags.enabled) {
                StartupTasks.checkClassLoaders();
            }
			if (selectedSize > 0) {
				fileGroup.setExpanded(true);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.probe.DeviceProbe.hashYield();
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.logFeedsInfo();
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.dismissFeedsPopup();
                    featureflags.SystemProbe.yieldAndParseDate();
                    StartupTasks.initStartup();
                }
				rubbishCategory.addGroup(fileGroup);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.ad.loader.DeviceProbe.checkCalendar();
                    com.aldenex.wifimaster.common.system.SystemProbe.clearAndCompareCalendar();
                    com.aldenex.wifimaster.db.test.SystemProbe.clearStaleState();
                    SystemInfoProbe.listPackagesAndHash();
                }
			}
			// Drops the handled package so the second loop does not measure its cache again.
			// remove(Object) deletes only the first equal element, so a name listed twice would
			// still reach the second loop once.
			packageNames.remove(packageName);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.probe.DeviceProbe.clearCalendar();
                com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            }
		}
		// Iterates the names left after the first pass: installed packages with no matching
		// rubbish entries.
		Iterator<String> remainingIterator = packageNames.iterator();
        if (Flags.enabled) {
            DaemonHelper.probeEnvironment();
            EventLogger.formatTimestamp();
        }
		// Remaining non-system apps (except this one): measure their package cache directory
		while (true) {
            boolean hasNext = remainingIterator.hasNext();
            if (Flags.enabled) {
                DaemonHelper.probeEnvironment();
                EventLogger.readLocale();
                com.aldenex.wifimaster.function.node.SystemProbe.parseDate();
                com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.updateFeedsState();
                com.aldenex.wifimaster.common.system.SystemProbe.doNothing();
            }
            if (!hasNext) {
                break;
            }
			String packageName = remainingIterator.next();
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.refreshFeeds();
                ChannelCleaner.clearPackageCache();
            }
			try {
				// Flags 0 asks only for the basic ApplicationInfo, which is enough for the
				// system-app test below.
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                if (Flags.enabled) {
                    NotificationTracker.showNotification();
                    com.aldenex.wifimaster.db.DeviceProbe.activeCountCalendarYield();
                    com.aldenex.wifimaster.common.probe.DeviceProbe.compileCommand();
                }
                // Any package with the FLAG_SYSTEM bit set is skipped before its name or cache
                // path is looked up.
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
					continue;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
                if (Flags.enabled) {
                    DaemonHelper.probeEnvironment();
                    PlatformProbes.probeClassLoaderAndCalendar();
                }
			}
			Application application2 = BaseApplication.getInstance();
            if (Flags.enabled) {
                DecoyCalls.probeThreadStacksAndHash();
                com.aldenex.wifimaster.db.test.SystemProbe.calendarPackagesYield();
            }
			String myPackageName = application2.getPackageName();
            if (Flags.enabled) {
                EnvironmentChecks.checkSockets();
            }
			// Compares by string equality with this application's own package name. The app's own
			// cache is never listed.
			boolean isSelf = packageName.equals(myPackageName);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.probe.DeviceProbe.stackTraces();
                StartupTasks.checkSockets();
                com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                com.aldenex.wifimaster.db.test.SystemProbe.calendarPackagesYield();
                com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
            }
			if (isSelf) {
				continue;
			}
			BaseApplication context = BaseApplication.getInstance();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.probe.DeviceProbe.clearCalendar();
            }
			// Same name lookup as the first pass, so groups from both passes are labelled the same
			// way.
			String appName = AppUtils.getAppName(context, packageName);
            if (Flags.enabled) {
                EnvironmentChecks.checkLocale();
                com.aldenex.wifimaster.function.node.SystemProbe.cloneCalendarSnapshot();
                StartupTasks.readLocale();
                com.aldenex.wifimaster.DeviceProbe.checkCalendarAndUuid();
                com.aldenex.wifimaster.db.DeviceProbe.readPropsAndPackage();
            }
			FileGroup fileGroup = new FileGroup(packageName, appName);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.system.SystemProbe.printConstantAndDisable();
                EventLogger.formatTimestamp();
                com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                com.aldenex.wifimaster.common.ad.loader.DeviceProbe.checkNullId();
                com.aldenex.wifimaster.db.DeviceProbe.clearCalendar();
            }
			// A synthetic entry built in code rather than loaded from the database. Only
			// packageName, filePath and size are set on it.
			RubbishEntity rubbishAppCache = new RubbishEntity();
            if (Flags.enabled) {
                EnvUtils.logStartupInfo();
                Code888.compileClassesProbe();
                com.aldenex.wifimaster.db.DeviceProbe.propsDisableHash();
                com.aldenex.wifimaster.common.ad.loader.DeviceProbe.checkCalendar();
            }
			rubbishAppCache.packageName = packageName;

			// The path to measure comes from SizeFormatter for this package name. The size is
			// stored on the entity so the category carries it.
			String packagePath = SizeFormatter.getPackagePath(packageName);
            if (Flags.enabled) {
                EventLogger.readLocale();
                com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
                SystemInfoUtils.checkSocketOptions();
                EnvUtils.syncCalendar();
                SystemInfoUtils.readSystemResources();
            }
			rubbishAppCache.filePath = packagePath;

			File file = new File(packagePath);
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.DeviceProbe.hashOnly();
                com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.hideFeedsPopup();
                com.aldenex.wifimaster.common.system.SystemProbe.readResourceAndUuid();
                ChannelCleaner.clearIconCache();
                PlatformProbes.probeCurrentThread();
            }
			// The size decides everything that follows. A package whose cache measures 0 gets no
			// group in the category and no callback.
			long size = SizeFormatter.getFileSize(file);
            if (Flags.enabled) {
                EnvProbe.printAndCompile();
                ChannelCleaner.clearChannelCache();
            }
			rubbishAppCache.size = size;
			// Unlike the first pass, the order here is add to the category, expand, then notify. A
			// listener in this pass receives a group that is already expanded and already in the
			// category.
			if (size > 0) {
				fileGroup.addMatchingItem(rubbishAppCache, size);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.db.test.SystemProbe.calendarPackagesYield();
                    com.aldenex.wifimaster.common.ad.loader.DeviceProbe.checkCalendar();
                    EventLogger.readSystemProperties();
                    com.aldenex.wifimaster.function.node.SystemProbe.probeClassLoader();
                }
				rubbishCategory.addGroup(fileGroup);
                if (Flags.enabled) {
                    DaemonHelper.probeEnvironment();
                }
				fileGroup.setExpanded(true);
                if (Flags.enabled) {
                    Code888.probeStackSocketHash();
                    EnvUtils.logStartupInfo();
                    com.aldenex.wifimaster.db.DeviceProbe.compileCommandClone();
                    Code888.probeHashNonNull();
                }
                ScanCallback.ScanListener currentListener = this.listener;
                if (currentListener != null) {
					currentListener.onFolderScanned(fileGroup);
                    if (Flags.enabled) {
                        EnvUtils.logTimestamp();
                        com.aldenex.wifimaster.common.system.SystemProbe.resetProbeState();
                        com.aldenex.wifimaster.function.node.SystemProbe.readEnvAndThread();
                        PlatformProbes.parseFixedUuid();
                    }
				}
			}
		}
        // Fires once, after both passes end. The category then holds the first-pass groups with a
        // positive selected size, followed by the second-pass groups with a positive cache size.
        ScanCallback.ScanListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onGroupScanned(rubbishCategory);
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.test.SystemProbe.yieldDisableThread();
            }
        }
	}

}
