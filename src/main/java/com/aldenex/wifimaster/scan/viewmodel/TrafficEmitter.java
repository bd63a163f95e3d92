/*
 * Bridges ItemGroupCache.SizeCallback into an RxJava ObservableEmitter<Long> for
 * ChatCleanViewModel. Each onItem call adds the file's size to the view model's lastSize field and
 * posts the file to its detailLiveData. A later onSize call emits one value and completes the
 * stream. The class keeps no state of its own beyond the two references it was built with.
 */
package com.aldenex.wifimaster.scan.viewmodel;

import app.Flags;
import app.SystemProbe;

import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.ItemGroupCache;
import com.aldenex.wifimaster.constant.ConstantChecks;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.statistic.StatisticsProbe;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.scan.util.prepare.EnvironmentPreparer;
import com.aldenex.wifimaster.scan.uuid.UuidProbe;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;

/**
 * Callback that adds each reported file's size to ChatCleanViewModel's running total and
 * posts the file, then emits the removed size and completes the emitter.
 */
class TrafficEmitter implements ItemGroupCache.SizeCallback {
  /**
   * Both references are kept as given: the view model receives the per-file updates, and the
   * emitter receives the single closing value.
   */
  TrafficEmitter(ChatCleanViewModel chatCleanViewModel, ObservableEmitter<Long> observableEmitter) {
    this.viewModel = chatCleanViewModel;
    this.emitter = observableEmitter;
  }

  @Override
  public void onItem(FileInfo file) {
    ChatCleanViewModel model = this.viewModel;
    // The running total is read before the file size is fetched and is written back in one step
    // below, so each call adds exactly one file's size.
    long total = model.lastSize;
    if (Flags.enabled) {
      ViewModelChecks.verify();
    }
    long size = file.getSize();
    if (Flags.enabled) {
      DecoyCalls.probeNetwork();
      UuidProbe.nameUuid();
      DeviceInfo.refreshDeviceInfo();
      EnvProbe.probeRuntime();
      EventLogger.flushEvents();
    }
    // Example: with lastSize at 1000 and a 250-byte file, lastSize becomes 1250.
    model.lastSize = total + size;
    if (Flags.enabled) {
      NodeProbe.inspectNode();
      EventLogger.checkResourceStream();
      ConstantChecks.checkConstants();
    }
    // postValue can be called from any thread and delivers on the main thread; if several files
    // are posted before the main thread runs, observers see only the last one.
    this.viewModel.detailLiveData.postValue(file);
    if (Flags.enabled) {
      UuidProbe.checkUuid();
      EventLogger.logEvent();
      SystemProbe.dumpThreads();
      EventLogger.checkResourceStream();
    }
  }

  /**
   * Sends the removed size as the single value and then completes the stream. onNext has to come
   * before onComplete, because nothing may be emitted after completion.
   */
  @Override
  public void onSize(long removedSize) {
    Emitter<Long> emitter = this.emitter;
    // The primitive is boxed because the emitter is typed Long.
    Long value = removedSize;
    if (Flags.enabled) {
      EnvironmentPreparer.resetEnvironment();
    }
    emitter.onNext(value);
    if (Flags.enabled) {
      SystemInfoUtils.checkSocketOptions();
      StatisticsProbe.resetStats();
    }
    // After completion the subscriber receives nothing further from this emitter, so a later
    // onSize call has no visible effect downstream.
    this.emitter.onComplete();
    if (Flags.enabled) {
      EventLogger.collectThreadInfo();
      Code888.method5();
      EventLogger.logEvent();
      EnvironmentPreparer.prepareEnvironment();
      DecoyCalls.probeSockets();
    }
  }

  /**
   * Package-private final fields, set only by the constructor.
   */
  final ChatCleanViewModel viewModel;
  final ObservableEmitter<Long> emitter;
}
