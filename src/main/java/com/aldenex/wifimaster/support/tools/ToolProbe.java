package com.aldenex.wifimaster.support.tools;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ToolProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
