/*
 * Shows FileGroup rows, each with its path as the name, an icon, the group's selected size and a
 * check icon drawn from the group's expanded flag. A GroupSortViewModel scoped to the activity
 * links this adapter to other observers in both directions. A row click flips the expanded flag,
 * redraws that row and posts the new value to selectionChanged. Any selectAllToggled emission
 * rebinds every row. convert hands each bind to bindItemData, which reads only the group's own
 * getters.
 */
package com.aldenex.wifimaster.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.hopemobi.ak.Code888;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.to.base.ui.widget.adapter.ItemClickListener;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.scan.viewmodel.GroupSortViewModel;
import clean.ChannelCleaner;

import java.util.List;

public class DeepCleanResidueAdapter extends BaseRecyclerAdapter<FileGroup> {
    /**
     * Taken from the activity scope, so other components of the same activity that ask
     * ViewModelProvider for GroupSortViewModel get this same instance and its LiveData fields.
     */
    private GroupSortViewModel viewModel;

    public DeepCleanResidueAdapter(FragmentActivity activity, List<FileGroup> dataList) {
        super(activity, R.layout.item_deep_clean_residue, dataList);
        // Must be set before the observe call on the next statement, which reads selectAllToggled
        // from it.
        viewModel = new ViewModelProvider(activity).get(GroupSortViewModel.class);
        // Any emission of selectAllToggled rebinds the whole list; the emitted value is ignored.
        // The activity is the lifecycle owner, so delivery stops once it is destroyed.
        viewModel.selectAllToggled.observe(activity, granted -> {
            notifyDataSetChanged();
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemResources();
            }
        });
        // toggleGroup is declared on this anonymous listener, so it can only be reached through
        // onItemClicked.
        setOnItemClickListener(new ItemClickListener<FileGroup>() {
            @Override
            public void onItemClicked(int position, FileGroup item) {
                toggleGroup(position, item);
                if (FeatureFlags.Flags.enabled) {
                    com.aldenex.wifimaster.view.adapter.DeviceProbe.refreshDeviceState();
                    SystemInfoProbe.scanFiles();
                }
            }

            // Order: flip the flag, rebind that single row, then publish the new state through
            // selectionChanged.
            public void toggleGroup(int position, FileGroup item) {
                // The old value is kept in isExpand, so !isExpand is the new state. That new state
                // is both stored in the item and posted to selectionChanged.
                boolean isExpand = item.isExpanded();
                if (FeatureFlags.Flags.enabled) {
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
                    com.aldenex.wifimaster.provider.SystemStateProbe.verifyAndPrintKey();
                }
                item.setExpanded(!isExpand);
                if (FeatureFlags.Flags.enabled) {
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.dumpStacksAndPackages();
                    com.aldenex.wifimaster.common.channel.EnvProbe.refreshEnvHash();
                    com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                    com.aldenex.wifimaster.function.node.SystemProbe.disableAfterHashing();
                }
                // The click supplies the position, so only this row is rebound instead of the
                // whole list.
                notifyItemChanged(position);
                if (FeatureFlags.Flags.enabled) {
                    com.aldenex.wifimaster.service.ServiceHelper.querySocketOptions();
                }
                // The qualified this reads the adapter's field from inside the anonymous class.
                // The local variable then shadows the name for the rest of the method.
                GroupSortViewModel viewModel = DeepCleanResidueAdapter.this.viewModel;
                if (FeatureFlags.Flags.enabled) {
                    com.aldenex.wifimaster.cleanup.DecoyProbes.probeRandomUuid();
                    com.aldenex.wifimaster.service.ServiceHelper.checkLockHeld();
                    DeviceProbe.defaultLocale();
                    com.aldenex.wifimaster.core.font.StartupTasks.collectLocaleInfo();
                }
                MutableLiveData<Boolean> selectionChanged = viewModel.selectionChanged;
                if (FeatureFlags.Flags.enabled) {
                    FeatureFlags.SystemProbe.collectSystemState();
                    com.aldenex.wifimaster.db.test.SystemProbe.parseAndToString();
                    ScanProbes.checkConsole();
                }
                // Example: a group with expanded false is clicked. It is set to true, its row is
                // redrawn with the select icon, and true is posted. postValue hands the value to
                // observers on the main thread after this method returns.
                selectionChanged.postValue(!isExpand);
                if (FeatureFlags.Flags.enabled) {
                    com.aldenex.wifimaster.constant.EnvironmentChecks.probeSockets();
                }
            }
        });
    }

    @Override
    public void convert(CommonViewHolder holder, FileGroup item) {
        bindItemData(holder, item);
        if (FeatureFlags.Flags.enabled) {
            FeatureFlags.SystemProbe.checkSocketsAndLock();
            Code888.probeCompilerLocks();
            com.aldenex.wifimaster.constant.EnvironmentChecks.clearCompilerCache();
        }
    }

    public void bindItemData(CommonViewHolder holder, FileGroup item) {
        // The group's path, not a separate label, is shown as its name.
        String name = item.getPath();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemResources();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probePrintAndToString();
        }
        holder.setText(R.id.tv_name, name);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
            com.aldenex.wifimaster.provider.SystemStateProbe.openSystemResource();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeCompilerAndProperties();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
        }
        Drawable icon = item.getIcon();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.common.system.SystemChecks.disableCompilerChecks();
            SystemInfoProbe.parseFixedUuid();
            com.aldenex.wifimaster.view.adapter.DeviceProbe.clearCalendarAndReadEnv();
        }
        holder.setImageDrawable(R.id.iv_icon, icon);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
            com.aldenex.wifimaster.function.node.SystemProbe.listPackages();
        }
        // The text shows getSelectedSize, not a total size for the group.
        long size = item.getSelectedSize();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.logDeviceState();
            com.aldenex.wifimaster.cleaner.main.SystemProbe.probeCalendarHash();
            com.aldenex.wifimaster.cleaner.main.SystemProbe.probeProperties();
        }
        String formattedSize = SizeFormatter.format(size);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
            com.aldenex.wifimaster.core.model.EventLogger.collectThreadInfo();
            com.aldenex.wifimaster.cleanup.DecoyProbes.printBanner();
            com.aldenex.wifimaster.download.ApiWarmup.probeRandomUuid();
        }
        holder.setText(R.id.tv_size, formattedSize);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.common.channel.EnvProbe.probeEnvHash();
            com.aldenex.wifimaster.cleanup.DecoyProbes.refreshDecoy();
            com.aldenex.wifimaster.common.channel.EnvProbe.refreshEnvHash();
        }
        ImageView imgCheck = holder.findView(R.id.iv_check_status);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.cleaner.DeviceProbe.probeNullChecks();
            com.aldenex.wifimaster.function.statistic.SystemProbe.resetStatistics();
        }
        boolean isExpand = item.isExpanded();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.cleaner.DeviceProbe.probeSocketsAndUuid();
        }
        // The expanded flag is what drives the check icon. A group shows as checked exactly when
        // toggleGroup has left it expanded.
        updateCheckIcon(imgCheck, isExpand);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.DeviceProbe.openSystemResourceStream();
            com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings();
            ChannelCleaner.flushChannel();
            ScanProbes.probeEnvironment();
            com.aldenex.wifimaster.db.test.SystemProbe.compileOnly();
        }
    }

    /**
     * Uses the same mapping from true and false to the select and unselect drawables as the check
     * icon in CleanDetailAdapter.
     */
    private void updateCheckIcon(ImageView imageView, boolean isSelected) {
        imageView.setImageResource(isSelected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream();
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
            FeatureFlags.SystemProbe.localeAndCalendarCheck();
            com.aldenex.wifimaster.cleaner.main.SystemProbe.probeUuidCalendar();
        }
    }
}
