package com.aldenex.wifimaster;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class AppChecks {
    public static void checkCalendarAndLocale() {
        Calendar.getInstance().clear(); Locale.getDefault();
    }

    public static void checkCalendarAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear();
    }

    public static void checkDateAndProps() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void checkHashes() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkIdentityHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void checkThreads() {
        Thread.activeCount();
    }

    public static void cloneLocaleCalendar() {
        Calendar.getInstance().clear(); Locale.getDefault(); Calendar.getInstance().clone();
    }

    public static void collectEnvironmentInfo() {
        System.getenv("abc");
    }

    public static void compareCalendarAndResource() {
        Calendar.getInstance().clear(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void compareLocaleState() {
        Locale.getDefault();
    }

    public static void countActiveThreads() {
        Thread.activeCount();
    }

    public static void disableCompiler() {
        Compiler.disable();
    }

    public static void hashYield() {
        Thread.yield(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspectPackages() {
        Package.getPackages();
    }

    public static void listPackages() {
        Package.getPackages();
    }

    public static void notifyCalendar() {
        Calendar calendar = Calendar.getInstance(); synchronized (calendar) { calendar.notifyAll(); }
    }

    public static void printMarker() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeConsole() {
        System.console();
    }

    public static void readLocaleAndEnv() {
        Locale.getDefault(); System.getenv("abc");
    }

    public static void readSystemProperties() {
        System.getProperties();
    }

    public static void stringifyObjects() {
        System.nanoTime();
    }
}
