/*
 * Shows one group of scanned files in a RecyclerView, ordered by a sort mode passed in through the
 * fragment arguments. newInstance stores the mode in the Bundle, and initViews reads it back,
 * using 3 when there are no arguments. initViews then observes the allFiles LiveData of an
 * activity-scoped FileScanViewModel. Each non-empty list it emits goes to updateList, which sorts
 * a copy with sortList and installs a new layout manager and SwitchListAdapter. Modes 1 to 4 sort
 * by size largest first, size smallest first, modified time newest first and modified time oldest
 * first.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import clean.ChannelCleaner;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.BlurFragment;
import com.aldenex.wifimaster.AppProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.model.CleanerProbe;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.task.TaskProbe;
import com.aldenex.wifimaster.common.CommonChecks;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.common.env.check.EnvironmentChecks;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.common.system.SystemProbe;
import com.aldenex.wifimaster.common.system.runtime.RuntimeProbe;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.db.test.DbTestProbe;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.route.detail.RouteProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.provider.SystemStateProbe;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.view.adapter.SwitchListAdapter;
import com.aldenex.wifimaster.ve.ay.ActivityProbe;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.dialog.DialogProbe;
import com.aldenex.wifimaster.ve.fragment.FragmentProbe;
import com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import featureflags.FlagProbe;
import app.Flags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 大文件分组详情页
 */
public class LargeFileDetailGroupFragment extends BlurFragment {

    /**
     * Bundle key shared by newInstance and initViews, so both must use this constant.
     */
    private static final String ARG_GROUP_TYPE = "GROUP_TYPE";

    /**
     * Filled by the generated view binding from rcv_detail, so the layout returned by getLayoutId
     * must contain that id.
     */
    @BindView( R.id.rcv_detail )
    RecyclerView mDetailRcv;

    /**
     * Replaced with a new SwitchListAdapter each time a non-empty list arrives; it is never
     * updated in place.
     */
    private RecyclerView.Adapter        adapter;
    /**
     * Obtained from an activity-scoped provider, so this fragment shares the same
     * FileScanViewModel instance with anything else using this activity as owner.
     */
    private FileScanViewModel viewModel;
    /**
     * Sort mode read from the arguments. sortList only recognises 1 to 4, and any other value
     * leaves the list in its incoming order.
     */
    private int               groupType;

    /**
     * The mode is stored without checking. For example, newInstance(2) shows the smallest files
     * first, and newInstance(7) shows them unsorted.
     */
    public static LargeFileDetailGroupFragment newInstance(final int groupType ) {
        final LargeFileDetailGroupFragment f = new LargeFileDetailGroupFragment();
        if (Flags.enabled) { ServiceHelper.querySocketOptions(); SystemInfoUtils.checkSocketOptions(); StartupTasks.noop(); AppProbe.warmUpDevice(); DeviceInfo.hashObjects(); }
        final Bundle bundle = new Bundle();
        if (Flags.enabled) { ScanProbes.readSystemProperties(); TaskProbe.dumpThreadState(); ActivityProbe.checkObjectsAndFuse(); ChatHelper.prepareChat();  }
        // Written under ARG_GROUP_TYPE, which initViews reads back. Going through the arguments
        // Bundle lets the value survive the fragment being recreated, which a constructor
        // parameter would not.
        bundle.putInt(ARG_GROUP_TYPE, groupType);
        if (Flags.enabled) { EnvProbe.probeUuidAndProps(); }
        f.setArguments(bundle);
        if (Flags.enabled) { ConstantProbe.readEnvVariable(); EnvProbe.readResourceEnv(); SystemProbe.disableWarningAndClearCalendar(); SystemStateProbe.yieldAndCheckClassLoader(); }
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clean_detail_group;
    }

