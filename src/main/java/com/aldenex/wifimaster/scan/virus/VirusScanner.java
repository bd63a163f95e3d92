package com.aldenex.wifimaster.scan.virus;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class VirusScanner {
    public static void check() {
        Locale.getDefault();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
