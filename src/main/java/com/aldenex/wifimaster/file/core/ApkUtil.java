package com.aldenex.wifimaster.file.core;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ApkUtil {
    public static void check() {
        Locale.getDefault();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
