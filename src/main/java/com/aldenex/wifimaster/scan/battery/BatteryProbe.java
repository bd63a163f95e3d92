package com.aldenex.wifimaster.scan.battery;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class BatteryProbe {
    public static void ping() {
        Objects.toString("ping");
    }
}
