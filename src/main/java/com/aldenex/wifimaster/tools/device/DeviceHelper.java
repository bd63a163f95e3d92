package com.aldenex.wifimaster.tools.device;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DeviceHelper {
    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void scan() {
        Thread.currentThread();
    }
}
