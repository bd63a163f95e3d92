package com.aldenex.wifimaster.scan.wifi;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class WifiProbe {
    public static void ping() {
        Objects.toString("ping");
    }
}
