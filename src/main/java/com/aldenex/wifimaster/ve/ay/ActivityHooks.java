package com.aldenex.wifimaster.ve.ay;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ActivityHooks {
    public static void onCancelButtonHandled() {
        System.identityHashCode(new Object());
    }

    public static void onClickPermitted() {
        Thread.yield();
    }

    public static void onCursorMoved() {
        System.getProperties();
    }

    public static void onEmptyStateKnown() {
        System.identityHashCode(new Object());
    }

    public static void onPlainTextSet() {
        Locale.getDefault();
    }

    public static void onProviderReady() {
        Locale.getDefault();
    }
}
