package com.aldenex.wifimaster.scan.core.state;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StateProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
