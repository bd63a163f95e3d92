// Stand-in for the outside Wi-Fi manager library (com.wifimanager), which the registry does not serve.
// Controls Wi-Fi and reports its state, connection, detailed state and scan results to the listeners set.
package com.wifimanager;

public interface WifiController {

    void setScanResultsListener(ScanResultsListener listener);

    void setConnectionListener(ConnectionListener listener);

    void setStateListener(StateListener listener);

    void setDetailedStateListener(DetailedStateListener listener);

    boolean enable();

    boolean startScan();

    boolean connect(WifiNetwork network);

    boolean connectWithPassword(WifiNetwork network, String password);

    boolean disconnect();

    boolean forget(WifiNetwork network);

    /**
     * Null when no Wi-Fi network is connected.
     */
    WifiNetwork getConnectedNetwork();

    void destroy();
}
