package com.aldenex.wifimaster.model;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ItemProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
