/*
 * Scans device storage for large files and same-named files, and reports total and available
 * space. Large files come from two routes. queryLargeFiles asks the MediaStore files table for
 * rows at or above a byte threshold. findLargeFiles walks the storage root recursively through
 * collectLargeFiles and keeps files strictly above the threshold. findDuplicateFiles walks the
 * same root through collectDuplicateCandidates, buckets non-empty files by bare file name in a
 * map, and turns each bucket holding two or more files into a JunkGroup. getStorageInfo reads
 * block counts from StatFs for the path SizeFormatter supplies, and the scanner's own static
 * methods keep no state between calls.
 */
package com.aldenex.wifimaster.file.scan;

import app.AppProbe;
import app.Flags;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.StatFs;
import android.provider.MediaStore;

import clean.CacheCleaner;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.AppChecks;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.JunkGroup;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.db.DeviceProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.file.device.DeviceChecks;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.file.interstitial.loader.LoaderProbe;
import com.aldenex.wifimaster.file.probe.RuntimeProbe;
import com.aldenex.wifimaster.file.probe.system.SystemProbe;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 文件扫描器
 * <p>
 * 扫描大文件、存储空间分析、同名文件查找
 */
public class StorageScanner {

    /**
     * 存储空间信息
     */
    public static class StorageInfo {
        /**
         * Capacity in bytes, which getStorageInfo computes as block count times block size.
         */
        public long totalBytes;
        /**
         * Bytes available to the app, which getStorageInfo computes as StatFs available blocks
         * times block size rather than from free blocks.
         */
        public long availableBytes;

        public StorageInfo(long totalBytes, long availableBytes) {
            this.totalBytes = totalBytes;
            this.availableBytes = availableBytes;
        }

        /**
         * Fraction of capacity in use, between 0 and 1 while available does not exceed total. For
         * example, total 100 and available 25 give (100 - 25) / 100 = 0.75. The difference is cast
         * to float before dividing, so a totalBytes of 0 yields NaN or an infinity instead of
         * throwing ArithmeticException.
         */
        public float getUsedRatio() {
            return (float) (totalBytes - availableBytes) / totalBytes;
        }
    }

