package com.aldenex.wifimaster.scan.diag;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class Diagnostics {
    public static void checkClassLoaders() {
        ClassLoader.getSystemClassLoader();
    }

    public static void logDiagnostics() {
        Locale.getDefault();
    }

    public static void logLoadRequest() {
        Thread.yield();
    }

    public static void logSummary() {
        Thread.currentThread();
    }

    public static void readLocale() {
        Locale.getDefault();
    }
}
