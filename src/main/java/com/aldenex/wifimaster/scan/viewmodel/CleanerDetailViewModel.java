/*
 * Backs a cleaner detail screen with three pieces of data: a header list for the selected
 * category, a fixed four-entry sort menu, and date groupings of scanned files. setSelection stores
 * a position and an item type, and buildItems later reads that type to choose video titles, image
 * titles or a single blank entry. The sort menu is filled once in the constructor, and getGroupId,
 * getGroupName and getGroupCount index into it. groupByDate is independent of that state and turns
 * a flat file list into expanded groups keyed by formatted date. Calls guarded by Flags.enabled
 * run only when that flag is true, and none of their return values are used.
 */
package com.aldenex.wifimaster.scan.viewmodel;

import app.Flags;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.hopemobi.ak.Code888;
import com.lib.common.utils.DateUtils;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.JunkGroup;
import com.aldenex.wifimaster.cleaner.KeyValue;
import com.aldenex.wifimaster.cleaner.ResultDetail;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe;
import clean.ChannelCleaner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CleanerDetailViewModel extends AndroidViewModel {
    /**
     * Sort menu entries built in the constructor: list positions 0 to 3 hold codes 1 to 4, which
     * are newest, oldest, largest and smallest. Nothing else in this class adds to or removes from
     * it.
     */
    private List<ResultDetail> sortGroups = new ArrayList<>();

    /**
     * Observable holders for the UI. No method in this class sets or posts a value to either of
     * them.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<KeyValue<Boolean>> groupedFiles = new MutableLiveData<>();
    /**
     * Both fields are written only by setSelection. They default to 0 until it is called.
     */
    private int position;
    private int itemType;

    public AdScene getNativeAdScene() {
        return AdScene.NATIVE_INTERNAL;
    }

    public AdScene getVideoAdScene() {
        return AdScene.INTERACTION_VIDEO_INTERNAL;
    }

    /**
     * Builds a fresh list on each call, driven only by the itemType stored by setSelection. Type 5
     * gives the video chat and save titles, and type 4 gives the image ones, always as codes 0
     * then 1. For example, itemType 5 yields [(0, video chat), (1, video save)].
     */
    public List<ResultDetail> buildItems() {
        List<ResultDetail> resultDetails = new ArrayList<>();
        // Flag-guarded calls such as these run before, between and after the real steps. Their
        // results are discarded, so the list contents come only from the unguarded lines.
        if (Flags.enabled) { DeviceProbe.checkCalendarAndUuid(); SystemProbe.probeLayout(); ChannelCleaner.clearChannelCache(); }
        if (itemType == 5) {
            Application application = getApplication();
            if (Flags.enabled) { com.aldenex.wifimaster.scan.system.probe.SystemProbe.probeProcesses(); com.aldenex.wifimaster.core.model.EventLogger.logScreen(); }
            String chatTitle = application.getString(R.string.cleaner_video_chat);
            if (Flags.enabled) { com.aldenex.wifimaster.file.scan.SystemInfoProbe.probeKernel(); com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); com.aldenex.wifimaster.function.statistic.SystemProbe.probeClock(); ScanProbes.probeMemory(); }
            ResultDetail chatItem = new ResultDetail(0, chatTitle);
            if (Flags.enabled) { com.aldenex.wifimaster.function.statistic.SystemProbe.probeBattery(); com.aldenex.wifimaster.scan.device.DeviceProbe.probeFingerprint(); com.aldenex.wifimaster.constant.EnvironmentChecks.checkDebugger(); }
            resultDetails.add(chatItem);
            if (Flags.enabled) { com.aldenex.wifimaster.scan.system.SystemChecks.checkMemory(); }
            Application saveApplication = getApplication();
            if (Flags.enabled) { com.aldenex.wifimaster.scan.device.DeviceProbe.probeSerial(); com.aldenex.wifimaster.constant.EnvironmentChecks.checkEmulator(); com.aldenex.wifimaster.scan.system.probe.SystemProbe.probeThreads(); }
            String saveTitle = saveApplication.getString(R.string.cleaner_video_save);
            if (Flags.enabled) { com.aldenex.wifimaster.function.statistic.SystemProbe.probeLocale(); }
            // Code 1 follows code 0, so callers get the chat entry first and the save entry
            // second.
            ResultDetail saveItem = new ResultDetail(1, saveTitle);
            if (Flags.enabled) { com.aldenex.wifimaster.constant.EnvironmentChecks.checkRoot(); }
            resultDetails.add(saveItem);
            if (Flags.enabled) { com.aldenex.wifimaster.function.node.SystemProbe.probeNodes(); DeviceProbe.probeStorage(); com.aldenex.wifimaster.db.DbProbe.probeSchema(); ChannelCleaner.clearChannelState(); }
        } else if (itemType == 4) {
            Application application = getApplication();
            if (Flags.enabled) { com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo(); com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo(); com.aldenex.wifimaster.function.free.SystemInfoUtils.checkFreeSpace(); com.aldenex.wifimaster.function.node.SystemProbe.probeRoutes(); com.aldenex.wifimaster.file.scan.SystemInfoProbe.probeCpu(); }
            String chatTitle = application.getString(R.string.cleaner_image_chat);
            if (Flags.enabled) { com.aldenex.wifimaster.scan.ScanChecks.checkScanState(); com.aldenex.wifimaster.scan.system.SystemChecks.checkStorage(); ScanProbes.probeDisplay(); }
            ResultDetail chatItem = new ResultDetail(0, chatTitle);
            if (Flags.enabled) { com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeStringObjects(); }
            resultDetails.add(chatItem);
            if (Flags.enabled) { com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo(); }
            Application saveApplication = getApplication();
            if (Flags.enabled) { app.SystemProbe.probeClasses(); com.aldenex.wifimaster.function.statistic.SystemProbe.probeSensors(); DeviceProbe.probeNetwork(); }
            String saveTitle = saveApplication.getString(R.string.cleaner_image_save);
            if (Flags.enabled) { Code888.method17(); com.aldenex.wifimaster.scan.device.DeviceProbe.probeSerial(); com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); com.hopenebula.status.PlatformProbes.probePlatform(); }
            ResultDetail saveItem = new ResultDetail(1, saveTitle);
            if (Flags.enabled) { com.aldenex.wifimaster.file.scan.SystemInfoProbe.probeUptime(); com.aldenex.wifimaster.scan.system.SystemChecks.checkProcesses(); com.aldenex.wifimaster.scan.ScanChecks.checkScanQueue(); }
            resultDetails.add(saveItem);
            if (Flags.enabled) { SystemProbe.probeWindow(); com.aldenex.wifimaster.core.model.EventLogger.logSession(); com.aldenex.wifimaster.scan.env.extra.EnvChecks.checkEnvironment(); com.aldenex.wifimaster.scan.system.probe.SystemProbe.probeThreads(); com.aldenex.wifimaster.scan.system.probe.SystemProbe.probeThreads(); }
        } else {
            // Any itemType other than 4 or 5, including the default 0 before setSelection, falls
            // through to here. It yields one entry with code 0 and an empty title.
            ResultDetail emptyItem = new ResultDetail(0, "");
            if (Flags.enabled) { DebugTools.checkDebugFlags(); }
            resultDetails.add(emptyItem);
            if (Flags.enabled) { com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeNetworkObjects(); com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler(); }
        }
        return resultDetails;
    }

    /**
     * The menu strings are read once, in the constructor, from the application's resources. A
     * later locale change is not reflected until a new instance is created.
     */
    public CleanerDetailViewModel(@NonNull Application application) {
        super(application);
        sortGroups.add(new ResultDetail(1, application.getString(R.string.cleaner_detail_group_newest)));
        sortGroups.add(new ResultDetail(2, application.getString(R.string.cleaner_detail_group_oldest)));
        sortGroups.add(new ResultDetail(3, application.getString(R.string.cleaner_detail_group_max)));
        sortGroups.add(new ResultDetail(4, application.getString(R.string.cleaner_detail_group_min)));
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Maps a menu position to its sort code, which is position plus one given the constructor's
     * order. For example, position 2 returns 3, the largest-first entry. A position outside 0 to 3
     * makes List.get throw IndexOutOfBoundsException.
     */
    public int getGroupId(int position) {
        Object result;
        // The element is held as Object and then cast back. This is harmless because sortGroups is
        // typed to hold only ResultDetail.
        result = sortGroups.get(position);
        if (Flags.enabled) { DeviceProbe.collectEnvironmentInfo(); com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings(); DeviceProbe.notifyCalendar(); }
        int code = ((ResultDetail) result).getCode();
        if (Flags.enabled) { SystemProbe.probeInput(); com.aldenex.wifimaster.file.scan.SystemInfoProbe.formatTimestamp(); }
        return code;
    }

    /**
     * Returns the label shown for a menu position, using the same 0 to 3 bounds as getGroupId.
     * Both methods read the same entry, so an id and its name always match for the same position.
     */
    public String getGroupName(int position) {
        Object result;
        result = sortGroups.get(position);
        if (Flags.enabled) { com.aldenex.wifimaster.function.free.SystemInfoUtils.checkRuntimeInfo(); com.aldenex.wifimaster.function.free.SystemInfoUtils.checkRuntimeInfo(); ChannelCleaner.clearChannelLogs(); ChannelCleaner.clearChannelTemp(); com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler(); }
        String name = ((ResultDetail) result).getMessage();
        if (Flags.enabled) { com.aldenex.wifimaster.scan.system.SystemChecks.checkProperties(); com.aldenex.wifimaster.db.test.SystemProbe.cloneIdentityBefore(); com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo(); }
        return name;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Always returns 4, since the constructor is the only place entries are added.
     */
    public int getGroupCount() {
        int result;
        result = sortGroups.size();
        if (Flags.enabled) { DebugTools.checkLogging(); com.aldenex.wifimaster.scan.system.probe.SystemProbe.probeThreads(); }
        return result;
    }

    /**
     * Must be called before buildItems for the chosen category to take effect. getPosition simply
     * echoes the stored position.
     */
    public void setSelection(int position, int itemType) {
        this.position = position;
        this.itemType = itemType;
    }

    /**
     * Groups files into JunkGroups by their modified time formatted through DateUtils.formatDate.
     * Files are compared by the formatted string, not the raw timestamp, so two different times
     * that format alike share a group. An empty input returns an empty list, and a null input
     * throws at iterator().
     */
    public List<JunkGroup> groupByDate(List<FileInfo> fileInfos) {
        // LinkedHashMap keeps keys in first-seen order, so groups appear in the order their dates
        // first occur in the input and are not sorted. Within a group, files keep their input
        // order. For example, inputs dated A, B, A give [A: f1, f3] then [B: f2].
        Map<Object, Object> dateMap = new LinkedHashMap<>();
        if (Flags.enabled) { com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeStringObjects(); com.aldenex.wifimaster.core.font.StartupTasks.checkSockets(); Code888.method22(); com.aldenex.wifimaster.scan.device.DeviceProbe.compileCommand(); ScanProbes.generateUuid(); }
        Iterator<FileInfo> fileIterator = fileInfos.iterator();
        if (Flags.enabled) { com.hopenebula.status.PlatformProbes.probeRuntime(); }
        // Manual iteration that breaks only once hasNext is false. It is equivalent to a for-each
        // over fileInfos.
        while (true) {
            boolean hasNext = fileIterator.hasNext();
            if (Flags.enabled) { com.aldenex.wifimaster.common.channel.EnvProbe.printAndCompile(); com.aldenex.wifimaster.scan.system.probe.SystemProbe.probeThreads(); }
            if (!hasNext) {
                break;
            }
            FileInfo fileInfo = fileIterator.next();
            if (Flags.enabled) { com.hopenebula.status.PlatformProbes.probeResourceAndCalendar(); com.aldenex.wifimaster.constant.EnvironmentChecks.hashThreadCheck(); DeviceProbe.notifyCalendar(); }
            long modifiedTime = fileInfo.getModifiedTime();
            if (Flags.enabled) { com.aldenex.wifimaster.common.splash.DeviceInfo.getDateStamp(); }
            String date = DateUtils.formatDate(modifiedTime);
            if (Flags.enabled) { com.aldenex.wifimaster.db.test.SystemProbe.isNullCheck(); com.aldenex.wifimaster.core.model.EventLogger.readLocale(); com.hopenebula.status.PlatformProbes.probeVersion(); com.aldenex.wifimaster.db.test.SystemProbe.parseAndToString(); }
            Object existing = dateMap.get(date);
            if (Flags.enabled) { com.aldenex.wifimaster.db.test.SystemProbe.consoleAndParse(); com.aldenex.wifimaster.constant.EnvironmentChecks.compileClassesProbe(); }
            // The unchecked cast holds because only ArrayList values are ever put into dateMap.
            List<FileInfo> list = (List<FileInfo>) existing;
            // A null means this date has not been seen yet. The new list is put into the map
            // before the add, so later files with the same date reuse it.
            if (list == null) {
                list = new ArrayList<>();
                if (Flags.enabled) { com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); com.aldenex.wifimaster.function.node.SystemProbe.clearPropertyAndResource(); com.aldenex.wifimaster.common.channel.EnvProbe.probeFuse(); }
                dateMap.put(date, list);
                if (Flags.enabled) { com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); }
            }
            list.add(fileInfo);
            if (Flags.enabled) { com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); com.aldenex.wifimaster.file.scan.SystemInfoProbe.parseFixedUuid(); com.aldenex.wifimaster.function.node.SystemProbe.sampleEnvironmentAndCalendar(); Code888.method2(); Code888.method17(); }
        }
        List<JunkGroup> resultList = new ArrayList<>();
        if (Flags.enabled) { com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); }
        Set<Map.Entry<Object, Object>> entries = dateMap.entrySet();
        if (Flags.enabled) { com.aldenex.wifimaster.common.splash.DeviceInfo.checkSockets(); com.hopenebula.status.PlatformProbes.probeSocketCalendar(); DebugTools.checkTracing(); com.aldenex.wifimaster.core.font.StartupTasks.noop(); }
        Iterator<Map.Entry<Object, Object>> iterator = entries.iterator();
        if (Flags.enabled) { com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystem(); }
        // The second pass converts each map entry into a group. It returns from inside the loop
        // once the entries run out, so there is no statement after it.
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (Flags.enabled) { Code888.method10(); }
            if (!hasNext) {
                return resultList;
            }
            Map.Entry<Object, Object> entry = iterator.next();
            if (Flags.enabled) { com.aldenex.wifimaster.db.test.SystemProbe.packagesAndYield(); app.SystemProbe.probeYield(); }
            // Keys are the Strings produced by formatDate and values are the lists built above,
            // which makes both casts valid.
            String date = (String) entry.getKey();
            if (Flags.enabled) { com.aldenex.wifimaster.scan.system.probe.SystemProbe.probeThreads(); }
            Object value = entry.getValue();
            if (Flags.enabled) { com.aldenex.wifimaster.core.model.EventLogger.resetSystemState(); com.aldenex.wifimaster.db.test.SystemProbe.packagesAndHash(); ScanProbes.probeRuntime(); }
            List<FileInfo> fileInfoList = (List<FileInfo>) value;
            // The group takes the very list held in the map rather than a copy made here.
            JunkGroup junkGroup = new JunkGroup(date, fileInfoList);
            if (Flags.enabled) { app.SystemProbe.probeHash(); }
            // Every group starts expanded, so all files are visible when the result is first
            // shown.
            junkGroup.setExpanded(true);
            if (Flags.enabled) { com.aldenex.wifimaster.core.model.EventLogger.collectThreadInfo(); }
            resultList.add(junkGroup);
            if (Flags.enabled) { com.aldenex.wifimaster.file.scan.SystemInfoProbe.probeBuild(); }
        }
    }
}
