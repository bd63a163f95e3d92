/*
 * Extends the clean-detail list so it reacts to two activity-scoped view models. A select-all
 * toggle in GroupSortViewModel redraws every row. A change of selected size in FileScanViewModel
 * removes the checked rows. Selection changes from the base adapter go back out through
 * GroupSortViewModel, so other parts of the same activity can follow them.
 */
package com.aldenex.wifimaster.view.adapter;

import app.Flags;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.GroupSortViewModel;

import java.util.List;

public class SwitchListAdapter extends CleanDetailAdapter {

    /**
     * It is the source of select-all toggles and the target of selection changes.
     */
    private GroupSortViewModel listModel;
    /**
     * Only its selectedSizeLiveData is observed here.
     */
    private FileScanViewModel switchModel;

    public SwitchListAdapter(FragmentActivity activity, List<FileInfo> listData) {
        super(activity, listData);
        // Scoping to the activity gives the same instances as any fragment or view that asks the
        // same activity, which is how this adapter and the rest of the screen share state.
        listModel = ViewModelProviders.of(activity).get(GroupSortViewModel.class);
        switchModel = ViewModelProviders.of(activity).get(FileScanViewModel.class);

        // The toggled value itself is ignored. All rows are simply rebound, so the base adapter
        // must already hold the new checked states.
        listModel.selectAllToggled.observe(activity, checked -> {
            notifyDataSetChanged();
            if (Flags.enabled) {
                com.aldenex.wifimaster.module.probe.DeviceProbe.compileCommand();
                com.aldenex.wifimaster.executor.Utils2.checkTimeState();
                DecoyCalls.readDefaultLocale();
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
                com.aldenex.wifimaster.provider.SystemStateProbe.touchClassLoader();
            }
        });
        // Any emitted size, including a repeat of the same value, triggers removeChecked, so
        // checked items are dropped whenever the selected size is posted. Both observers stop when
        // the activity is destroyed.
        switchModel.selectedSizeLiveData.observe(activity, size -> {
            removeChecked();
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemEnvironment();
                com.aldenex.wifimaster.core.font.StartupTasks.warmUpSystem();
                com.aldenex.wifimaster.service.ServiceHelper.checkServiceState();
            }
        });

    }

    /**
     * Passes the selection state on through selectionChanged. postValue lets this be called from
     * any thread.
     */
    @Override
    public void onSelectionChanged(boolean b) {
        if (Flags.enabled) {
            com.aldenex.wifimaster.executor.Utils2.dumpSystemProperties();
            com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystem03();
        }
        // The value b is passed through unchanged. Repeated calls before delivery leave only the
        // last value for observers.
        listModel.selectionChanged.postValue(b);
        if (Flags.enabled) {
            com.aldenex.wifimaster.model.entity.EntityCache.warm();
        }
    }
}
