package com.aldenex.wifimaster.function.node;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class NodeProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkLatency() {
        Objects.hashCode("checkLatency");
    }

    public static void checkLockAndFormat() {
        Thread.holdsLock(new Object());
    }

    public static void checkNodes() {
        System.identityHashCode(new Object());
    }

    public static void checkNonNull() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void clearAndHashPackage() {
        Package.getPackages(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearCalendarAndDisable() {
        Calendar.getInstance().clear();
    }

    public static void clearDebugTrace() {
        Objects.hashCode("clearDebugTrace");
    }

    public static void clearPropertyAndResource() {
        System.getProperties(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void cloneCalendar() {
        Calendar.getInstance().clone();
    }

    public static void cloneClassLoaderState() {
        ClassLoader.getSystemClassLoader(); Calendar.getInstance().clone();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void compareCalendar() {
        Calendar.getInstance().before(new Object());
    }

    public static void compareResourceCalendar() {
        Calendar.getInstance().clear(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void consoleHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.console();
    }

    public static void disableAfterHashing() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void disableAndHashFuse() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void enqueueSystemState() {
        System.getProperties();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void formatTwiceWithYield() {
        Thread.yield();
    }

    public static void hashLocaleOptions() {
        Locale.getDefault(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashObject() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashThreadResource() {
        Thread.activeCount(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void inspectNode() {
        System.nanoTime();
    }

    public static void inspectNodes() {
        Locale.getDefault();
    }

    public static void inspectPackages() {
        Package.getPackages();
    }

    public static void inspectRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void listPackages() {
        Package.getPackages();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void notifyCalendarDisabled() {
        Calendar.getInstance().clear();
    }

    public static void parseDate() {
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static void parseNonNullPackage() {
        Package.getPackages(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void parsePackageDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Package.getPackages();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void printConsole() {
        System.console();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeClassLoaders() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeConsole() {
        System.console();
    }

    public static void probeLatency() {
        Locale.getDefault();
    }

    public static void probeLinks() {
        Thread.currentThread();
    }

    public static void probeNodeList() {
        Objects.toString("probeNodeList");
    }

    public static void probeNodeState() {
        Thread.currentThread();
    }

    public static void probeNodes() {
        System.identityHashCode(new Object());
    }

    public static void probeRuntimeState() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void probeState() {
        Objects.toString("probeState");
    }

    public static void probeThreadAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.activeCount();
    }

    public static void readEnvAndThread() {
        Thread.activeCount(); System.getenv("abc");
    }

    public static void readFuseOptions() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readPropertiesUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.getProperties();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetPropertyAndFormat() {
        System.getProperties();
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void sortNodes() {
        Thread.yield();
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

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void warmUp() {
        Thread.currentThread();
    }

    public static void yieldAndCompareCalendar() {
        Calendar.getInstance().clear(); Thread.yield();
    }
}
