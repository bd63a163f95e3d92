package com.aldenex.wifimaster.scan;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ScanStateProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }
}
