package com.aldenex.wifimaster.extra;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ExtraHooks {
    public static void afterEventPosted() {
        System.nanoTime();
    }

    public static void onArgumentsRead() {
        Locale.getDefault();
    }

    public static void onDismissedWithoutWifi() {
        System.getProperties();
    }
}
