package com.aldenex.wifimaster.model.cache;

import java.text.SimpleDateFormat;
import java.util.Date;

// Each method makes JDK and platform calls and discards their results.
public class CacheProbe {
    public static void clearCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeConsoleDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); System.console();
    }
}
