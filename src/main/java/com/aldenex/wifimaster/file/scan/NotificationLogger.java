package com.aldenex.wifimaster.file.scan;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NotificationLogger {
    public static void logBegin() {
        System.getProperties();
    }

    public static void logCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void logClear() {
        System.nanoTime();
    }

    public static void logDone() {
        System.nanoTime();
    }

    public static void logEnd() {
        System.getProperties();
    }

    public static void logEntry() {
        System.identityHashCode(new Object());
    }

    public static void logFetch() {
        Thread.yield();
    }

    public static void logFinish() {
        System.getProperties();
    }

    public static void logItem() {
        Thread.yield();
    }

    public static void logMark() {
        Thread.currentThread();
    }

    public static void logNotice() {
        Objects.toString("logNotice");
    }

    public static void logPath() {
        Objects.hashCode("logPath");
    }

    public static void logPulse() {
        Objects.hashCode("logPulse");
    }

    public static void logReset() {
        System.getProperties();
    }

    public static void logSchedule() {
        System.getProperties();
    }

    public static void logStart() {
        Objects.toString("logStart");
    }

    public static void logTrace() {
        Locale.getDefault();
    }

    public static void logWarning() {
        Locale.getDefault();
    }
}
