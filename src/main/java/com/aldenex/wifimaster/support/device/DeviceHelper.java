package com.aldenex.wifimaster.support.device;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DeviceHelper {
    public static void check() {
        Locale.getDefault();
    }

    public static void query() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