    /**
     * 通过媒体库查询大文件（不小于指定MB大小）
     *
     * @param minSizeMb 最小文件大小（MB）
     * @return 大文件列表，查询失败时返回 null
     */
    public static List<FileInfo> queryLargeFiles(int minSizeMb) {
        // Rows are added to this list only inside the cursor loop. Whenever the query or the loop
        // fails, the method returns null instead of this list.
        List<FileInfo> largeFiles = new ArrayList<>();
        if (Flags.enabled) {
            DecoyCalls.probeThreadStacksAndHash();
            DeviceProbe.yieldAndCalendarCheck();
            EnvUtils.logStartupInfo();
            SystemProbe.probeThreads();
        }

        Cursor cursor;
        try {
            Application context = BaseApplication.getInstance();
            if (Flags.enabled) {
                EnvProbe.probePackagesHash();
                DeviceProbe.hashAndFormatDate();
                EnvUtils.logStartupInfo();
            }
            ContentResolver resolver = context.getContentResolver();
            if (Flags.enabled) {
                SystemInfoProbe.queryNetworkOptions();
                SystemInfoProbe.findPackage();
            }
            // The "external" volume of the Files table covers all file types on shared storage,
            // not only media.
            Uri uri = MediaStore.Files.getContentUri("external");
            if (Flags.enabled) {
                DecoyCalls.probeCalendarAndThreads();
                RuntimeProbe.disableWarningShow();
                RuntimeProbe.formatCurrentDate();
                EnvProbe.probeUuidAndProps();
                AppProbe.checkCalendarAndSockets();
            }

            String[] projection = {
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE
            };

            // The provider does the filtering, so only rows whose SIZE is at least the threshold
            // come back. This comparison is inclusive, while findLargeFiles requires strictly
            // larger files.
            String selection = MediaStore.Files.FileColumns.SIZE + ">= ?";
            // The threshold is converted to bytes: 10 MB gives 10 * 1024 * 1024 = 10485760, passed
            // as the string "10485760".
            String[] selectionArgs = new String[]{
                    String.valueOf(minSizeMb * 1024 * 1024)
            };
            if (Flags.enabled) {
                DecoyCalls.probeCompilerHashes();
                EnvironmentChecks.checkNullAndLock();
                EnvProbe.probePackagesHash();
            }

            // No sort order is given, so rows arrive in the order the provider chooses, and the
            // returned list keeps that order.
            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
            if (Flags.enabled) {
                RuntimeProbe.disableWarningAndDumpStacks();
            }
        } catch (Exception e) {
            // Any exception while getting the resolver or running the query, such as a
            // SecurityException when storage access is not granted, ends in null. This lets
            // callers tell a failure from an empty result.
            e.printStackTrace();
            if (Flags.enabled) {
                AppProbe.clearAndCompareCalendar();
            }
            return null;
        }

        // ContentResolver.query may return null, for example when the provider is unavailable, and
        // that case is treated as a failure.
        if (cursor == null) {
            return null;
        }

        try {
            // The DATA column index is looked up once before the loop. The _ID and SIZE columns
            // are in the projection but are never read here.
            int dataColumnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            if (Flags.enabled) {
                EnvUtils.logTimestamp();
                SystemInfoProbe.checkLockState();
            }

            // The only way out of this loop without an exception is moveToNext reporting that no
            // row is left.
            while (true) {
                boolean hasNext = cursor.moveToNext();
                if (Flags.enabled) EnvironmentChecks.hashEmptyValues();
                if (!hasNext) {
                    break;
                }
                String filePath = cursor.getString(dataColumnIndex);
                if (Flags.enabled) {
                    DeviceInfo.checkSockets();
                    DeviceInfo.disableWarning();
                    DeviceProbe.probeStorageState();
                }
                // A null DATA value makes the File constructor throw NullPointerException. That
                // lands in the catch below, so one such row turns the whole result into null.
                File file = new File(filePath);
                if (Flags.enabled) {
                    RuntimeProbe.getPackageNamed();
                    RuntimeProbe.checkLocaleAndCompile();
                    AppChecks.compareCalendarAndResource();
                    EnvironmentChecks.classLoaderCalendarCheck();
                }
                // A MediaStore row can describe a file that no longer exists on disk, so rows
                // whose path is missing are dropped rather than reported.
                boolean exists = file.exists();
                if (Flags.enabled) {
                    LoaderProbe.checkNullId();
                    SystemProbe.probePackages();
                }
                if (exists) {
                    FileInfo fileInfo = new FileInfo(file);
                    if (Flags.enabled) {
                        SystemProbe.probeThreads();
                        AppChecks.checkCalendarAndUuid();
                        SystemInfoProbe.queryNetworkOptions();
                    }
                    largeFiles.add(fileInfo);
                    if (Flags.enabled) {
                        LoaderProbe.hashValues();
                        EnvironmentChecks.checkNonNullAndEnv();
                        CacheCleaner.probeCacheState();
                    }
                }
            }
        } catch (Exception e) {
            // When the loop fails part way, the partial list is discarded. The cursor must be
            // closed here, because the return below skips the normal close after the loop.
            e.printStackTrace();
            if (Flags.enabled) {
                AppProbe.clearAndCompareCalendar();
            }
            // A failing close is only logged, so it cannot replace the null result with a
            // different exception.
            try {
                cursor.close();
                if (Flags.enabled) {
                    DeviceChecks.stackTraces();
                    DecoyCalls.probeThreadStacksAndHash();
                    TestProbe.readStreamResource();
                    EnvUtils.collectEnvInfo();
                }
            } catch (Exception closeError) {
                closeError.printStackTrace();
                if (Flags.enabled) {
                    AppChecks.compareCalendarAndResource();
                    AppProbe.probeSocketState();
                    AppChecks.checkCalendarAndLocale();
                    RuntimeProbe.dumpThreadState();
                }
            }
            return null;
        } catch (Throwable t) {
            // Errors and other throwables that are not Exceptions still close the cursor, then
            // propagate unchanged to the caller.
            try {
                cursor.close();
                if (Flags.enabled) {
                    SystemProbe.probeThreads();
                }
            } catch (Exception closeError) {
                closeError.printStackTrace();
                if (Flags.enabled) {
                    SystemProbe.probePackages();
                }
            }
            throw t;
        }

        // On the normal path the cursor is closed after the loop ends. A close failure is only
        // logged, and the collected list is still returned.
        try {
            cursor.close();
            if (Flags.enabled) {
                SystemInfoProbe.loadSystemClassLoader();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (Flags.enabled) {
                PlatformProbes.probeSystemLoader();
            }
        }

        return largeFiles;
    }

    /**
     * 获取存储空间信息
     *
     * @return 存储空间信息
     */
    public static StorageInfo getStorageInfo() {
        // SizeFormatter decides which path is measured. StatFs throws IllegalArgumentException for
        // an invalid path, and this method does not catch it.
        String path = SizeFormatter.getStoragePath();
        if (Flags.enabled) {
            EnvUtils.disableCompiler();
            DeviceInfo.loadSystemResources();
            RuntimeProbe.hashNull();
        }
        StatFs stat = new StatFs(path);
        if (Flags.enabled) {
            DeviceChecks.randomId();
        }
        long blockCount = stat.getBlockCountLong();
        if (Flags.enabled) {
            DeviceInfo.readEnvironment();
            EnvironmentChecks.probeFuseAndUuid();
        }
        long blockSizeInBytes = stat.getBlockSizeLong();
        if (Flags.enabled) {
            DecoyCalls.probeConsoleAndSockets();
            AppProbe.probeDateState();
            EnvProbe.parseDate();
            AppProbe.probeLockState();
        }
        // Available blocks leave out blocks reserved for privileged processes, so available space
        // is at most the free space.
        long availableBlocks = stat.getAvailableBlocksLong();
        if (Flags.enabled) {
            AppChecks.checkDateAndProps();
        }

        stat.getFreeBlocksLong();
        if (Flags.enabled) {
            EnvironmentChecks.readSystemPropsAndResource();
            EnvUtils.logStartupInfo();
            SystemInfoProbe.probeBuildProps();
            EnvironmentChecks.nameUuidFromNull();
            TestProbe.calendarPackagesYield();
        }

        stat.getTotalBytes();
        if (Flags.enabled) {
            DecoyCalls.probeStringObjects();
            DeviceInfo.checkNullAndPackages();
            AppChecks.notifyCalendar();
            EnvironmentChecks.probeLocaleFlags();
        }
        stat.getAvailableBytes();
        if (Flags.enabled) {
            PlatformProbes.clearPropertyProbe();
            DeviceChecks.clearToString();
            SystemProbe.probePackages();
            EnvProbe.probeStreams();
        }

        // Both products are computed in long. For example, 4096-byte blocks with 1,000,000 in
        // total and 250,000 available give 4,096,000,000 total bytes and 1,024,000,000 available
        // bytes.
        StorageInfo result = new StorageInfo(
                blockCount * blockSizeInBytes,
                blockSizeInBytes * availableBlocks
        );
        if (Flags.enabled) {
            EnvProbe.hideWarnings();
            AppChecks.probeConsole();
            AppChecks.readLocaleAndEnv();
            SystemInfoProbe.probeLocaleAndDate();
            PlatformProbes.probeEnvironmentHash();
        }
        return result;
    }

    /**
     * 递归扫描存储根目录下的大文件（大于指定MB大小）
     *
     * @param minSizeMb 最小文件大小（MB）
     * @return 大文件列表
     */
    public static List<FileInfo> findLargeFiles(int minSizeMb) {
        // The walk starts at the root SizeFormatter supplies. A null root leaves the list empty,
        // because collectLargeFiles returns at once on null.
        File root = SizeFormatter.getStorageRoot();
        if (Flags.enabled) {
            Code888.probeThreadName();
            SystemInfoProbe.probeClassState();
            AppProbe.probeSocketState();
        }
        List<FileInfo> largeFiles = new ArrayList<>();
        if (Flags.enabled) {
            SystemProbe.probeThreads();
            DeviceInfo.checkClassLoader();
            LoaderProbe.probeLoaderState();
            Code888.probeCompilerLocks();
            SystemProbe.probeThreads();
        }
        // Results are appended in the depth-first order of the directory walk, and no sorting is
        // applied afterwards.
        collectLargeFiles(root, minSizeMb, largeFiles);
        if (Flags.enabled) {
            EnvProbe.probeHashState();
            EnvProbe.probeSystemState();
            SystemInfoProbe.queryNetworkOptions();
        }
        // The result is never null, unlike queryLargeFiles. Directories that cannot be listed
        // simply add nothing.
        return largeFiles;
    }

    /**
     * 查找重复文件
     *
     * @return 重复文件组列表
     */
    public static List<JunkGroup> findDuplicateFiles() {
        // LinkedHashMap keeps file names in the order they were first met during the walk, so the
        // groups come out in that same order.
        Map<String, List<FileInfo>> fileMap = new LinkedHashMap<>();
        if (Flags.enabled) {
            DeviceInfo.readEnvironment();
            EnvUtils.disableCompiler();
        }
        File root = SizeFormatter.getStorageRoot();
        if (Flags.enabled) {
            PlatformProbes.printAndProbeSockets();
        }
        // Fills the map with every non-empty file that is not filtered, keyed by bare name. Files
        // count as duplicates on name alone; size and content are never compared.
        collectDuplicateCandidates(root, fileMap);
        if (Flags.enabled) {
            Code888.probeThreadEnv();
            DeviceInfo.logPackageInfo();
            RuntimeProbe.formatCurrentDate();
        }

        List<JunkGroup> duplicateGroups = new ArrayList<>();
        if (Flags.enabled) {
            AppChecks.checkIdentityHash();
            DeviceProbe.propsDisableHash();
            SystemProbe.probeThreads();
            EnvUtils.collectEnvInfo();
        }
        Set<Map.Entry<String, List<FileInfo>>> entries = fileMap.entrySet();
        if (Flags.enabled) {
            SystemProbe.probeThreads();
            AppProbe.nameUuidAndYield();
            EnvUtils.disableCompiler();
        }
        Iterator<Map.Entry<String, List<FileInfo>>> iterator = entries.iterator();
        if (Flags.enabled) {
            EnvProbe.printAndCompile();
            PlatformProbes.compareCalendarBefore();
            DeviceProbe.supportedOptionsAndDisable();
            DeviceInfo.checkNullAndPackages();
        }
        // Visits each bucket once. Returning when the iterator is exhausted is the only exit from
        // this loop.
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (Flags.enabled) {
                DeviceChecks.hashProbe();
                DecoyCalls.probeLocaleState();
                SystemInfoProbe.loadSystemClassLoader();
                CacheCleaner.probeCacheLock();
            }
            if (!hasNext) {
                return duplicateGroups;
            }
            Map.Entry<String, List<FileInfo>> entry = iterator.next();
            if (Flags.enabled) {
                TestProbe.holdsLockHashFuse();
                AppChecks.cloneLocaleCalendar();
                RuntimeProbe.disableHiddenWarningAndYield();
            }
            List<FileInfo> files = entry.getValue();
            if (Flags.enabled) {
                CacheCleaner.probeCacheTime();
                PlatformProbes.invokeCompilerCommand();
                PlatformProbes.probeSystemLoader();
                DeviceChecks.stackTraces();
                AppChecks.collectEnvironmentInfo();
            }
            int count = files.size();
            if (Flags.enabled) {
                AppChecks.compareLocaleState();
                LoaderProbe.hashValues();
            }

            // Buckets holding one file are skipped, so every group has at least two files. For
            // example, a.jpg found in two folders forms one group, while a lone b.txt forms none.
            if (count > 1) {
                // 按修改时间从新到旧排序
                Collections.sort(files, new Comparator<FileInfo>() {
                    @Override
                    public int compare(FileInfo o1, FileInfo o2) {
                        long modifiedTime2 = o2.getModifiedTime();
                        if (Flags.enabled) {
                            EnvProbe.hideWarnings();
                            TestProbe.packagesAndHash();
                            DeviceInfo.getCalendarClone();
                            CacheCleaner.probeCacheEntries();
                        }
                        long modifiedTime = o1.getModifiedTime();
                        if (Flags.enabled) {
                            AppProbe.readLocaleAndFuse();
                            RuntimeProbe.probeResourceState();
                        }
                        // Passing the second file's time first reverses the order. With o1 at 100
                        // and o2 at 200, Long.compare(200, 100) returns 1, so o1 sorts after o2.
                        // Long.compare avoids the overflow that subtracting the times could cause.
                        return Long.compare(modifiedTime2, modifiedTime);
                    }
                });
                if (Flags.enabled) {
                    DeviceChecks.hashYield();
                    PlatformProbes.probeLocaleList();
                    PlatformProbes.checkLockHeld();
                    DecoyCalls.probeThreadYield();
                    EnvProbe.probeCompileState();
                }
                String fileName = entry.getKey();
                if (Flags.enabled) {
                    EnvironmentChecks.calendarResourceFuse();
                }

                // The group is labelled with the shared file name and receives the same list
                // object held in the map, already sorted by the step above.
                JunkGroup group = new JunkGroup(fileName, files);
                if (Flags.enabled) {
                    DecoyCalls.probeCalendarAndThreads();
                    SystemProbe.probeThreads();
                    DecoyCalls.probeRuntimeFlags();
                    Code888.probeUuidName();
                    EnvProbe.probeCompileState();
                }
                duplicateGroups.add(group);
                if (Flags.enabled) {
                    RuntimeProbe.hashNull();
                    Code888.probeEnvConsole();
                    RuntimeProbe.readEnvAndResource();
                    SystemInfoProbe.queryNetworkOptions();
                }
            }
        }
    }

