package com.aldenex.wifimaster.support.report;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ReportProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }
}