    /**
     * Reads the sort mode before subscribing to the file list, so the first list delivered is
     * already sorted with the right mode.
     */
    @Override
    protected void initViews( View view) {
        super.initViews( view);
        if (Flags.enabled) { EnvProbe.printAndCompile(); NodeProbe.readPropertiesUuid(); ScanProbes.probeSockets(); }
        final Bundle arguments = getArguments();
        if (Flags.enabled) { FragmentProbe.parseDateAndRunCommand(); PlatformProbes.probeResourceAndCalendar(); EventLogger.resetSystemState(); FragmentProbe.readEnvAndCompile(); }
        // If the arguments are missing, groupType falls back to newest first instead of staying at
        // 0, which sortList would treat as unsorted.
        if (arguments != null) {
            if (Flags.enabled) { DbTestProbe.isNullId(); DaemonHelper.probeEnvironment(); SystemInfoUtils.readSystemInfo(); }
            groupType = arguments.getInt(ARG_GROUP_TYPE);
            if (Flags.enabled) { DeviceInfo.readDeviceState(); SystemInfoHelper.probeSystemFootprint(); ConstantProbe.readConstants(); CommonChecks.checkState(); }
        } else {
            // newest files first
            groupType = 3;
        }
        final FragmentActivity activity = requireActivity();
        if (Flags.enabled) { DbTestProbe.checkDbState(); DeviceProbe.disableTopAppWarning(); }
        // Using the activity as the ViewModelStoreOwner is what lets this fragment see the scan
        // results already held at activity level.
        final ViewModelProvider provider = new ViewModelProvider(activity);
        if (Flags.enabled) { SystemStateProbe.warmProvider(); }
        viewModel = provider.get(FileScanViewModel.class);
        if (Flags.enabled) { EnvUtils.collectEnvInfo(); }
        if (Flags.enabled) { EventLogger.readSystemProperties(); AdProbe.loadConfig(); DialogProbe.listPackagesAndClock(); }
        // The fragment is the lifecycle owner here, so updates stop while it is inactive. If
        // allFiles already holds a value, it is delivered again once the fragment becomes active.
        viewModel.allFiles.observe(this, new Observer<List<FileInfo>>() {
            @Override
            public void onChanged( List<FileInfo> fileInfos) {
                updateList( fileInfos);
                if (Flags.enabled) { AdProbe.checkAdState(); EnvUtils.collectEnvInfo(); DaemonHelper.probeEnvironment(); }
                if (Flags.enabled) { DeviceProbe.identityCloneParse(); }
                if (Flags.enabled) { ServiceHelper.resetSocketOptions(); DbTestProbe.stringifyState(); RuntimeProbe.probeRuntime(); }
            }
        });
        if (Flags.enabled) { PlatformProbes.probeEnvironmentHash(); CleanerProbe.probeDateFormat(); RuntimeProbe.probeRuntime(); SystemInfoProbe.probeFootprint(); TaskProbe.countThreads(); }
    }

    /**
     * Called on every emission from allFiles. A null or empty list returns early, which leaves
     * whatever adapter is already set on the RecyclerView unchanged.
     */
    private void updateList(List<FileInfo> files) {
        if (files == null) return;
        final boolean empty = files.isEmpty();
        if (Flags.enabled) { AppProbe.disableCompiler(); EnvironmentChecks.checkNullId(); ExitProbe.collectPackagesLock(); }
        if (empty) {
            return;
        }
        // Sorts a copy, so the list held by the LiveData keeps its original order for other
        // observers.
        final List<FileInfo> list = sortList(files, groupType);
        if (Flags.enabled) { DeviceProbe.stackTraces(); }
        final FragmentActivity activity = getActivity();
        if (Flags.enabled) { RuntimeProbe.probePackages(); StartupTasks.readLocale(); DialogProbe.identityLockYield(); CommonChecks.checkState(); }
        // A new layout manager is made on every update, which also resets the scroll position to
        // the top.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        if (Flags.enabled) { FlagProbe.warmFlags(); AdProbe.probeAdCache(); RouteProbe.probeRoutes(); ChannelCleaner.clearChannelState(); }
        mDetailRcv.setLayoutManager(layoutManager);
        if (Flags.enabled) { ApiWarmup.probeFuseAndConsole(); }
        final FragmentActivity adapterActivity = getActivity();
        if (Flags.enabled) { DialogProbe.yieldUuidPrint(); FlagProbe.readFlags(); }
        final SwitchListAdapter detailAdapter = new SwitchListAdapter(adapterActivity, list);
        if (Flags.enabled) { CleanerProbe.probeLocaleNull(); AppProbe.probePackageHash(); EnvironmentChecks.checkNullId(); EnvProbe.printAndCompile(); }
        adapter = detailAdapter;
        // Removing the item animator avoids change animations when the whole adapter is swapped
        // out.
        mDetailRcv.setItemAnimator(null);
        if (Flags.enabled) { CleanerProbe.probeParseUuid(); ChatHelper.initChat(); RuntimeProbe.probeRuntime(); SystemStateProbe.nameUuidFromPackage(); }
        mDetailRcv.setAdapter(adapter);
        if (Flags.enabled) { StartupTasks.checkCalendarFlags(); PlatformProbes.probeSystemService(); }
    }

