package com.aldenex.wifimaster.support.env.storage;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class EnvStorageProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
