package com.aldenex.wifimaster.support.cache;

// Each method makes JDK and platform calls and discards their results.
public class CacheHelper {
    public static void flush() {
        System.getProperties();
    }
}
