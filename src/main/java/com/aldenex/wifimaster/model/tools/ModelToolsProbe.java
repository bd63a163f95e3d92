package com.aldenex.wifimaster.model.tools;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ModelToolsProbe {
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
