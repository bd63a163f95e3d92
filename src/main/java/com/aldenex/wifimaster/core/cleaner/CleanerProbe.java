package com.aldenex.wifimaster.core.cleaner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CleanerProbe {
    public static void checkCleaner() {
        System.nanoTime();
    }

    public static void pauseCleaner() {
        Thread.currentThread();
    }

    public static void probeConsoleCompiler() {
        Compiler.disable(); System.console();
    }

    public static void probeDateIdentity() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); System.identityHashCode(new Object());
    }

    public static void probeLocaleNull() {
        Locale.getDefault(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeThreadState() {
        Thread.activeCount();
    }

    public static void readLocaleAndEnv() {
        Locale.getDefault(); System.getenv("abc");
    }

    public static void resetCleaner() {
        System.identityHashCode(new Object());
    }

    public static void scanCleaner() {
        Objects.toString("scanCleaner");
    }

    public static void stopCleaner() {
        System.getProperties();
    }
}
