/*
 * Adapts Aria's generic task-listener callbacks to the download-specific handlers of one
 * NodeDownloader instance. setListener must run first, because it stores the instance that every
 * event is forwarded to. Each ITask override casts the task to DownloadTask and passes it to the
 * matching typed overload, which calls the downloader's annotated method. Both layers then run
 * further calls, but only while Flags.enabled is true and only after the forwarding has returned,
 * so those calls never change what the downloader sees.
 */
package com.aldenex.wifimaster.function.node;

import app.Flags;
import app.RuntimeProbe;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.task.ITask;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.aldenex.wifimaster.AppChecks;
import com.aldenex.wifimaster.common.CommonChecks;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.common.system.status.StatusProbe;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import clean.ChannelCleaner;

/**
 * Forwards Aria download task events to the annotated methods of {@link NodeDownloader}.
 **/

public final class NodeDownloader$$DownloadListenerProxy extends AptNormalTaskListener {
  /**
   * Target of every forwarded event. It stays null until setListener runs, and any event arriving
   * before that throws NullPointerException in the typed overloads.
   */
  private NodeDownloader downloader;

  /**
   * The cast throws ClassCastException if Aria hands over anything other than a NodeDownloader. No
   * check is made, so the registered object must be that type.
   */
  @Override public void setListener(Object target) {
    this.downloader = (NodeDownloader) target;
  }

  /**
   * Each ITask override follows the same pattern. It casts to DownloadTask, which fails with
   * ClassCastException for any other task kind, and then delegates to the typed overload of the
   * same name before running its own flagged block.
   */
  @Override public void onPre(ITask task) {
    onPre((DownloadTask) task);
    if (Flags.enabled) {
      SystemProbe.compareCalendar();
      EnvironmentChecks.readEnvVariable();
    }
  }

  @Override public void onTaskRunning(ITask task) {
    onTaskRunning((DownloadTask) task);
    if (Flags.enabled) {
      EnvProbe.clearProperty();
      Code888.probePackagesOutput();
      ChannelCleaner.cleanChannels();
      DeviceInfo.checkStreams();
    }
  }

  @Override public void onTaskComplete(ITask task) {
    onTaskComplete((DownloadTask) task);
    if (Flags.enabled) {
      DeviceInfo.collectDeviceInfo();
    }
  }

  @Override public void onTaskPre(ITask task) {
    onTaskPre((DownloadTask) task);
    if (Flags.enabled) {
      DecoyCalls.probeThreads();
      AppChecks.cloneLocaleCalendar();
      StatusProbe.probeThreads();
      DeviceInfo.readThreads();
      DeviceProbe.printCalendarPackage();
    }
  }

  /**
   * The exception is passed on only as far as the typed overload.
   */
  @Override public void onTaskFail(ITask task, Exception e) {
    onTaskFail((DownloadTask) task, e);
    if (Flags.enabled) {
      EnvProbe.probeThreadUuid();
      PlatformProbes.querySocketOptions();
      EnvironmentChecks.cloneCalendarNonNull();
      com.aldenex.wifimaster.db.test.SystemProbe.toStringHashCompile();
    }
  }

  @Override public void onTaskStart(ITask task) {
    onTaskStart((DownloadTask) task);
    if (Flags.enabled) {
      EnvironmentChecks.dumpAllStackTraces();
      SystemProbe.formatTwiceWithYield();
      RuntimeProbe.probeEnvAndCalendar();
      RuntimeProbe.printAndFormatDate();
      StartupTasks.noop();
    }
  }

  @Override public void onTaskStop(ITask task) {
    onTaskStop((DownloadTask) task);
    if (Flags.enabled) {
      DeviceInfo.checkStreams();
      RuntimeProbe.readLocaleAndFuse();
      DeviceProbe.checkLocks();
      StartupTasks.checkSockets();
    }
  }

  @Override public void onWait(ITask task) {
    onWait((DownloadTask) task);
    if (Flags.enabled) {
      SystemProbe.checkLocaleCompile();
      DecoyCalls.probeUuidCompile();
      RuntimeProbe.hideWarningsAndThreads();
      SystemProbe.checkThreadState();
    }
  }

  /**
   * The typed overloads are where the downloader is actually invoked. Its handler runs before this
   * class's flagged block, so a handler that throws also skips that block.
   */
  public void onPre(DownloadTask task) {
    downloader.onPre(task);
    if (Flags.enabled) {
      DeviceInfo.checkThreadLock();
      PlatformProbes.doNothing();
      com.aldenex.wifimaster.db.test.SystemProbe.probeLocks();
      PlatformProbes.clearPropertyProbe();
      DeviceProbe.printCalendarPackage();
    }
  }

  public void onTaskStart(DownloadTask task) {
    downloader.onTaskStart(task);
    if (Flags.enabled) {
      com.aldenex.wifimaster.db.test.SystemProbe.cloneIdentityBefore();
      DecoyCalls.probeProperties();
      DaemonHelper.probeEnvironment();
      Code888.probeUuidFuse();
    }
  }

  public void onTaskStop(DownloadTask task) {
    downloader.onTaskStop(task);
    if (Flags.enabled) {
      DaemonHelper.probeEnvironment();
    }
  }

  public void onWait(DownloadTask task) {
    downloader.onWait(task);
    if (Flags.enabled) {
      ChannelCleaner.clearFlags();
      CommonChecks.checkHash();
      AppChecks.printMarker();
    }
  }

  /**
   * The running event maps to the downloader's running method, not to a method named
   * onTaskRunning. This is the only event whose target name differs.
   */
  public void onTaskRunning(DownloadTask task) {
    downloader.running(task);
    if (Flags.enabled) {
      SystemInfoProbe.generateRandomId();
      EnvProbe.probeClassLoader();
      SystemInfoUtils.collectPackageInfo();
    }
  }

  public void onTaskComplete(DownloadTask task) {
    downloader.onTaskComplete(task);
    if (Flags.enabled) {
      SystemInfoProbe.collectSystemState();
      RuntimeProbe.probeRuntime();
      SystemInfoProbe.checkBeforeTime();
      com.aldenex.wifimaster.db.test.SystemProbe.yieldDisableThread();
      SystemInfoUtils.readCalendarAndLocale();
    }
  }

  public void onTaskPre(DownloadTask task) {
    downloader.onTaskPre(task);
    if (Flags.enabled) {
      Code888.probeUuidFuse();
      ChannelCleaner.flush();
      DeviceProbe.readProperties();
      SystemInfoProbe.checkCurrentThread();
      ChannelCleaner.clearIndex();
    }
  }

  /**
   * The downloader's failure handler takes only the task, so the exception e stops here and the
   * downloader never sees the cause.
   */
  public void onTaskFail(DownloadTask task, Exception e) {
    downloader.onTaskFail(task);
    if (Flags.enabled) {
      DaemonHelper.probeEnvironment();
      EnvUtils.disableCompiler();
      EnvProbe.probeLocale();
      SystemProbe.compareCalendar();
      EnvironmentChecks.checkCalendarLock();
    }
  }
}
