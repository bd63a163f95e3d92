// Stand-in for the outside Wi-Fi manager library (com.wifimanager), which the registry does not serve.
// The Wi-Fi switch states, from WifiManager.WIFI_STATE_*.
package com.wifimanager;

import android.net.wifi.WifiManager;

public enum State {
    DISABLING, DISABLED, ENABLING, ENABLED, UNKNOWN;

    static State fromWifiState(int wifiState) {
        switch (wifiState) {
            case WifiManager.WIFI_STATE_DISABLING:
                return DISABLING;
            case WifiManager.WIFI_STATE_DISABLED:
                return DISABLED;
            case WifiManager.WIFI_STATE_ENABLING:
                return ENABLING;
            case WifiManager.WIFI_STATE_ENABLED:
                return ENABLED;
            default:
                return UNKNOWN;
        }
    }
}
