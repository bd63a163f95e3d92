package com.aldenex.wifimaster.file.cache.support;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class CacheProbe {
    public static void refresh() {
        Locale.getDefault();
    }
}
