package com.aldenex.wifimaster.entry.cache;

// Each method makes JDK and platform calls and discards their results.
public class CacheCleaner {
    public static void clearCache() {
        Runtime.getRuntime().freeMemory();
    }
}
