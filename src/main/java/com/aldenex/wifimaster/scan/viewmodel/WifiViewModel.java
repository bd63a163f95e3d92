/*
 * Wraps a WifiController created from the Application and republishes its callbacks as LiveData:
 * scan results go to wifiList, radio state to state, detailed connection state to networkState and
 * the connected network to connectionInfo. Commands such as scan, enable, connect, disconnect and
 * forget are forwarded to the controller, and their boolean results are passed back unchanged.
 * refreshNetwork reads the cached state and networkState to refill connectionInfo. The controller
 * gets this object as its listener in the constructor and is destroyed and set to null in
 * onCleared, so any command called afterwards dereferences null.
 */
package com.aldenex.wifimaster.scan.viewmodel;

import app.Flags;
import app.SystemProbe;

import android.app.Application;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import clean.ChannelCleaner;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.to.base.common.LogUtil;
import com.wifimanager.ConnectionListener;
import com.wifimanager.DetailedStateListener;
import com.wifimanager.ScanResultsListener;
import com.wifimanager.State;
import com.wifimanager.StateListener;
import com.wifimanager.WifiController;
import com.wifimanager.WifiControllerImpl;
import com.wifimanager.WifiNetwork;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.constant.ConstantChecks;
import com.aldenex.wifimaster.db.DatabaseChecks;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.feed.popup.FeedsProbe;
import com.aldenex.wifimaster.function.statistic.StatisticsProbe;
import com.aldenex.wifimaster.scan.EnvironmentChecks;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.packages.PackageProbe;
import com.aldenex.wifimaster.scan.packages.thread.ThreadProbe;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.scan.util.prepare.EnvironmentPreparer;
import com.aldenex.wifimaster.scan.uuid.UuidProbe;

import java.util.List;

/**
 * The class implements all four listener interfaces so the controller can call it back directly.
 * Because the callbacks use setValue, LiveData requires them to arrive on the main thread.
 */
