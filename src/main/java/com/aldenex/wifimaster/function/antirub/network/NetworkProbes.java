package com.aldenex.wifimaster.function.antirub.network;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NetworkProbes {
    public static void check() {
        Locale.getDefault();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
