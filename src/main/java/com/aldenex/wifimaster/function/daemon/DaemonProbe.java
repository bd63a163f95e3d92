package com.aldenex.wifimaster.function.daemon;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DaemonProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkDaemon() {
        System.getProperties();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }
}
