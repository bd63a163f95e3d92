package com.aldenex.wifimaster.probe.runtime;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void collect() {
        System.nanoTime();
    }

    public static void inspect() {
        Locale.getDefault();
    }
}
