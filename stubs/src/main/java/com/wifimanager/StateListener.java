// Stand-in for the outside Wi-Fi manager library (com.wifimanager), which the registry does not serve.
// Told by WifiController of the Wi-Fi switch state.
package com.wifimanager;

public interface StateListener {
    void onStateChanged(State state);
}
