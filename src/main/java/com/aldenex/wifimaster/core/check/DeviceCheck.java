package com.aldenex.wifimaster.core.check;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DeviceCheck {
    public static void checkDevice() {
        Thread.currentThread();
    }

    public static void runCheck() {
        Objects.hashCode("runCheck");
    }
}
