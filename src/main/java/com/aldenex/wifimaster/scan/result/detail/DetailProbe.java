package com.aldenex.wifimaster.scan.result.detail;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class DetailProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }
}
