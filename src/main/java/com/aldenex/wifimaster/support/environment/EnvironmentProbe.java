package com.aldenex.wifimaster.support.environment;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class EnvironmentProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }
}
