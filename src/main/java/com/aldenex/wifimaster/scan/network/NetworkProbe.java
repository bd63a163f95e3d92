package com.aldenex.wifimaster.scan.network;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NetworkProbe {
    public static void ping() {
        Objects.toString("ping");
    }
}