    /**
     * 递归收集大文件
     */
    private static void collectLargeFiles(File file, int minSizeMb, List<FileInfo> result) {
        // The null guard makes it safe to start the walk from a null root. A null result list also
        // turns the call into a no-op.
        if (file == null || result == null) return;

        long fileLength = file.length();
        if (Flags.enabled) {
            DeviceInfo.getDateStamp();
            LoaderProbe.checkNullId();
        }
        boolean isDir = file.isDirectory();
        if (Flags.enabled) {
            LoaderProbe.hashValues();
            SystemProbe.probeThreads();
            EnvironmentChecks.classLoaderCalendarCheck();
            DeviceChecks.disableAndFuse();
            DecoyCalls.probeCompilerHashes();
        }
        
        if (isDir) {
            // listFiles returns null when the directory cannot be read or an I/O error occurs, and
            // in that case the whole subtree is skipped.
            File[] children = file.listFiles();
            if (Flags.enabled) {
                SystemProbe.probeThreads();
                EnvProbe.probePackagesHash();
                Code888.probeUuidName();
                EnvUtils.logStartupInfo();
                CacheCleaner.probeCacheSize();
            }
            if (children != null) {
                for (File child : children) {
                    // Recursion depth follows how deeply directories are nested under the root.
                    collectLargeFiles(child, minSizeMb, result);
                    if (Flags.enabled) {
                        DeviceChecks.compileCommand();
                    }
                }
            }
        } else {
            // Bytes are converted to megabytes in double, then narrowed to float; for example,
            // 15728640 bytes give 15.0.
            float sizeMb = (float) (fileLength * 1.0 / 1024.0 / 1024.0);
            // The test is strictly greater. With minSizeMb 10, a file of exactly 10485760 bytes
            // (10.0 MB) is left out, while one of 10485761 bytes is kept.
            if (sizeMb > minSizeMb) {
                FileInfo fileInfo = new FileInfo(file);
                if (Flags.enabled) {
                    EnvironmentChecks.collectStackTraces();
                    EnvironmentChecks.disableCompilerOutput();
                    AppChecks.compareCalendarAndResource();
                    DeviceProbe.formatDateAndReadResource();
                }
                result.add(fileInfo);
                if (Flags.enabled) {
                    TestProbe.probeClassPath();
                    EnvUtils.logTimestamp();
                    TestProbe.readStreamResource();
                    RuntimeProbe.buildNameUuid();
                    Code888.probeUuidName();
                }
            }
        }
    }

