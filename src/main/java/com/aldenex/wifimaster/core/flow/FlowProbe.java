package com.aldenex.wifimaster.core.flow;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class FlowProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
