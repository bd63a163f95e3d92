package com.aldenex.wifimaster.common.core.cache;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class CacheHooks {
    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }
}
