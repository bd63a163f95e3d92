/*
 * Runs download, upload and delay tests through one HookCallback runner and publishes each result
 * in its own LiveData field. Each start method builds a new listener, stores that listener's
 * hashCode as the current id for its kind of test, and then hands the listener to the runner.
 * Every callback compares its own hashCode with the stored id, so it writes only if no newer test
 * of that kind, and no cancelTests call, has replaced it. A message callback marks a failure: it
 * logs the message and writes -1. Values go out through setValue, which LiveData allows only on
 * the main thread. onCleared cancels all tests when the ViewModel is discarded.
 */
package com.aldenex.wifimaster.scan.viewmodel;

import app.Flags;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.to.base.common.LogUtil;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.download.HookCallback;
import com.aldenex.wifimaster.download.SpeedTester;
import com.aldenex.wifimaster.scan.system.probe.SystemProbe;

public class SpeedTestViewModel extends AndroidViewModel {
    /**
     * Speed from the latest upload test, or -1 once that test has sent a message.
     */
    public final MutableLiveData<Long> uploadSpeed = new MutableLiveData<>();
    /**
     * Speed from the latest download test, or -1 once that test has sent a message.
     */
    public final MutableLiveData<Long> downloadSpeed = new MutableLiveData<>();
    /**
     * Result of the latest delay test, or -1 once that test has sent a message.
     */
    public final MutableLiveData<Long> delay = new MutableLiveData<>();

    /**
     * Each field holds the hashCode of the newest listener of its kind. It is 0 before the first
     * test and -1 after cancelTests.
     */
    private int uploadTestId;
    private int downloadTestId;
    private int delayTestId;

    /**
     * Typed as the HookCallback interface; only SpeedTester is assigned, and every test and
     * cancellation goes through this one object.
     */
    private HookCallback testRunner;

    public SpeedTestViewModel(@NonNull Application application) {
        super(application);
        // Created once here, so repeated tests reuse this runner and cancelTests cancels its
        // running tests.
        testRunner = new SpeedTester();
    }

    /**
     * Starts a download test whose listener writes to downloadSpeed, and makes any earlier
     * download listener stale.
     */
    public void startDownloadTest() {
        HookCallback.Listener downloadTestListener = new HookCallback.Listener() {

            @Override
            public void notifyResult(long downloadSpeedValue) {
                if (Flags.enabled) {
                    SystemProbe.probeThreads();
                    com.aldenex.wifimaster.function.statistic.SystemProbe.collectStats();
                    com.aldenex.wifimaster.common.splash.DeviceInfo.collectDisplayInfo();
                    DebugTools.logDebugState();
                    DeviceProbe.notifyCalendar();
                }
                // Inside the anonymous class, hashCode() is the listener's own Object.hashCode,
                // not the ViewModel's, so it equals the id stored when this listener was started.
                int taskId = hashCode();
                if (Flags.enabled) {
                    com.hopenebula.status.PlatformProbes.printSystemState();
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.checkRuntimeInfo();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeCompilerAndProperties();
                    com.aldenex.wifimaster.core.font.StartupTasks.collectLocaleInfo();
                }
                // Example: test A stores hash A, then test B stores hash B. A late result from A
                // finds downloadTestId equal to hash B and is dropped.
                if (downloadTestId == taskId) {
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.scan.EnvironmentChecks.checkLocale();
                        com.aldenex.wifimaster.common.splash.DeviceInfo.collectNetworkInfo();
                        com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemEnvironment();
                        com.aldenex.wifimaster.file.scan.SystemInfoProbe.listPackagesAndHash();
                        com.hopenebula.status.PlatformProbes.printSystemState();
                    }
                    // setValue updates the field at once but needs the main thread, so the runner
                    // must call back there.
                    downloadSpeed.setValue(downloadSpeedValue);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.function.free.SystemInfoUtils.generateRandomId();
                        DebugTools.logDebugInfo();
                        com.hopenebula.status.PlatformProbes.probeCalendarFields();
                        com.aldenex.wifimaster.file.scan.SystemInfoProbe.formatCurrentDate();
                    }
                }
            }

