package com.aldenex.wifimaster.core.cache;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class CacheHooks {
    public static void onCancelDispatched() {
        Locale.getDefault();
    }

    public static void onOpenEyeDispatched() {
        Thread.yield();
    }

    public static void onOpenListenerReleased() {
        Thread.yield();
    }

    public static void onProviderCreated() {
        System.nanoTime();
    }

    public static void onViewModelObtained() {
        System.nanoTime();
    }
}
