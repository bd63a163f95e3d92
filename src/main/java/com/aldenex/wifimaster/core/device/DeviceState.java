package com.aldenex.wifimaster.core.device;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DeviceState {
    public static void read() {
        System.getProperties();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
