/*
 * Keeps one process-wide listener on a Wi-Fi controller created from the application context,
 * caching the latest adapter state and connected network as callbacks arrive. The constructor
 * registers the instance for scan, connection, state and detailed-state callbacks. Only connection
 * and state callbacks update the fields and refresh the Wi-Fi notification; scan results and
 * detailed states are ignored. Callers read the cached values through getState and getConnection,
 * which stay null until the matching callback first runs.
 */
package com.aldenex.wifimaster.download;

import app.Flags;

import android.net.NetworkInfo;

import com.hopemobi.ak.Code888;
import com.lib.common.base.BaseApplication;
import com.wifimanager.ConnectionListener;
import com.wifimanager.DetailedStateListener;
import com.wifimanager.ScanResultsListener;
import com.wifimanager.State;
import com.wifimanager.WifiControllerImpl;
import com.wifimanager.WifiNetwork;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.node.feeds.popup.PopupProbe;
import com.aldenex.wifimaster.module.ModuleChecks;
import com.aldenex.wifimaster.module.device.StateProbe;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.module.system.monitor.ThreadProbe;
import com.aldenex.wifimaster.module.thread.ThreadChecks;
import com.aldenex.wifimaster.service.NotificationHelper;

import java.util.List;

public class WifiStateManager implements ScanResultsListener, ConnectionListener, com.wifimanager.StateListener, DetailedStateListener {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * threads that skip the synchronized block.
     */
    private static volatile WifiStateManager mInstance;

    private com.wifimanager.WifiController manager;
    private State state;
    private WifiNetwork connection;

    /**
     * Only getInstance calls this, so the single controller gets exactly one set of listeners, all
     * pointing at this instance.
     */
    private WifiStateManager() {
        this.manager = WifiControllerImpl.create(BaseApplication.getInstance());

        this.manager.setScanResultsListener(this);
        this.manager.setConnectionListener(this);
        this.manager.setStateListener(this);
        this.manager.setDetailedStateListener(this);
    }

    public static WifiStateManager getInstance() {
        if (mInstance == null) {
            synchronized (WifiStateManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a manager and registering a second set of listeners.
                if (mInstance == null) {
                    WifiStateManager manager = new WifiStateManager();
                    if (Flags.enabled) {
                        StateProbe.prepareProbe();
                        ScanProbes.dumpStackTraces();
                        DeviceInfo.logDeviceInfo();
                    }
                    // The field is assigned only after construction and the optional calls finish,
                    // so readers through the volatile field see a complete object.
                    mInstance = manager;
                }
            }
        }
        return mInstance;
    }

    /**
     * Null until onStateChanged first runs.
     */
    public State getState() {
        return state;
    }

    /**
     * Null before the first connection callback and again after a disconnect.
     */
    public WifiNetwork getConnection() {
        return connection;
    }

    @Override
    public void onConnectChanged(boolean isOn) {
        if (isOn) {
            WifiNetwork info = manager.getConnectedNetwork();
            if (Flags.enabled) {
                Code888.probeCalendarProperties();
                DecoyCalls.probeCalendarClone();
                PopupProbe.refreshPopupState();
            }
            connection = info;
        } else {
            connection = null;
        }
        // 通知栏显示
        NotificationHelper.showWifiNotification(state, connection);
        if (Flags.enabled) {
            ThreadProbe.probeThreads();
            EnvironmentChecks.collectStackTraces();
            com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystem36();
        }
    }

    @Override
    public void onScanResults(List<WifiNetwork> results) {
    }

    @Override
    public void onDetailedStateChanged(NetworkInfo.DetailedState detailedState) {
    }

    @Override
    public void onStateChanged(State wifiState) {
        state = wifiState;

        if (wifiState == State.DISABLED || wifiState == State.ENABLED) {
            // 通知栏显示
            NotificationHelper.showWifiNotification(state, connection);
            if (Flags.enabled) {
                ThreadChecks.checkCurrentThread();
                ModuleChecks.checkHash();
            }
        }
    }
}