            @Override
            public void notifyMessage(String message) {
                if (Flags.enabled) {
                    com.aldenex.wifimaster.scan.device.DeviceProbe.compileCommand();
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.checkFeedState();
                }
                // Same identity check as notifyResult: only the current download listener may
                // report.
                int taskId = hashCode();
                if (Flags.enabled) {
                    DeviceProbe.checkCalendarAndUuid();
                    clean.ChannelCleaner.clearChannelCache();
                    com.hopemobi.ak.SystemProbe.probeCompilerCalendar();
                    clean.ChannelCleaner.clearChannelData();
                    com.aldenex.wifimaster.scan.EnvironmentChecks.checkSockets();
                }
                if (downloadTestId == taskId) {
                    LogUtil.log("SpeedTestViewModel", message);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidPackages();
                        com.aldenex.wifimaster.scan.device.DeviceProbe.resourceUuid();
                        com.hopenebula.status.PlatformProbes.doNothing();
                        com.aldenex.wifimaster.db.test.SystemProbe.collectTestState();
                        com.aldenex.wifimaster.scan.EnvironmentChecks.checkLocale();
                    }
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.db.test.SystemProbe.resetTestState();
                        com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                        DeviceProbe.listPackages();
                        SystemProbe.probeThreads();
                        com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream();
                    }
                    // The message itself only goes to the log; observers see -1 as the sign of a
                    // failed download test.
                    downloadSpeed.setValue(-1L);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.core.model.EventLogger.readLocale();
                        com.aldenex.wifimaster.core.model.EventLogger.readSystemProperties();
                        com.aldenex.wifimaster.core.model.EventLogger.readLocale();
                    }
                }
            }
        };
        if (Flags.enabled) {
            com.aldenex.wifimaster.scan.device.DeviceProbe.notifyCalendar();
            SystemProbe.probePackages();
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.refreshFeeds();
        }

        // Taken from the same listener object that is passed to the runner, so the callbacks'
        // hashCode() gives back exactly this value.
        int downloadTestIdInternal = downloadTestListener.hashCode();
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        }
        // Stored before runDownloadTest, so a callback fired during registration already matches the
        // id.
        this.downloadTestId = downloadTestIdInternal;
        // Results come back asynchronously through the listener; the method returns without
        // waiting for them.
        testRunner.runDownloadTest(downloadTestListener);
        if (Flags.enabled) {
            com.aldenex.wifimaster.scan.EnvironmentChecks.checkSockets();
            com.aldenex.wifimaster.function.node.SystemProbe.clearPropertyAndResource();
        }
    }

    /**
     * Mirrors startDownloadTest for uploads: a new listener, its hashCode stored in uploadTestId,
     * then the listener handed to the runner.
     */
    public void startUploadTest() {
        HookCallback.Listener uploadTestListener = new HookCallback.Listener() {
            @Override
            public void notifyResult(long uploadSpeedValue) {
                if (Flags.enabled) {
                    com.aldenex.wifimaster.scan.state.StateProbe.refreshFeeds();
                    com.aldenex.wifimaster.ad.video.loader.DeviceProbe.checkNullId();
                }
                // The listener's own hash, compared below with the id of the newest upload test.
                int taskId = hashCode();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.constant.ConstantChecks.printAndCloneCalendar();
                    com.aldenex.wifimaster.scan.device.DeviceProbe.stackTraces();
                    app.SystemProbe.localeAndCalendarCheck();
                    SystemProbe.probeThreads();
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.lookupPackage();
                }
                // Drops results from any upload listener that a later startUploadTest or
                // cancelTests has replaced.
                if (uploadTestId == taskId) {
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.db.DeviceProbe.resetDeviceState();
                        com.aldenex.wifimaster.function.free.SystemInfoUtils.lookupPackage();
                        com.hopemobi.ak.SystemProbe.probeUuidStackTraces();
                        com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                    }
                    // Written only by the current upload listener, so a slower, older test cannot
                    // overwrite a newer reading.
                    uploadSpeed.setValue(uploadSpeedValue);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.common.splash.DeviceInfo.loadSystemResources();
                    }
                }
            }

            @Override
            public void notifyMessage(String message) {
                if (Flags.enabled) {
                    com.aldenex.wifimaster.scan.state.StateProbe.probeEnvHash();
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.loadFeedState();
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
                    app.SystemProbe.cacheLocaleState();
                }
                int taskId = hashCode();
                if (Flags.enabled) {
                    SystemProbe.probePackages();
                }
                if (uploadTestId == taskId) {
                    LogUtil.log("SpeedTestViewModel", message);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.function.free.SystemInfoUtils.checkRuntimeInfo();
                        SystemProbe.probeThreads();
                        ScanProbes.probeRuntime();
                        clean.ChannelCleaner.releaseChannels();
                        clean.ChannelCleaner.trimChannels();
                    }
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
                    }
                    // -1 tells observers the upload test failed; the message text only goes to the
                    // log.
                    uploadSpeed.setValue(-1L);
                    if (Flags.enabled) {
                        DeviceProbe.wakeCalendar();
                        com.aldenex.wifimaster.scan.state.StateProbe.checkNonNull();
                    }
                }
            }
        };
        if (Flags.enabled) {
            ScanProbes.disableCompiler();
            com.aldenex.wifimaster.core.font.StartupTasks.probeSystemResources();
            com.aldenex.wifimaster.constant.ConstantChecks.disableCompilerOutput();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeNullAndConsole();
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.prefetchFeeds();
        }
        int uploadTaskId = uploadTestListener.hashCode();
        if (Flags.enabled) {
            clean.ChannelCleaner.flushChannels();
        }
        // Stored before the runner is called, for the same reason as downloadTestId.
        this.uploadTestId = uploadTaskId;
        // Uses the same runner instance as the other tests, so cancelTests reaches this upload
        // too.
        testRunner.runUploadTest(uploadTestListener);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
            com.aldenex.wifimaster.scan.state.StateProbe.probeState();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
        }
    }

    /**
     * Pings for the delay in milliseconds; like the other tests, only the newest listener reports.
     */
    public void startDelayTest() {
        // Unlike the other two listeners, this one reads its hashCode inline at each check; the
        // rule stays the same.
        HookCallback.Listener delayTestListener = new HookCallback.Listener() {
            @Override
            public void notifyResult(long value) {
                // Results arriving after a newer delay test or cancelTests fail this check and are
                // ignored.
                if (delayTestId == hashCode()) {
                    delay.setValue(value);
                }
            }

            @Override
            public void notifyMessage(String message) {
                if (delayTestId == hashCode()) {
                    LogUtil.log("SpeedTestViewModel", message);
                    // -1 signals a failed delay test, the same convention as the speed fields.
                    delay.setValue(-1L);
                }
            }
        };
        // Set before the runner starts, so an immediate callback already passes the check.
        delayTestId = delayTestListener.hashCode();
        testRunner.runDelayTest(delayTestListener);
    }

    /**
     * Cancels the runner's running tests, then resets the ids. Callbacks already on their
     * way then fail the id check.
     */
    public void cancelTests() {
        // Guards the runner call; the ids are reset below whether or not a runner exists.
        if(testRunner != null) {
            testRunner.cancelTests();
            if (Flags.enabled) {
                clean.ChannelCleaner.clearAllChannels();
            }
        }
        // -1 matches no test, so the LiveData fields stop changing until a new test starts.
        downloadTestId = uploadTestId = delayTestId = -1;
    }

    /**
     * Runs when the ViewModel is discarded; cancelling here stops running tests, and resetting the
     * ids keeps late callbacks from writing to LiveData that no one observes.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (Flags.enabled) {
            com.aldenex.wifimaster.scan.system.SystemState.generateRandomUuid();
            com.aldenex.wifimaster.scan.system.SystemState.listPackagesOnly();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeLocaleAndPackages();
        }
        // Reuses cancelTests, so the runner is cancelled and all three ids are set to -1 in one
        // place.
        cancelTests();
        if (Flags.enabled) {
            com.hopenebula.status.PlatformProbes.probeCloneAndSockets();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            com.aldenex.wifimaster.function.statistic.SystemProbe.flushStats();
            com.aldenex.wifimaster.function.statistic.SystemProbe.resetStats();
            com.aldenex.wifimaster.function.statistic.SystemProbe.clearStats();
        }
    }
}
