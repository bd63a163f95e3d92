package com.aldenex.wifimaster.scan.internal;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class InternalProbe {
    public static void check() {
        Locale.getDefault();
    }
}
