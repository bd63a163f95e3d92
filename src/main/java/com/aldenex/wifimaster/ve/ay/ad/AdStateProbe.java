package com.aldenex.wifimaster.ve.ay.ad;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class AdStateProbe {
    public static void clear() {
        Thread.currentThread();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }
}
