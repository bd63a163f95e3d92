/*
 * Connects a ScanCallback.ScanListener to an RxJava emitter for FileScanViewModel. When a scanned
 * category arrives, its list of FileGroup objects goes out as a single item and the stream is
 * completed straight away. Events for single folders are ignored.
 */
package com.aldenex.wifimaster.scan.viewmodel;

import app.Flags;

import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.apkscan.ScanCallback;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * FileScanViewModel 扫描回调
 */
class ListEmitterCallback implements ScanCallback.ScanListener {
    final FileScanViewModel owner;
    /**
     * Raw ObservableEmitter, so the group list is passed on without a type check.
     */
    final ObservableEmitter emitter;
    ListEmitterCallback(FileScanViewModel owner, ObservableEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }
    
    @Override
    public void onGroupScanned(RubbishCategory category) {
        // A null category emits nothing and leaves the emitter open, so subscribers go on waiting
        // for a later category.
        if (category != null) {
            List<FileGroup> list = category.getGroups();
            if (Flags.enabled) {
                com.hopemobi.ak.SystemProbe.probeConsoleThreads();
                com.aldenex.wifimaster.function.free.SystemInfoUtils.checkRuntimeInfo();
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
            }
            // The whole list is one onNext item. Because onComplete follows at once, only the
            // first non-null category reaches subscribers.
            emitter.onNext(list);
            if (Flags.enabled) {
                com.aldenex.wifimaster.scan.EnvironmentChecks.checkSockets();
                com.aldenex.wifimaster.constant.ConstantChecks.checkIsNullString();
            }
            emitter.onComplete();
            if (Flags.enabled) {
                app.SystemProbe.hideWarningsAndThreads();
                com.aldenex.wifimaster.function.statistic.SystemProbe.countStats();
                com.aldenex.wifimaster.core.font.StartupTasks.warmUpSystem();
                com.aldenex.wifimaster.function.node.SystemProbe.cloneCalendarSnapshot();
            }
        }
    }

    /**
     * Left empty, so results for single folders never reach the emitter.
     */
    @Override
    public void onFolderScanned(FileGroup group) {

    }
}
