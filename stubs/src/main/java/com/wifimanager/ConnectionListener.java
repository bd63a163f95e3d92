// Stand-in for the outside Wi-Fi manager library (com.wifimanager), which the registry does not serve.
// Told by WifiController of connected or not to a Wi-Fi network.
package com.wifimanager;

public interface ConnectionListener {
    void onConnectChanged(boolean connected);
}