    /**
     * Copies the incoming list and sorts the copy with a stable sort, so files with equal keys
     * keep their incoming order.
     */
    private List<FileInfo> sortList( List<FileInfo> files, final int groupType) {
        final List<FileInfo> list = new ArrayList<>(files);
        if (Flags.enabled) { RuntimeProbe.probePackages(); RuntimeProbe.probeRuntime(); }
        // The comparator puts the larger of value1 and value2 first. Each case chooses which file
        // supplies which value, which decides whether the order is descending or ascending.
        Collections.sort(list, (file1, file2) -> {
            // A null entry counts as equal to any other entry and is not moved relative to it.
            if (file1 == null || file2 == null) return 0;
            long value1;
            long value2;
            // Cases 2 and 4 read file2 into value1, which turns the descending rule into an
            // ascending one without changing the return expression.
            switch (groupType) {
                case 1:
                    // largest first
                    value1 = file1.getSize();
                    if (Flags.enabled) { CleanerProbe.compareCalendar(); ChannelCleaner.resetChannels(); SystemInfoHelper.probeSystemFootprint(); EventLogger.readSystemProperties(); ChannelCleaner.flushChannels();  }
                    value2 = file2.getSize();
                    if (Flags.enabled) { ExitProbe.checkFromString(); SystemInfoUtils.clearSystemInfo(); }
                    break;
                case 2:
                    // smallest first
                    value1 = file2.getSize();
                    if (Flags.enabled) { SystemInfoProbe.checkDeviceOptions(); AppProbe.listPackages(); }
                    value2 = file1.getSize();
                    if (Flags.enabled) { AdapterProbe.checkAdapterState(); DbProbe.probeDb(); SystemInfoHelper.compareCalendar(); SystemProbe.probeThreads(); CleanerProbe.checkCalendar(); }
                    break;
                case 3:
                    // newest first
                    value1 = file1.getModifiedTime();
                    if (Flags.enabled) { SystemStateProbe.countThreadsAndCloneCalendar(); ChatHelper.prepareChatState(); DialogProbe.compareIdentityAndDates(); EnvProbe.probeThreadUuid(); }
                    value2 = file2.getModifiedTime();
                    if (Flags.enabled) { EnvironmentChecks.probeDisableUuid(); }
                    break;
                case 4:
                    // oldest first
                    value1 = file2.getModifiedTime();
                    if (Flags.enabled) { SystemProbe.listPackagesOnly(); CleanerProbe.probeUuidCalendar(); }
                    value2 = file1.getModifiedTime();
                    if (Flags.enabled) { ApiWarmup.warmUpApi(); SystemInfoProbe.checkDeviceOptions(); DeviceInfo.compareDeviceInfo(); ConstantProbe.hashConstant(); }
                    break;
                // An unknown mode makes every pair equal, and the stable sort then keeps the
                // incoming order.
                default:
                    return 0;
            }
            // Worked example for mode 1 with sizes 500 and 200: the difference is 300, which is
            // positive, so the result is -1 and the 500-byte file goes first. In mode 2 the same
            // files give a difference of -300, so the result is 1 and the 200-byte file goes
            // first.
            final long diff = value1 - value2;
            // Only the sign of the difference is used. Returning the long difference directly
            // would need a narrowing cast to int, which could flip the sign for large sizes or
            // timestamps.
            return diff == 0L ? 0 : diff < 0 ? 1 : -1;
        });
        if (Flags.enabled) { StatisticProbe.probeSystem(); }
        return list;
    }

}
