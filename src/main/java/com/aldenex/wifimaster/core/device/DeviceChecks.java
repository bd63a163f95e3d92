package com.aldenex.wifimaster.core.device;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DeviceChecks {
    public static void checkAndroidId() {
        Objects.toString("checkAndroidId");
    }

    public static void checkImei() {
        Thread.yield();
    }

    public static void checkSerial() {
        System.nanoTime();
    }
}
