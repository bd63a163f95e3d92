package com.aldenex.wifimaster.module.storage;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class StorageProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
