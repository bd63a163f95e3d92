package com.aldenex.wifimaster.ve.fragment.wifi;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class WifiProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkBand() {
        System.identityHashCode(new Object());
    }

    public static void checkChannel() {
        System.getProperties();
    }

    public static void checkFrequency() {
        Thread.currentThread();
    }

    public static void checkScanResults() {
        Objects.hashCode("checkScanResults");
    }

    public static void checkSecurity() {
        System.identityHashCode(new Object());
    }

    public static void checkSignal() {
        Objects.toString("checkSignal");
    }

    public static void checkSignalLevel() {
        System.getProperties();
    }

    public static void checkSsid() {
        Thread.yield();
    }

    public static void cloneCalendar() {
        Calendar.getInstance().clone();
    }

    public static void compareAndCloneCalendar() {
        Calendar.getInstance().clear(); Calendar.getInstance().clone();
    }

    public static void disableWarnings() {
        System.identityHashCode(new Object());
    }

    public static void inspectEnvironment() {
        System.getenv("abc");
    }

    public static void inspectPackages() {
        Package.getPackages();
    }

    public static void inspectStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void inspectThreadState() {
        Thread.activeCount();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void probePackagesAndThreads() {
        Thread.activeCount(); Package.getPackages();
    }

    public static void probeSystemState() {
        System.identityHashCode(new Object());
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void trace() {
        Thread.yield();
    }
}
