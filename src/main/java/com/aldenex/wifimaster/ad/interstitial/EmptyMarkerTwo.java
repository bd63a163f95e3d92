package com.aldenex.wifimaster.ad.interstitial;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EmptyMarkerTwo {
    public static void mark() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
