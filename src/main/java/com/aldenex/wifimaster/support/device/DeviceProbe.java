package com.aldenex.wifimaster.support.device;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
