// Stand-in for the outside Wi-Fi manager library (com.wifimanager), which the registry does not serve.
// Told by WifiController of scan results, strongest first.
package com.wifimanager;

import java.util.List;

public interface ScanResultsListener {
    void onScanResults(List<WifiNetwork> results);
}
