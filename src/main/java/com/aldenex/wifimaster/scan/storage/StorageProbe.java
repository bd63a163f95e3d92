package com.aldenex.wifimaster.scan.storage;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class StorageProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
