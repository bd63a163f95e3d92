package com.aldenex.wifimaster.common.storage;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class StorageHelper {
    public static void check() {
        Locale.getDefault();
    }

    public static void trim() {
        System.identityHashCode(new Object());
    }
}
