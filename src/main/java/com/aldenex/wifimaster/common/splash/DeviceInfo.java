package com.aldenex.wifimaster.common.splash;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class DeviceInfo {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void checkClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void checkClassPath() {
        System.identityHashCode(new Object());
    }

    public static void checkConsole() {
        System.console();
    }

    public static void checkDevice() {
        Thread.currentThread();
    }

    public static void checkNullAndPackages() {
        Package.getPackages(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkProperties() {
        System.getProperties();
    }

    public static void checkResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkSockets() {
        Sockets.supportedOptions(null);
    }

    public static void checkStreams() {
        System.identityHashCode(new Object());
    }

    public static void checkThreadLock() {
        Thread.activeCount(); Thread.holdsLock(new Object());
    }

    public static void checkThreads() {
        Thread.activeCount();
    }

    public static void checkUptime() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkUuidAndDisable() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearDeviceInfo() {
        Objects.toString("clearDeviceInfo");
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void collectDeviceInfo() {
        Thread.yield();
    }

    public static void collectDisplayInfo() {
        Thread.yield();
    }

    public static void collectEnvInfo() {
        System.getenv("abc");
    }

    public static void collectNetworkInfo() {
        Thread.yield();
    }

    public static void collectThreadStats() {
        Thread.activeCount();
    }

    public static void compareDeviceInfo() {
        Thread.currentThread();
    }

    public static void disableWarning() {
        Thread.yield();
    }

    public static void flushSystemInfo() {
        System.identityHashCode(new Object());
    }

    public static void getCalendarClone() {
        Calendar.getInstance().clear(123); Calendar.getInstance().clone();
    }

    public static void getDateStamp() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void hashObjects() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspectDevice() {
        Objects.hashCode("inspectDevice");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void loadSystemResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void logDeviceInfo() {
        Thread.yield();
    }

    public static void logDeviceState() {
        System.identityHashCode(new Object());
    }

    public static void logPackageInfo() {
        Package.getPackages();
    }

    public static void logSnapshot() {
        Thread.yield();
    }

    public static void logStartupInfo() {
        System.identityHashCode(new Object());
    }

    public static void logState() {
        Thread.yield();
    }

    public static void logTimestamp() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probeCalendarFields() {
        Calendar.getInstance().clear(123);
    }

    public static void probeDeviceState() {
        Thread.currentThread();
    }

    public static void probeDisplay() {
        Objects.hashCode("probeDisplay");
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }

    public static void probeLocaleResources() {
        Locale.getDefault(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeNetwork() {
        System.getProperties();
    }

    public static void readBuild() {
        Objects.toString("readBuild");
    }

    public static void readBuildInfo() {
        Objects.toString("readBuildInfo");
    }

    public static void readCpu() {
        Objects.hashCode("readCpu");
    }

    public static void readCpuInfo() {
        Locale.getDefault();
    }

    public static void readDateStamp() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void readDevice() {
        Objects.hashCode("readDevice");
    }

    public static void readDeviceInfo() {
        Locale.getDefault();
    }

    public static void readDeviceState() {
        System.getProperties();
    }

    public static void readDisplay() {
        Objects.toString("readDisplay");
    }

    public static void readEnvironment() {
        System.getenv("abc");
    }

    public static void readEnvironmentFlags() {
        System.getenv("abc");
    }

    public static void readLocale() {
        Locale.getDefault();
    }

    public static void readMemoryInfo() {
        Runtime.getRuntime().freeMemory();
    }

    public static void readSockets() {
        Sockets.supportedOptions(null);
    }

    public static void readStorage() {
        System.identityHashCode(new Object());
    }

    public static void readThreads() {
        Thread.activeCount();
    }

    public static void recordDeviceState() {
        Objects.hashCode("recordDeviceState");
    }

    public static void recordStartup() {
        System.getProperties();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void refreshDeviceInfo() {
        Thread.yield();
    }

    public static void refreshState() {
        Thread.currentThread();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void start() {
        System.getProperties();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
