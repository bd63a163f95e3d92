// Stand-in for the outside Wi-Fi manager library (com.wifimanager), which the registry does not serve.
// Told by WifiController of the detailed state of the Wi-Fi connection.
package com.wifimanager;

import android.net.NetworkInfo;

public interface DetailedStateListener {
    void onDetailedStateChanged(NetworkInfo.DetailedState state);
}
