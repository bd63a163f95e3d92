package com.aldenex.wifimaster.scan.index;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class IndexProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
