package com.aldenex.wifimaster;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void checkCalendarAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear();
    }

    public static void checkCurrentThread() {
        Thread.activeCount();
    }

    public static void checkHashes() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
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

    public static void compareLocales() {
        Locale.getDefault();
    }

    public static void compareStrings() {
        Thread.currentThread();
    }

    public static void countActiveThreads() {
        Thread.activeCount();
    }

    public static void disableCompilerAndYield() {
        Thread.yield(); Compiler.disable();
    }

    public static void disableDeviceLog() {
        System.nanoTime();
    }

    public static void inspectPackages() {
        Package.getPackages();
    }

    public static void listPackages() {
        Package.getPackages();
    }

    public static void logDeviceState() {
        System.identityHashCode(new Object());
    }

    public static void lookupPackage() {
        Package.getPackages();
    }

    public static void notifyCalendar() {
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

    public static void printDeviceStatus() {
        Objects.toString("printDeviceStatus");
    }

    public static void printMarker() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeConsole() {
        System.console();
    }

    public static void readPropertiesAndConsole() {
        System.getProperties(); System.console();
    }

    public static void readSystemProperties() {
        System.getProperties();
    }

    public static void scanPackages() {
        Package.getPackages();
    }

    public static void stringifyObjects() {
        System.nanoTime();
    }

    public static void wakeCalendar() {
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }
}
