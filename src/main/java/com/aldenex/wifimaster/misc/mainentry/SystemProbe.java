package com.aldenex.wifimaster.misc.mainentry;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void reportUnbound() {
        Locale.getDefault();
    }

    public static void runStartupChecks() {
        System.identityHashCode(new Object());
    }
}
