package com.aldenex.wifimaster.view.adapter;

import app.FeatureFlags;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.aldenex.wifimaster.scan.viewmodel.ChatCleanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.CleanerDetailViewModel;
import com.aldenex.wifimaster.cleaner.FileInfo;

import java.util.List;

/**
 * 观察者模式实现的清理详情适配器
 */
public class ObservingListAdapter extends CleanDetailAdapter {

    private int filterType;
    private ChatCleanViewModel settingsViewModel;
    private CleanerDetailViewModel statusViewModel;

    public ObservingListAdapter(FragmentActivity activity, int filterType, List<FileInfo> data) {
        super(activity, data);
        this.filterType = filterType;
        settingsViewModel = ViewModelProviders.of(activity).get(ChatCleanViewModel.class);
        statusViewModel = ViewModelProviders.of(activity).get(CleanerDetailViewModel.class);
        
        // 筛选类型一致时刷新列表
        statusViewModel.groupedFiles.observe(activity, event -> {
            int currentType = this.filterType;
            int eventType = event.getKey();
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeIdentityAndSysLoader();
                com.aldenex.wifimaster.db.test.SystemProbe.packagesAndHash();
                com.hopenebula.status.PlatformProbes.probeCurrentThread();
                com.aldenex.wifimaster.common.ad.loader.DeviceProbe.prepareEnvironment();
            }
            if (currentType == eventType) {
                notifyDataSetChanged();
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.function.node.SystemProbe.cloneClassLoaderState();
                    com.aldenex.wifimaster.service.ServiceHelper.runCommandAndCompare();
                    clean.ChannelCleaner.cleanChannel();
                    com.aldenex.wifimaster.model.cleaner.SystemProbe.probeYield();
                }
            }
        });
        
        // 筛选类型一致时移除选中项
        settingsViewModel.resultLiveData.observe(activity, event -> {
            int currentType = this.filterType;
            int eventType = event.getKey();
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.db.DeviceProbe.packageClearProperty();
                com.hopenebula.status.PlatformProbes.probeIdentityAndUuid();
            }
            if (currentType == eventType) {
                removeChecked();
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.DeviceProbe.openSystemResourceStream();
                }
            }
        });
    }

    @Override
    public void onSelectionChanged(boolean isSelectMode) {
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            com.aldenex.wifimaster.constant.EnvironmentChecks.collectStackTraces();
            com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probePrintAndToString();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        }
        statusViewModel.isLoading.postValue(isSelectMode);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.node.SystemProbe.checkFeedState();
            com.aldenex.wifimaster.function.statistic.SystemProbe.sampleStatistics();
        }
    }
}
