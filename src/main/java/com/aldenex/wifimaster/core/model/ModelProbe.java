package com.aldenex.wifimaster.core.model;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ModelProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
