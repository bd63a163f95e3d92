/*
 * Finds files under external storage and hands each reported one, with its size in bytes, to a
 * FileVisitor. scanExternalStorage checks one directory level for entries whose path ends with a
 * key built from a given name. scanPath and scanRecursive walk a whole tree, and walkFiles and
 * walkDirectory walk from any File with an optional depth cap. Both tree walks skip files that
 * SizeFormatter.isFiltered accepts, and a reported size stays 0 unless the entry still exists and
 * is a regular file. The Flags.enabled blocks only call static probe helpers, and none of their
 * results feeds the scan.
 */
package com.aldenex.wifimaster.file.scan;

import android.os.Environment;

import app.Flags;
import app.SystemProbe;

import clean.ChannelCleaner;

import com.hopemobi.ak.Code888;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.common.probe.DeviceProbe;

import java.io.File;

/**
 * 文件扫描器
 */
public class FileScanner {

    /**
     * Reports the siblings of the file at relativePath, taken relative to external storage. A
     * sibling is reported when its path ends with that file's name minus the first character,
     * compared case-insensitively.
     */
    public static void scanExternalStorage(String relativePath, FileVisitor visitor) {
        // relativePath is resolved against this directory with new File(parent, child), so it
        // names a location inside external storage.
        File externalStorage = Environment.getExternalStorageDirectory();
        if (Flags.enabled) {
            com.aldenex.wifimaster.ad.video.loader.DeviceProbe.checkNullId();
        }
        File file = new File(externalStorage, relativePath);
        if (Flags.enabled) {
            DeviceProbe.nameUuidDisable();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.readDefaultLocale();
            com.aldenex.wifimaster.common.splash.DeviceInfo.disableWarning();
        }
        File parentDir = file.getParentFile();
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.checkThreadLock();
            com.aldenex.wifimaster.common.system.SystemProbe.notifyCalendarAndPackage();
        }
        // An empty name makes the substring(1) below throw StringIndexOutOfBoundsException.
        String name = file.getName();
        if (Flags.enabled) {
            com.aldenex.wifimaster.constant.EnvironmentChecks.checkIsNullString();
            com.hopenebula.status.PlatformProbes.checkNonNull();
            DeviceProbe.stackTraces();
        }
        // The name without its first character is matched against the end of each sibling's path
        String nameKey = name.substring(1);
        if (Flags.enabled) {
            com.aldenex.wifimaster.db.DeviceProbe.stringifyAndRandomUuid();
            com.aldenex.wifimaster.common.splash.DeviceInfo.checkSockets();
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
        }
        // A missing parent, a parent that is not a directory and a null listing all end the method
        // without reporting anything.
        boolean parentExists = parentDir.exists();
        if (Flags.enabled) {
            DeviceProbe.compileHold();
            com.aldenex.wifimaster.DeviceProbe.flushState();
        }
        if (!parentExists) return;
        boolean isDir = parentDir.isDirectory();
        if (Flags.enabled) {
            Code888.probePackagesOutput();
        }
        if (!isDir) return;
        // listFiles returns entries in no guaranteed order, so the visitor sees matches in
        // whatever order the file system gives.
        File[] candidates = parentDir.listFiles();
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.channel.EnvProbe.probeClassLoader();
        }
        if (candidates == null) return;
        for (File candidate : candidates) {
            String candidatePath = candidate.getAbsolutePath();
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeLocaleAndPackages();
                com.aldenex.wifimaster.ad.video.loader.DeviceProbe.checkNullId();
            }
            // Both the path and the key are lowercased with the default locale before endsWith,
            // which makes the match case-insensitive. Example: relativePath "Download/.nomedia"
            // gives name ".nomedia" and key "nomedia"; siblings ".../Download/.NOMEDIA" and
            // ".../Download/old.nomedia" both match, and ".../Download/media" does not.
            String candidateKey = candidatePath.toLowerCase();
            if (Flags.enabled) {
                com.hopenebula.status.PlatformProbes.probeSocketCalendar();
                com.aldenex.wifimaster.constant.EnvironmentChecks.probeEnvironment();
                DeviceProbe.compileHold();
                com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            }
            String lowerNameKey = nameKey.toLowerCase();
            if (Flags.enabled) {
                com.aldenex.wifimaster.ad.video.loader.DeviceProbe.collectThreadInfo();
            }
            // The test runs on the whole absolute path, so the file named by relativePath matches
            // its own key, and a subdirectory whose path ends with the key matches as well.
            boolean isMatch = candidateKey.endsWith(lowerNameKey);
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.DeviceProbe.activeCountCalendarYield();
                SystemInfoProbe.readThreadState();
                com.aldenex.wifimaster.DeviceProbe.checkHashes();
                com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                com.aldenex.wifimaster.DeviceProbe.scanPackages();
            }
            if (isMatch) {
                boolean candidateExists = candidate.exists();
                if (Flags.enabled) {
                    DeviceProbe.flushState();
                    com.aldenex.wifimaster.DeviceProbe.inspectPackages();
                    com.aldenex.wifimaster.common.system.SystemProbe.disableCompilerChecks();
                    ChannelCleaner.cleanChannel();
                }
                // A matched directory, or an entry deleted after listing, keeps size 0 and is
                // still passed to the visitor.
                long size = 0;
                if (candidateExists) {
                    boolean isFile = candidate.isFile();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.DeviceProbe.refreshCache();
                    }
                    if (isFile) {
                        size = candidate.length();
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                            SystemProbe.listPackagesAndCompile();
                            com.aldenex.wifimaster.DeviceProbe.inspectPackages();
                        }
                    }
                }
                // With a null visitor the directory is still listed and checked, but nothing is
                // reported.
                if (visitor != null) {
                    visitor.visitFile(candidate, size);
                    if (Flags.enabled) {
                        ChannelCleaner.cleanBuffers();
                        com.aldenex.wifimaster.common.splash.DeviceInfo.getDateStamp();
                        com.aldenex.wifimaster.common.channel.EnvProbe.probeEnvState();
                        com.aldenex.wifimaster.constant.EnvironmentChecks.hashCurrentThread();
                    }
                }
            }
        }
    }

    /**
     * Walks the whole tree under relativePath with no depth limit. A missing path reports
     * nothing. If the path is a regular file, listFiles returns null and nothing is reported
     * either.
     */
    public static void scanPath(String relativePath, FileVisitor visitor) {
        File externalStorage = Environment.getExternalStorageDirectory();
        if (Flags.enabled) {
            com.aldenex.wifimaster.ad.video.loader.DeviceProbe.checkNullId();
            com.aldenex.wifimaster.common.system.SystemProbe.buildNameUuid();
        }
        File dir = new File(externalStorage, relativePath);
        if (Flags.enabled) {
            SystemInfoProbe.compareCalendar();
            com.aldenex.wifimaster.common.channel.EnvProbe.hideWarnings();
            com.aldenex.wifimaster.ad.video.loader.DeviceProbe.prepareEnvironment();
            SystemInfoProbe.checkCalendarFlags();
        }
        boolean directoryExists = dir.exists();
        if (Flags.enabled) {
            com.hopenebula.status.PlatformProbes.parseFixedUuid();
        }
        if (!directoryExists) return;
        scanRecursive(dir, visitor);
        if (Flags.enabled) {
            Code888.probeEnvConsole();
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
        }
    }

    /**
     * Depth-first: each subdirectory is walked completely before the next entry of the same
     * listing is looked at. Every file that passes the filter goes to the visitor, including files
     * of size 0, unlike walkDirectory.
     */
    private static void scanRecursive(File dir, FileVisitor visitor) {
        File[] files = dir.listFiles();
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.hashObjects();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
        }
        // A null listing, as for a regular file or an unreadable directory, and an empty one both
        // end this level.
        if (null == files || files.length <= 0) return;
        for (File file : files) {
            boolean isDir = file.isDirectory();
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidLocks();
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
            }
            if (isDir) {
                scanRecursive(file, visitor);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.channel.EnvProbe.probeUuidAndProps();
                    com.aldenex.wifimaster.common.channel.EnvProbe.probeThreadUuid();
                    com.aldenex.wifimaster.common.system.SystemProbe.formatCurrentDate();
                    com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
                }
            } else {
                boolean isFilter = SizeFormatter.isFiltered(file);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                    com.aldenex.wifimaster.db.DeviceProbe.clearCalendar();
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
                    com.aldenex.wifimaster.db.test.SystemProbe.isNullCheck();
                }
                // Only files go through the filter; directories are always descended into.
                if (isFilter) continue;
                boolean fileExists = file.exists();
                if (Flags.enabled) {
                    DeviceProbe.flushState();
                }
                // The size stays 0 when the entry disappeared after listing or is not a regular
                // file.
                long fileSize = 0;
                if (fileExists) {
                    boolean isFile = file.isFile();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeFileCache();
                        com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeFileCache();
                        DeviceProbe.printCalendarPackage();
                        Code888.printBanner();
                        com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                    }
                    if (isFile) {
                        fileSize = file.length();
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.db.DeviceProbe.readResourceAndCompile();
                            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeLocaleAndPackages();
                            DeviceProbe.randomId();
                            com.aldenex.wifimaster.db.test.SystemProbe.holdsLockHashFuse();
                            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeFileState();
                        }
                    }
                }
                // A null visitor is tolerated here, so the walk can run without reporting.
                if (visitor != null) {
                    visitor.visitFile(file, fileSize);
                    if (Flags.enabled) {
                        SystemInfoProbe.generateRandomId();
                        com.hopenebula.status.PlatformProbes.probeEnvAndLoader();
                        SystemProbe.dumpStackTraces();
                    }
                }
            }
        }
    }

    /**
     * Receives each reported file with its length in bytes, or 0 when the length was not read.
     */
    public interface FileVisitor {
        void visitFile(File file, long fileSize);
    }

    /**
     * Starts at depth 1 with maxDepth -1, so the whole tree under root is walked; the visitor must
     * be non-null, since walkDirectory calls it without a check.
     */
    public static void walkFiles(File root, FileVisitor visitor) {
        walkDirectory(root, 1, -1, visitor);
        if (Flags.enabled) {
            com.aldenex.wifimaster.db.DeviceProbe.packageClearProperty();
        }
    }

    // A negative maxDepth means no depth limit
    public static void walkDirectory(File dir, int depth, int maxDepth, FileVisitor visitor) {
        // depth is the level of dir itself, with root at 1. Example: walkDirectory(root, 1, 2, v)
        // lists root, lists each subdirectory at depth 2, and returns at once for anything at
        // depth 3, so files in root and in its direct subdirectories are seen. maxDepth 0 stops
        // every call that starts at depth 1.
        if (dir == null || (maxDepth >= 0 && depth > maxDepth)) return;
        File[] files = dir.listFiles();
        if (Flags.enabled) {
            DeviceProbe.refreshCache();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
        }
        // A null listing (a regular file, or an unreadable directory) ends this level without
        // reporting.
        if (files == null) return;
        for (File file : files) {
            boolean isDir = file.isDirectory();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.splash.DeviceInfo.collectDeviceInfo();
                com.aldenex.wifimaster.DeviceProbe.lookupPackage();
                com.aldenex.wifimaster.common.system.SystemProbe.hashConstantString();
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
                com.aldenex.wifimaster.common.channel.EnvProbe.printChannelState();
            }
            if (isDir) {
                walkDirectory(file, depth + 1, maxDepth, visitor);
                if (Flags.enabled) {
                    ChannelCleaner.cleanChannel();
                    com.aldenex.wifimaster.db.DeviceProbe.disableHashIdentity();
                }
            } else {
                boolean isFilter = SizeFormatter.isFiltered(file);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.constant.EnvironmentChecks.compareCalendarBefore();
                    com.aldenex.wifimaster.common.channel.EnvProbe.probeStreams();
                    com.aldenex.wifimaster.db.test.SystemProbe.holdsLockAndProps();
                    com.aldenex.wifimaster.db.DeviceProbe.stackTracesAndActiveCount();
                }
                // Filtered files are dropped before their existence or size is read.
                if (isFilter) continue;
                long fileSize = 0;
                boolean fileExists = file.exists();
                if (Flags.enabled) {
                    ChannelCleaner.cleanEntries();
                    Code888.probeThreadEnv();
                    SystemProbe.yieldAndParseDate();
                    com.aldenex.wifimaster.db.test.SystemProbe.localeUuidCalendar();
                }
                if (fileExists) {
                    boolean isFile = file.isFile();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.common.system.SystemProbe.disableHiddenWarningAndYield();
                        SystemInfoProbe.listPackagesAndHash();
                        DeviceProbe.checkDeviceState();
                        com.aldenex.wifimaster.common.splash.DeviceInfo.checkClassLoader();
                        Code888.probeCalendarProperties();
                    }
                    if (isFile) {
                        fileSize = file.length();
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.DeviceProbe.printMarker();
                            com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
                            ChannelCleaner.cleanOld();
                            com.aldenex.wifimaster.common.system.SystemProbe.hashConstantOnly();
                        }
                    }
                }
                // Only nonzero sizes reach the visitor, so empty files, entries that vanished and
                // anything that is not a regular file are dropped.
                if (fileSize != 0) {
                    visitor.visitFile(file, fileSize);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
                    }
                }
            }
        }
    }
}