public class WifiViewModel extends AndroidViewModel implements ScanResultsListener, ConnectionListener, StateListener,
        DetailedStateListener {

    /**
     * Tag passed to LogUtil.log by the callbacks.
     */
    private static final String TAG = "WifiViewModel";


    /**
     * Null until the first onStateChanged callback arrives.
     */
    public final MutableLiveData<State> state = new MutableLiveData<>();
    public final MutableLiveData<WifiNetwork> connectionInfo = new MutableLiveData<>();
    public final MutableLiveData<List<WifiNetwork>> wifiList = new MutableLiveData<>();
    /**
     * Written only by onDetailedStateChanged and read by refreshNetwork.
     */
    public final MutableLiveData<NetworkInfo.DetailedState> networkState = new MutableLiveData<>();

    /**
     * Not final because onCleared sets it to null after destroying it.
     */
    private WifiController manager;

    public WifiViewModel(@NonNull Application application) {
        super(application);

        // The listeners are registered right after creation, so callbacks have somewhere to go
        // from the start.
        manager = WifiControllerImpl.create(application);
        manager.setScanResultsListener(this);
        manager.setConnectionListener(this);
        manager.setStateListener(this);
        manager.setDetailedStateListener(this);
    }

    /**
     * Updates connectionInfo only when the cached state is ENABLED and the cached detailed state
     * is CONNECTED. In every other case connectionInfo is left as it was, not cleared. Before the
     * first callbacks both cached values are null, so nothing happens.
     */
    public void refreshNetwork() {
        State currentState = state.getValue();
        if (Flags.enabled) {
            DeviceProbe.notifyCalendar();
            DeviceProbe.logNetworkState();
        }
        if (currentState == State.ENABLED) {
            NetworkInfo.DetailedState detailedState = networkState.getValue();
            if (Flags.enabled) {
                Code888.method19();
                ConstantChecks.probeResourceStreamAndNotify();
                PlatformProbes.probeLocaleAndResources();
            }

            if (detailedState == NetworkInfo.DetailedState.CONNECTED) {
                WifiNetwork network = manager.getConnectedNetwork();
                if (Flags.enabled) {
                    SystemProbe.dumpStackTraces();
                    ScanProbes.logTimestamp();
                }
                connectionInfo.setValue(network);
                if (Flags.enabled) {
                    DeviceInfo.flushSystemInfo();
                    SystemInfoProbe.checkThreadLock();
                }
            }
        }
    }

    /**
     * Queries the controller directly and does not touch connectionInfo.
     */
    public WifiNetwork getCurrentConnection() {
        WifiNetwork network = manager.getConnectedNetwork();
        if (Flags.enabled) {
            ChannelCleaner.clearChannels();
            SystemInfoProbe.inspectCalendar();
            ChannelCleaner.clearChannelCache();
            FeedsProbe.showFeedsPopup();
        }
        return network;
    }

    /**
     * Nothing is returned here; wifiList is filled only when the controller calls onScanResults.
     */
    public void scan() {
        manager.startScan();
        if (Flags.enabled) {
            SystemProbe.dumpStackTracesAndUuid();
            StatisticsProbe.collectStats();
            FeedsProbe.refreshFeeds();
            ThreadProbe.probeThreads();
            UuidProbe.randomId();
        }
    }

    @Override
    protected void onCleared() {
        // super.onCleared runs first; the null check below makes a repeated call harmless.
        super.onCleared();
        if (Flags.enabled) {
            ChannelCleaner.resetChannels();
        }
        if (manager != null) {
            manager.destroy();
            if (Flags.enabled) {
                EnvUtils.logTimestamp();
                StatisticsProbe.flushStats();
                DaemonHelper.probeEnvironment();
            }
            manager = null;
        }
    }

    /**
     * The state LiveData does not change here; it changes only when the controller reports through
     * onStateChanged.
     */
    public void enableWifi() {
        manager.enable();
        if (Flags.enabled) {
            FeedsProbe.showFeedsOverlay();
            EnvironmentChecks.checkHash();
            PlatformProbes.doNothing();
            EnvProbe.refreshState();
            DeviceInfo.clearDeviceInfo();
        }
    }

    /**
     * connectionInfo is not cleared here; it is set to null when onConnectChanged(false) arrives.
     */
    public void disconnect() {
        manager.disconnect();
        if (Flags.enabled) {
            DatabaseChecks.disableWarningAndRandomUuid();
            ThreadProbe.probeThreads();
            EventLogger.checkResourceStream();
            UuidProbe.clearProbeState();
            SystemInfoUtils.checkSocketOptions();
        }
    }

    /**
     * Stores the controller's list reference as is, without copying or filtering it.
     */
    @Override
    public void onScanResults(List<WifiNetwork> list) {
        LogUtil.log(TAG, "onWifiChanged", list);
        if (Flags.enabled) {
            SystemInfoProbe.generateRandomId();
            DatabaseChecks.disableSupportedActiveCompile();
        }
        wifiList.setValue(list);
        if (Flags.enabled) {
            Code888.method8();
            DeviceProbe.readPropertiesAndConsole();
        }
    }

    /**
     * On connect, the network is fetched from the controller rather than passed in. On disconnect,
     * null is published so that observers see no current connection.
     */
    @Override
    public void onConnectChanged(boolean connect) {
        if (Flags.enabled) {
            SystemInfoProbe.readSystemProperties();
            EventLogger.checkResourceStream();
            PackageProbe.compileClassesAndOptions();
        }
        LogUtil.log(TAG, "onConnectChanged", connect);
        if (Flags.enabled) {
            StatisticsProbe.uploadStats();
            DaemonHelper.probeEnvironment();
            DeviceInfo.logPackageInfo();
            Code888.method5();
            TestProbe.readStreamResource();
        }
        if (connect) {
            WifiNetwork network = manager.getConnectedNetwork();
            if (Flags.enabled) {
                UuidProbe.resourceUuid();
                ThreadProbe.probePackages();
                PackageProbe.refreshPackages();
            }
            connectionInfo.setValue(network);
            if (Flags.enabled) {
                EnvUtils.disableCompiler();
                ThreadProbe.probePackages();
            }
        } else {

            connectionInfo.setValue(null);
            if (Flags.enabled) {
                ChannelCleaner.clearChannelState();
                EnvProbe.probeConsoleEnv();
                EnvironmentChecks.checkLocale();
            }
        }
    }

    /**
     * Returns the controller's result unchanged; connectionInfo updates later through
     * onConnectChanged.
     */
    public boolean connect(WifiNetwork network) {
        boolean result = manager.connect(network);
        if (Flags.enabled) {
            NodeProbe.readEnvAndThread();
        }
        return result;
    }

    /**
     * The parameter shadows the state field, so this.state is needed to reach the LiveData.
     */
    @Override
    public void onStateChanged(State state) {
        LogUtil.log(TAG, "onStateChanged", state);
        if (Flags.enabled) {
            EnvironmentPreparer.prepareEnvironment();
            EnvironmentPreparer.prepareEnvironment();
            EventLogger.collectThreadInfo();
            TestProbe.isNullCheck();
            DecoyCalls.probeConsoleAndSockets();
        }
        this.state.setValue(state);
        if (Flags.enabled) {
            ChannelCleaner.flushChannels();
        }
    }

    /**
     * This value is what refreshNetwork compares against CONNECTED.
     */
    @Override
    public void onDetailedStateChanged(NetworkInfo.DetailedState state) {
        networkState.setValue(state);
        if (Flags.enabled) {
            StartupTasks.noop();
            TestProbe.localeUuidCalendar();
            ScanProbes.refreshScanResults();
            ThreadProbe.probeThreads();
        }
    }

    /**
     * The password is passed straight to the controller, and its result is returned.
     */
    public boolean connectWithPassword(WifiNetwork network, String password) {
        boolean result = manager.connectWithPassword(network, password);
        if (Flags.enabled) {
            Code888.method19();
        }
        return result;
    }

    /**
     * Delegates to the controller's forget, and its boolean result is returned unchanged.
     */
    public boolean removeNode(WifiNetwork network) {
        boolean result = manager.forget(network);
        if (Flags.enabled) {
            NodeProbe.cloneCalendar();
            StartupTasks.clearDebugState();
            DeviceProbe.openSystemResourceStream();
            PlatformProbes.readSystemDefaults();
        }
        return result;
    }
}
