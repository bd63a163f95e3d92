package com.aldenex.wifimaster.core.stats;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class StatsHooks {
    public static void onArgumentsFetched() {
        Locale.getDefault();
    }

    public static void onDialogInstanceCreated() {
        Thread.yield();
    }

    public static void onOpenListenerCleared() {
        Locale.getDefault();
    }
}
