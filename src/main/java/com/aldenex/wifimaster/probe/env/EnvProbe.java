package com.aldenex.wifimaster.probe.env;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class EnvProbe {
    public static void checkDebugger() {
        System.identityHashCode(new Object());
    }

    public static void checkEmulator() {
        System.nanoTime();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void inspect() {
        Locale.getDefault();
    }
}
