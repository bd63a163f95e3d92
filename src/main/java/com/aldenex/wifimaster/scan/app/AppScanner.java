package com.aldenex.wifimaster.scan.app;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class AppScanner {
    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }
}
