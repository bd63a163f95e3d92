/*
 * Receives file-scan events for a ChatCleanViewModel and updates that owner's fields directly.
 * Each file event adds the file's size to the owner's running lastSize and posts the FileInfo to
 * selectedItemLiveData. The total-size event posts the total to progressSizeLiveData, asks the
 * owner to recompute its total, and then completes the RxJava emitter. Only onTotalSize touches
 * the emitter, so the stream stays open until that event arrives.
 */
package com.aldenex.wifimaster.scan.viewmodel;

import app.Flags;
import app.SystemProbe;

import androidx.lifecycle.MutableLiveData;

import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.file.scan.EntryCallback;

import io.reactivex.ObservableEmitter;

/**
 * ChatCleanViewModel file扫描回调
 */
class ByteCountCallback implements EntryCallback {
    /**
     * The owner's lastSize, selectedItemLiveData and progressSizeLiveData are read and written in
     * place, so the owner sees each change at once.
     */
    final ChatCleanViewModel owner;
    /**
     * Never given items, only completed in onTotalSize, so subscribers learn just that the scan
     * has ended.
     */
    final ObservableEmitter<Object> emitter;
    ByteCountCallback(ChatCleanViewModel owner, ObservableEmitter<Object> emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onEvent(FileInfo info) {
        // 记录已扫描上的文件大小
        long scannedSize = owner.lastSize;
        if (Flags.enabled) {
            SystemProbe.compareIdentityAndDates();
            com.aldenex.wifimaster.scan.EnvironmentChecks.checkLocale();
            DeviceProbe.checkCurrentThread();
        }
        long fileSize = info.getSize();
        if (Flags.enabled) {
            com.aldenex.wifimaster.constant.ConstantChecks.probeCompilerAndHash();
        }
        // Example: a lastSize of 1000 and a 250-byte file give 1250, written back so the next
        // event adds on top of it.
        owner.lastSize = scannedSize + fileSize;
        if (Flags.enabled) {
            SystemProbe.dumpStackTracesAndUuid();
        }
        // postValue may be called off the main thread; LiveData may deliver only the latest of
        // several quick posts, so observers may skip some files.
        owner.selectedItemLiveData.postValue(info);
        if (Flags.enabled) {
            com.aldenex.wifimaster.scan.state.StateProbe.probeClassLoader();
            DeviceProbe.openSystemResourceStream();
            SystemProbe.recordAppState();
            com.aldenex.wifimaster.function.node.SystemProbe.readFuseOptions();
            com.aldenex.wifimaster.common.splash.DeviceInfo.collectDeviceInfo();
        }
    }

    @Override
    public void onTotalSize(long totalSize) {
        // A total of zero or less skips the progress post and the owner refresh, so observers keep
        // whatever value they last had.
        if (totalSize > 0) {
            MutableLiveData<Long> progress = owner.progressSizeLiveData;
            if (Flags.enabled) {
                com.aldenex.wifimaster.scan.state.StateProbe.probeEnvHash();
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeThreadYield();
                com.aldenex.wifimaster.core.model.EventLogger.formatTimestamp();
                com.hopemobi.ak.SystemProbe.probeLocaleIdentity();
            }
            progress.postValue(totalSize);
            if (Flags.enabled) {
                com.aldenex.wifimaster.core.font.StartupTasks.clearDebugState();
                com.hopemobi.ak.SystemProbe.probeConsoleThreads();
                com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.refreshFeeds();
                com.aldenex.wifimaster.db.DeviceProbe.doubleProps();
            }
            owner.refreshTotalSize();
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeStringCompileLocale();
                com.aldenex.wifimaster.constant.ConstantChecks.probeResourceAndUuid();
            }
        }

        // Completes the emitter in every case, including when totalSize is zero or negative.
        emitter.onComplete();
        if (Flags.enabled) {
            com.hopenebula.status.PlatformProbes.clearPlatformState();
            com.aldenex.wifimaster.scan.system.probe.SystemProbe.probeThreads();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeDateParseAndFuse();
        }
    }
}
