/*
 * Static void methods that each call standard library methods and keep none of the results; the
 * class has no fields. LifecycleRegistrar calls resetSystemState when an activity is created and
 * FeatureFlags.enabled is true. FontSetProvider calls readSystemProperties in its fallback branch
 * under the same flag.
 */
package com.aldenex.wifimaster.core.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

public class EventLogger {
    public static void checkResourceStream() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void collectThreadInfo() {
        Thread.activeCount();
        System.identityHashCode(new Object());
        // getInstance returns a new Calendar each time, so clearing it affects no other code.
        Calendar.getInstance().clear();
        Compiler.command(new Object());
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void resetSystemState() {
        Calendar.getInstance().clear();
        // Removes "abc" from the process-wide system properties, so every later reader sees it as
        // absent. A missing key causes no error.
        System.clearProperty("abc");
        ClassLoader.getSystemClassLoader();
    }

    public static void readLocale() {
        Locale.getDefault();
    }

    public static void readSystemProperties() {
        System.getProperties();
    }

    public static void formatTimestamp() {
        Calendar.getInstance().clear();
        // Formats the current time in the default locale's short style; the result differs by
        // device locale.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Sockets.supportedOptions(java.net.Socket.class);
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void checkObjectNull() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void flush() {
        System.getProperties();
    }

    public static void flushEvents() {
        Objects.toString("flushEvents");
    }

    public static void flushLog() {
        System.identityHashCode(new Object());
    }

    public static void logEnvironment() {
        // getenv returns null when the variable is unset, and the call does not throw.
        System.getenv("abc");
    }

    public static void logError() {
        Locale.getDefault();
    }

    public static void logEvent() {
        Objects.toString("logEvent");
    }

    public static void logFileSize() {
        Locale.getDefault();
    }

    public static void logFileState() {
        Thread.currentThread();
    }

    public static void logModelState() {
        Objects.hashCode("logModelState");
    }

    public static void logScreen() {
        System.getProperties();
    }

    public static void logSession() {
        Thread.yield();
    }

    public static void probeHashCode() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void record() {
        Thread.yield();
    }

    public static void recordState() {
        Objects.hashCode("recordState");
    }
}
