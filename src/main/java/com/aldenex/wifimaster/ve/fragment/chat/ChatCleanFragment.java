package com.aldenex.wifimaster.ve.fragment.chat;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.scan.viewmodel.ChatCleanViewModel;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.ve.ay.CommonCleanResultActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanFragment;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;

import java.util.ArrayList;

/**
 * Cleaning screen for a chat category. A clean type of 1 selects the "we_chat" key, scene 9 and
 * WX_CLEAN_DETAIL; every other value selects the QQ key, scene 10 and QQ_CLEAN_DETAIL.
 */
public class ChatCleanFragment extends CommonCleanFragment {
    private static final String CATEGORY_TYPES_KEY = "CATEGORY_TYPES";
    private int entryType;
    /**
     * Assigned only in onCleanComplete. onCleanPrepare, getFunctionName, getAdScene and
     * getStatPage dereference it, so they throw NullPointerException if called before that.
     */
    private ChatCleanViewModel viewModel;
    /**
     * Stays 0 until the first progress value arrives, so onCleanPrepare reports 0 if no progress
     * was ever delivered.
     */
    private long cleanedSize; // 最近一次收到的清理大小

    /**
     * The fragment must be non-null. The size is passed on unchanged.
     */
    static void notifyCleanSize(ChatCleanFragment fragment, long size) {
        fragment.onCleanSizeReady(size);
        if (app.Flags.enabled) com.aldenex.wifimaster.ve.ay.ActivityProbe.probeActivity();
        if (app.Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.checkEnvironment();
        if (app.Flags.enabled) com.aldenex.wifimaster.constant.ConstantProbe.probeConstants();
        if (app.Flags.enabled) com.aldenex.wifimaster.db.DatabaseProbe.notifyCalendarAndToString();
    }

    static void showResultText(ChatCleanFragment fragment, String path, long lastSize) {
        fragment.updateResultText(path, lastSize);
        if (app.Flags.enabled) com.hopenebula.status.PlatformProbes.probeCloneAndSockets();
    }

    /**
     * The list goes into the arguments and is read back in onCleanComplete, which passes it
     * unchanged to cleanSelected, including when it is null or empty.
     */
    public static ChatCleanFragment newInstance(ArrayList<Integer> categoryTypes) {
        ChatCleanFragment fragment = new ChatCleanFragment();
        if (app.Flags.enabled) com.aldenex.wifimaster.view.adapter.AdapterProbe.prepareAdapter();
        Bundle bundle = new Bundle();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.report.ReportProbe.checkReport();
        if (app.Flags.enabled) com.aldenex.wifimaster.ve.fragment.FragmentProbe.checkFragment();
        bundle.putIntegerArrayList(CATEGORY_TYPES_KEY, categoryTypes);
        if (app.Flags.enabled) com.aldenex.wifimaster.function.statistic.StatisticProbe.probeStatistic();
        if (app.Flags.enabled) com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream();
        if (app.Flags.enabled) com.aldenex.wifimaster.download.ApiWarmup.probePackageLookup();
        if (app.Flags.enabled) com.aldenex.wifimaster.db.test.TestProbe.compileOnly();
        if (app.Flags.enabled) com.hopenebula.status.PlatformProbes.readSystemDefaults();
        fragment.setArguments(bundle);
        if (app.Flags.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeCalendarAndThreads();
        if (app.Flags.enabled) ChatHelper.prepareChat();
        return fragment;
    }

    @Override
    public void onCleanPrepare() {
        int cleanType = viewModel.getCleanType();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.video.loader.DeviceProbe.compareIdentityAndDates();
        if (app.Flags.enabled) com.aldenex.wifimaster.download.ApiWarmup.probeHiddenWarning();

        // Same clean type test as getFunctionName and getStatPage, so the scene, the key and the
        // stat page always agree.
        int scene = cleanType == 1 ? CommonCleanResultFragment.WX_CLEAN_TYPE : CommonCleanResultFragment.QQ_CLEAN_TYPE;
        FragmentActivity activity = getActivity();
        if (app.Flags.enabled) com.aldenex.wifimaster.function.node.select.probe.NodeProbe.probeNode();
        // The last value progressSizeLiveData delivered, not a total computed here.
        long size = cleanedSize;
        AdScene nativeScene = viewModel.getNativeScene();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.report.ReportProbe.probeReport();
        // The result screen gets the native scene's description, while getAdScene returns the
        // video scene.
        String sceneDesc = nativeScene.getAdSceneDesc();
        if (app.Flags.enabled) Code888.method8();
        if (app.Flags.enabled) com.aldenex.wifimaster.ve.ay.exit.ExitProbe.probeExit();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.cache.CacheProbe.probeCache();
        if (app.Flags.enabled) Code888.method25();
        if (app.Flags.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeNetwork();
        CommonCleanResultActivity.startFrom(activity, size, sceneDesc, scene);
        if (app.Flags.enabled) com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.inspectThreads();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.system.probe.SystemProbe.probeThreads();

        // Clears objectLiveData only after the result screen has been started. postValue delivers
        // later on the main thread, so observers must accept null.
        viewModel.objectLiveData.postValue(null);
        if (app.Flags.enabled) com.aldenex.wifimaster.cleanup.DecoyProbes.probeCleanup();
        if (app.Flags.enabled) clean.ChannelCleaner.probeChannel();
        if (app.Flags.enabled) com.aldenex.wifimaster.constant.ConstantProbe.probeResourceAndUuid();
        if (app.Flags.enabled) com.aldenex.wifimaster.constant.ConstantProbe.compileClassesProbe();
        if (app.Flags.enabled) com.aldenex.wifimaster.ve.fragment.FragmentProbe.compileAndYield();
    }

    @Override
    public String getFunctionName() {
        int cleanType = viewModel.getCleanType();
        if (app.Flags.enabled) com.aldenex.wifimaster.db.test.TestProbe.holdsLockAndProps();
        if (app.Flags.enabled) com.aldenex.wifimaster.apkscan.ScanProbes.checkConsole();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeClockAndIdentity();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.EnvironmentChecks.checkHash();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.EnvironmentChecks.syncCalendar();
        return cleanType == 1 ? "key_main_entry_we_chat" : "key_main_entry_qq";
    }

    @Override
    public void onCleanComplete() {
        // Non-null only if arguments were set, as newInstance does. Otherwise the next read throws
        // NullPointerException.
        Bundle bundle = getArguments();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.system.StateProbe.hashNull();
        if (app.Flags.enabled) com.aldenex.wifimaster.provider.SystemStateProbe.checkNullAndStackTraces();
        ArrayList<Integer> categoryTypes = bundle.getIntegerArrayList(CATEGORY_TYPES_KEY);
        if (app.Flags.enabled) Code888.method19();
        if (app.Flags.enabled) com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkSocketFuse();
        if (app.Flags.enabled) com.aldenex.wifimaster.cleaner.file.FileProbe.probeFiles();
        if (app.Flags.enabled) com.aldenex.wifimaster.cleaner.file.FileProbe.checkFiles();
        // Throws IllegalStateException if the fragment is not attached to an activity.
        FragmentActivity activity = requireActivity();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.video.loader.DeviceProbe.probeDevice();
        if (app.Flags.enabled) com.aldenex.wifimaster.view.adapter.AdapterProbe.probeAdapter();
        if (app.Flags.enabled) com.hopenebula.status.PlatformProbes.probePlatform();
        // Scoped to the activity, so fragments in the same activity share one ChatCleanViewModel
        // and it outlives this fragment's recreation.
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeIdentityOnly();
        if (app.Flags.enabled) com.hopenebula.status.PlatformProbes.printSystemState();
        viewModel = viewModelProvider.get(ChatCleanViewModel.class);
        if (app.Flags.enabled) com.aldenex.wifimaster.cleaner.stats.StatsProbe.probeStats();
        if (app.Flags.enabled) com.aldenex.wifimaster.cleaner.file.FileProbe.scanFiles();
        if (app.Flags.enabled) com.aldenex.wifimaster.provider.SystemStateProbe.probeLocaleAndThreads();
        if (app.Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.collectLocaleInfo();
        if (app.Flags.enabled) com.hopenebula.status.PlatformProbes.checkNonNullAndYield();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.system.StateProbe.probeState();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeConsoleAndThreads();
        if (app.Flags.enabled) com.hopenebula.status.PlatformProbes.readPlatform();
        // Bound to the fragment's lifecycle, so values arrive only while it is at least started.
        // Each call of onCleanComplete adds another pair of observers, so a second call delivers
        // every value twice.
        viewModel.progressSizeLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long size) {
                if (app.Flags.enabled) com.aldenex.wifimaster.scan.env.EnvProbe.probeEnv();
                if (app.Flags.enabled) com.aldenex.wifimaster.function.free.SystemInfoUtils.lookupPackage();
                if (app.Flags.enabled) com.aldenex.wifimaster.cleanup.DecoyProbes.checkCleanup();
                if (app.Flags.enabled) com.aldenex.wifimaster.scan.video.loader.DeviceProbe.checkDevice();
                if (app.Flags.enabled) com.aldenex.wifimaster.scan.env.EnvProbe.checkEnv();
                // Unboxing a null Long here throws NullPointerException.
                cleanedSize = size;
                if (app.Flags.enabled) com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeConsoleAndThreads();
                if (app.Flags.enabled) com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                if (app.Flags.enabled) app.AppProbe.checkApp();
                if (app.Flags.enabled) com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemInfo();
                if (app.Flags.enabled) com.aldenex.wifimaster.db.DatabaseProbe.probeDatabase();
                if (app.Flags.enabled) com.aldenex.wifimaster.db.DatabaseProbe.notifyCalendarAndToString();
                if (app.Flags.enabled) com.aldenex.wifimaster.cleaner.file.FileProbe.readFiles();
                if (app.Flags.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.checkNetwork();
                if (app.Flags.enabled) com.aldenex.wifimaster.ve.ay.ActivityProbe.checkActivity();
                // The field is set before the callback, so anything reading cleanedSize during
                // onCleanSizeReady sees this value.
                notifyCleanSize(ChatCleanFragment.this, size);
                if (app.Flags.enabled) com.aldenex.wifimaster.view.adapter.AdapterProbe.checkAdapter();
                if (app.Flags.enabled) com.hopenebula.status.PlatformProbes.checkPlatform();
                if (app.Flags.enabled) com.aldenex.wifimaster.db.test.TestProbe.runTest();
                if (app.Flags.enabled) com.aldenex.wifimaster.scan.env.EnvProbe.readEnv();
                if (app.Flags.enabled) com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                if (app.Flags.enabled) com.aldenex.wifimaster.scan.system.probe.SystemProbe.checkThreads();
            }
        });
        if (app.Flags.enabled) com.aldenex.wifimaster.ve.ay.ad.AdProbe.probeAd();
        if (app.Flags.enabled) com.aldenex.wifimaster.constant.ConstantProbe.checkConstants();
        if (app.Flags.enabled) com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.system.StateProbe.checkState();
        if (app.Flags.enabled) com.aldenex.wifimaster.function.node.select.probe.NodeProbe.selectNode();
        if (app.Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.collectDeviceInfo();
        if (app.Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.checkCompiler();
        viewModel.selectedItemLiveData.observe(this, new Observer<FileInfo>() {
            @Override
            public void onChanged(FileInfo fileInfo) {
                // A null item would throw NullPointerException here.
                String path = fileInfo.getPath();
                if (app.Flags.enabled) com.aldenex.wifimaster.core.model.EventLogger.logEvent();
                if (app.Flags.enabled) com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.inspectState();
                if (app.Flags.enabled) com.aldenex.wifimaster.scan.EnvironmentChecks.checkHash();
                if (app.Flags.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.readNetwork();
                if (app.Flags.enabled) com.aldenex.wifimaster.cleanup.DecoyProbes.readCleanup();
                if (app.Flags.enabled) com.aldenex.wifimaster.scan.video.loader.DeviceProbe.readDevice();
                // Read from the view model when the item is delivered, not carried with the item,
                // so it may belong to a later step than the path.
                long lastSize = viewModel.getLastSize();
                if (app.Flags.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.scanNetwork();
                if (app.Flags.enabled) com.aldenex.wifimaster.ve.fragment.FragmentProbe.probeFragment();
                showResultText(ChatCleanFragment.this, path, lastSize);
                if (app.Flags.enabled) com.aldenex.wifimaster.function.node.select.probe.NodeProbe.checkNode();
                if (app.Flags.enabled) com.aldenex.wifimaster.provider.SystemStateProbe.readProviderState();
                if (app.Flags.enabled) com.aldenex.wifimaster.cleanup.DecoyProbes.collectCleanup();
                if (app.Flags.enabled) com.aldenex.wifimaster.provider.SystemStateProbe.collectProviderState();
                if (app.Flags.enabled) clean.ChannelCleaner.checkChannel();
                if (app.Flags.enabled) com.aldenex.wifimaster.function.node.select.probe.NodeProbe.readNode();
                if (app.Flags.enabled) com.aldenex.wifimaster.view.adapter.AdapterProbe.readAdapter();
                if (app.Flags.enabled) com.aldenex.wifimaster.cleaner.stats.StatsProbe.checkStats();
            }
        });
        if (app.Flags.enabled) com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        if (app.Flags.enabled) com.aldenex.wifimaster.cleaner.CleanerProbe.probeCleaner();
        // Started only after both observers are registered. This way updates during the clean
        // reach them while the fragment is started. postValue may merge rapid updates, so only the
        // latest one is certain to arrive.
        viewModel.cleanSelected(categoryTypes);
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.cache.CacheProbe.checkCache();
        if (app.Flags.enabled) clean.ChannelCleaner.readChannel();
    }

    @Override
    public AdScene getAdScene() {
        // Unlike onCleanPrepare, which uses the native scene.
        AdScene videoScene = viewModel.getVideoScene();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.video.loader.DeviceProbe.refreshIdentity();
        if (app.Flags.enabled) com.aldenex.wifimaster.cleaner.stats.StatsProbe.readStats();
        return videoScene;
    }

    @Override
    public AppSaPage getStatPage() {
        int cleanType = viewModel.getCleanType();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.video.loader.DeviceProbe.compareIdentityAndDates();
        if (app.Flags.enabled) com.aldenex.wifimaster.scan.system.StateProbe.readLocaleResource();
        return cleanType == 1 ? AppSaPage.WX_CLEAN_DETAIL : AppSaPage.QQ_CLEAN_DETAIL;
    }
}
