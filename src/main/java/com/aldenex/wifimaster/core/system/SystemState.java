package com.aldenex.wifimaster.core.system;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SystemState {
    public static void check() {
        Locale.getDefault();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
