package com.aldenex.wifimaster.support.util;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class UtilHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void onConnectAttempted() {
        System.getProperties();
    }

    public static void onToggleTextFetched() {
        System.nanoTime();
    }

    public static void onVisibilityToggled() {
        Objects.hashCode("onVisibilityToggled");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
