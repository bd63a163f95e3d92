package com.aldenex.wifimaster.tools.device;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class DeviceTools {
    public static void collect() {
        System.nanoTime();
    }

    public static void refresh() {
        Locale.getDefault();
    }
}
