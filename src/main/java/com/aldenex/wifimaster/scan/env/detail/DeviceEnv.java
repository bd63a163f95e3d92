package com.aldenex.wifimaster.scan.env.detail;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DeviceEnv {
    public static void load() {
        Objects.toString("load");
    }

    public static void refresh() {
        Locale.getDefault();
    }
}
