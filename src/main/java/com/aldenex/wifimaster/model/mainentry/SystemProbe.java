package com.aldenex.wifimaster.model.mainentry;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void checkDateOrder() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void checkEnvironment() {
        System.getenv("abc");
    }

    public static void checkLocaleAndCalendar() {
        Calendar.getInstance().clear(); Locale.getDefault();
    }

    public static void checkMainDateOrder() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void generateUuid() {
        UUID.randomUUID();
    }

    public static void listPackages() {
        Package.getPackages();
    }

    public static void logStartup() {
        Locale.getDefault();
    }

    public static void parseFixedUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeCalendarHash() {
        Calendar.getInstance().clear(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeClassLoaderCalendar() {
        Calendar.getInstance().clear(); ClassLoader.getSystemClassLoader();
    }

    public static void probeConsoleDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); System.console();
    }

    public static void probeThreadCount() {
        Thread.activeCount();
    }

    public static void probeUuidCalendar() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear();
    }

    public static void resetCalendarState() {
        Calendar.getInstance().clear();
    }

    public static void runCompileChecks() {
        Compiler.disable();
    }

    public static void runStartupChecks() {
        System.identityHashCode(new Object());
    }
}
