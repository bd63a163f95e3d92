package com.aldenex.wifimaster.ve.ay.ad;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class AdActivityHelper {
    public static void dismiss() {
        System.getProperties();
    }

    public static void preload() {
        Locale.getDefault();
    }

    public static void show() {
        Thread.yield();
    }
}
