package com.aldenex.wifimaster.function.free;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class SystemInfoUtils {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkCpuInfo() {
        Objects.toString("checkCpuInfo");
    }

    public static void checkFreeSpace() {
        Objects.hashCode("checkFreeSpace");
    }

    public static void checkKernel() {
        Locale.getDefault();
    }

    public static void checkMounts() {
        Locale.getDefault();
    }

    public static void checkProcesses() {
        Thread.yield();
    }

    public static void checkRuntimeInfo() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkSensors() {
        Objects.hashCode("checkSensors");
    }

    public static void checkSocketOptions() {
        Sockets.supportedOptions(null);
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void clearCalendarState() {
        Calendar.getInstance().clear(123);
    }

    public static void clearSystemInfo() {
        System.getProperties();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void collectLocaleInfo() {
        Locale.getDefault();
    }

    public static void collectPackageInfo() {
        Package.getPackages();
    }

    public static void compileCommand() {
        Compiler.command(new Object());
    }

    public static void generateRandomId() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void lookupPackage() {
        Package.getPackages();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probeStateAndFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readBatteryInfo() {
        System.identityHashCode(new Object());
    }

    public static void readBuildInfo() {
        Objects.toString("readBuildInfo");
    }

    public static void readCalendarAndLocale() {
        Calendar.getInstance().clear(123); Locale.getDefault();
    }

    public static void readCpuInfo() {
        Locale.getDefault();
    }

    public static void readDisplayInfo() {
        Objects.hashCode("readDisplayInfo");
    }

    public static void readLocale() {
        Locale.getDefault();
    }

    public static void readMemInfo() {
        Objects.toString("readMemInfo");
    }

    public static void readNetworkInfo() {
        Objects.hashCode("readNetworkInfo");
    }

    public static void readRuntimeInfo() {
        Calendar.getInstance().before(new Object());
    }

    public static void readRuntimeStats() {
        Calendar.getInstance().before(new Object());
    }

    public static void readSystemEnvironment() {
        System.getenv("abc");
    }

    public static void readSystemInfo() {
        Thread.yield();
    }

    public static void readSystemResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readThreadInfo() {
        Thread.activeCount();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