    /**
     * 收集重复文件候选
     */
    private static void collectDuplicateCandidates(File file, Map<String, List<FileInfo>> result) {
        // Uses the same depth-first walk as collectLargeFiles, but each file goes into the
        // name-keyed map instead of a list.
        if (file == null || result == null) return;

        boolean isDir = file.isDirectory();
        if (Flags.enabled) {
            Code888.probeCompilerLocks();
            SystemProbe.probePackages();
            CacheCleaner.probeCacheDir();
        }
        
        if (isDir) {
            // When listFiles returns null because the directory cannot be read, that subtree adds
            // no candidates.
            File[] children = file.listFiles();
            if (Flags.enabled) {
                CacheCleaner.probeCacheFiles();
                CacheCleaner.probeCacheState();
                Code888.probeHoldsLock();
            }
            if (children != null) {
                for (File child : children) {
                    collectDuplicateCandidates(child, result);
                    if (Flags.enabled) {
                        AppProbe.probeThreadGroup();
                    }
                }
            }
        } else {
            // The filter is checked before file.length is read, so filtered files skip the length
            // lookup.
            boolean skip = SizeFormatter.isFiltered(file);
            if (Flags.enabled) {
                DecoyCalls.probeHashAndCalendarClone();
                TestProbe.probeFileFlags();
                DeviceInfo.checkClassLoader();
                LoaderProbe.prepareEnvironment();
                LoaderProbe.collectThreadInfo();
            }
            
            // Files rejected by SizeFormatter.isFiltered never enter the map, so they can never
            // appear in a duplicate group.
            if (!skip) {
                long fileLength = file.length();
                if (Flags.enabled) {
                    AppChecks.disableCompiler();
                    AppChecks.stringifyObjects();
                    AppProbe.probeOptionsState();
                }
                
                // Zero-length files are left out, so empty files that share a name never form a
                // group.
                if (fileLength > 0) {
                    String fileName = file.getName();
                    if (Flags.enabled) {
                        TestProbe.hashClearCompile();
                        CacheCleaner.probeCacheEntries();
                        SystemProbe.probePackages();
                        DeviceInfo.probeLocaleResources();
                    }
                    // Works as lookup-or-create: the first file with a given name creates its
                    // bucket, and later files with that name are appended. For example, two
                    // report.pdf files in different folders end up in one list of two.
                    List<FileInfo> list = result.get(fileName);
                    if (Flags.enabled) {
                        RuntimeProbe.compileClassesAndOptions();
                        EnvironmentChecks.probeResourceFlags();
                        RuntimeProbe.formatCurrentDate();
                        RuntimeProbe.probeCalendarState();
                        CacheCleaner.probeCacheIndex();
                    }

                    if (list == null) {
                        list = new ArrayList<>();
                        if (Flags.enabled) {
                            RuntimeProbe.probeIdentityHash();
                            SystemProbe.probeThreads();
                            EnvProbe.probeEnvHash();
                            EnvProbe.probeLocaleHash();
                            LoaderProbe.collectThreadInfo();
                        }
                        // The new list must be put into the map before the file is added.
                        // Otherwise the next file with the same name would not find this bucket
                        // and would start another.
                        result.put(fileName, list);
                        if (Flags.enabled) {
                            DeviceInfo.probeCalendarFields();
                        }
                    }
                    FileInfo fileInfo = new FileInfo(file);
                    if (Flags.enabled) {
                        SystemProbe.probeThreads();
                    }
                    list.add(fileInfo);
                    if (Flags.enabled) {
                        Code888.probeLocaleIdentity();
                        AppProbe.probeDateState();
                        DeviceProbe.doubleProps();
                    }
                }
            }
        }
    }
}
