// Stand-in for the outside Wi-Fi manager library (com.wifimanager), which the registry does not serve.
// The network type that screens pass around (as a fragment argument); WifiNetwork implements it.
package com.wifimanager;

import java.io.Serializable;

public interface Wifi extends Serializable {
}
