// Stand-in for the outside Wi-Fi manager library (com.wifimanager), which the registry does not serve.
// A WifiController over the platform WifiManager: its broadcasts drive the listeners, and each listener
// is told the current value as soon as it is set, as a sticky broadcast would.
package com.wifimanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WifiControllerImpl implements WifiController {

    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private final Context context;
    private final WifiManager wifiManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ScanResultsListener scanResultsListener;
    private ConnectionListener connectionListener;
    private StateListener stateListener;
    private DetailedStateListener detailedStateListener;
    private State lastState;
    private Boolean lastConnected;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                reportState(State.fromWifiState(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN)));
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                reportScanResults();
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info != null) {
                    if (detailedStateListener != null) {
                        detailedStateListener.onDetailedStateChanged(info.getDetailedState());
                    }
                    reportConnected(info.isConnected());
                }
            }
        }
    };

    private WifiControllerImpl(Context context) {
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
        registered = true;
    }

    public static WifiController create(Context context) {
        return new WifiControllerImpl(context);
    }

    /**
     * The SSID of the current connection without quotes, or "" when there is none or it is hidden
     * from the caller.
     */
    public static String getCurrentSsid(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        return info == null ? "" : stripQuotes(info.getSSID());
    }

    @Override
    public void setScanResultsListener(final ScanResultsListener listener) {
        scanResultsListener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanResultsListener == listener && listener != null && wifiManager.isWifiEnabled()) {
                    listener.onScanResults(buildScanList());
                }
            }
        });
    }

    @Override
    public void setConnectionListener(final ConnectionListener listener) {
        connectionListener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connectionListener == listener && listener != null) {
                    lastConnected = isConnected();
                    listener.onConnectChanged(lastConnected);
                }
            }
        });
    }

    @Override
    public void setStateListener(final StateListener listener) {
        stateListener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener == listener && listener != null) {
                    lastState = State.fromWifiState(wifiManager.getWifiState());
                    listener.onStateChanged(lastState);
                }
            }
        });
    }

    @Override
    public void setDetailedStateListener(final DetailedStateListener listener) {
        detailedStateListener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (detailedStateListener != listener || listener == null) {
                    return;
                }
                if (isConnected()) {
                    listener.onDetailedStateChanged(NetworkInfo.DetailedState.CONNECTED);
                    return;
                }
                WifiInfo info = wifiManager.getConnectionInfo();
                SupplicantState supplicantState = info == null ? null : info.getSupplicantState();
                listener.onDetailedStateChanged(supplicantState == null
                        ? NetworkInfo.DetailedState.IDLE : WifiInfo.getDetailedStateOf(supplicantState));
            }
        });
    }

    @Override
    public boolean enable() {
        boolean result = wifiManager.setWifiEnabled(true);
        reportState(State.fromWifiState(wifiManager.getWifiState()));
        return result;
    }

    @Override
    public boolean startScan() {
        return wifiManager.startScan();
    }

    @Override
    public boolean connect(WifiNetwork network) {
        return connectTo(network, null);
    }

    @Override
    public boolean connectWithPassword(WifiNetwork network, String password) {
        return connectTo(network, password);
    }

    private boolean connectTo(WifiNetwork network, String password) {
        WifiConfiguration saved = findConfigured(network.SSID());
        int networkId;
        if (password == null && saved != null) {
            networkId = saved.networkId;
        } else if (password == null && network.isEncrypt()) {
            return false;
        } else {
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = quote(network.SSID());
            String security = network.security();
            if (WifiNetwork.SECURITY_OPEN.equals(security)) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else if ("WEP".equals(security)) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                config.wepKeys[0] = isHex(password) ? password : quote(password);
                config.wepTxKeyIndex = 0;
            } else {
                config.preSharedKey = quote(password);
            }
            networkId = wifiManager.addNetwork(config);
        }
        if (networkId == -1) {
            return false;
        }
        return wifiManager.enableNetwork(networkId, true) && wifiManager.reconnect();
    }

    @Override
    public boolean disconnect() {
        return wifiManager.disconnect();
    }

    /**
     * Fails for a network that the system does not let this app remove (one it did not add).
     */
    @Override
    public boolean forget(WifiNetwork network) {
        WifiConfiguration saved = findConfigured(network.SSID());
        return saved != null && wifiManager.removeNetwork(saved.networkId);
    }

    @Override
    public WifiNetwork getConnectedNetwork() {
        if (!isConnected()) {
            return null;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = stripQuotes(info.getSSID());
        String bssid = info.getBSSID();
        return new WifiNetwork(ssid, bssid, capabilitiesOf(ssid, bssid), info.getRssi(), info.getFrequency(), true);
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        scanResultsListener = null;
        connectionListener = null;
        stateListener = null;
        detailedStateListener = null;
        if (registered) {
            registered = false;
            context.unregisterReceiver(receiver);
        }
    }

    private boolean isConnected() {
        if (!wifiManager.isWifiEnabled()) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null && (info.getNetworkId() != -1 || info.getSupplicantState() == SupplicantState.COMPLETED);
    }

    private void reportState(State state) {
        if (state == lastState) {
            return;
        }
        lastState = state;
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
        if (state == State.DISABLED) {
            reportConnected(false);
        }
    }

    private void reportConnected(boolean connected) {
        if (lastConnected != null && lastConnected == connected) {
            return;
        }
        lastConnected = connected;
        if (connectionListener != null) {
            connectionListener.onConnectChanged(connected);
        }
    }

    private void reportScanResults() {
        if (scanResultsListener != null) {
            scanResultsListener.onScanResults(buildScanList());
        }
    }

    /**
     * One entry per SSID (its strongest access point), hidden networks left out, strongest first.
     */
    private List<WifiNetwork> buildScanList() {
        List<ScanResult> results = wifiManager.getScanResults();
        String connectedSsid = isConnected() ? stripQuotes(wifiManager.getConnectionInfo().getSSID()) : "";
        Map<String, ScanResult> strongest = new LinkedHashMap<>();
        if (results != null) {
            for (ScanResult result : results) {
                if (TextUtils.isEmpty(result.SSID)) {
                    continue;
                }
                ScanResult known = strongest.get(result.SSID);
                if (known == null || result.level > known.level) {
                    strongest.put(result.SSID, result);
                }
            }
        }
        List<WifiNetwork> list = new ArrayList<>();
        for (ScanResult result : strongest.values()) {
            list.add(new WifiNetwork(result.SSID, result.BSSID, result.capabilities, result.level, result.frequency,
                    result.SSID.equals(connectedSsid)));
        }
        Collections.sort(list, new Comparator<WifiNetwork>() {
            @Override
            public int compare(WifiNetwork a, WifiNetwork b) {
                return Integer.compare(b.level(), a.level());
            }
        });
        return list;
    }

    private String capabilitiesOf(String ssid, String bssid) {
        List<ScanResult> results = wifiManager.getScanResults();
        if (results == null) {
            return "";
        }
        String bySsid = "";
        for (ScanResult result : results) {
            if (bssid != null && bssid.equalsIgnoreCase(result.BSSID)) {
                return result.capabilities;
            }
            if (ssid.equals(result.SSID)) {
                bySsid = result.capabilities;
            }
        }
        return bySsid;
    }

    private WifiConfiguration findConfigured(String ssid) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) {
            return null;
        }
        for (WifiConfiguration config : configs) {
            if (ssid.equals(stripQuotes(config.SSID))) {
                return config;
            }
        }
        return null;
    }

    static String stripQuotes(String ssid) {
        if (ssid == null || UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    private static String quote(String value) {
        return "\"" + value + "\"";
    }

    private static boolean isHex(String key) {
        int length = key.length();
        return (length == 10 || length == 26 || length == 58) && key.matches("[0-9A-Fa-f]+");
    }

    /**
     * WifiManager gives IPv4 addresses as an int with the first octet in the low byte.
     */
    static String formatIp(int ip) {
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }
}
