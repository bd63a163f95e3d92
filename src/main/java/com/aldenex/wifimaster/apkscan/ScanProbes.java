/*
 * Static helpers that each make a few JDK calls, such as reading the calendar, thread counts,
 * system properties or the environment, and discard every result. Each method takes no arguments,
 * returns void and keeps no fields, so calls can happen in any order and any number of times. The
 * scanners in this package call probeSockets, probeEnvironment, disableWarnings, noop,
 * checkConsole and probeRuntime from their FeatureFlags.VALUE blocks. The few calls that act
 * beyond reading values are noted on their methods.
 */
package com.aldenex.wifimaster.apkscan;

import chip.cpu.sys.TopApp;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;
import java.util.Locale;

public class ScanProbes {

    /**
     * Calendar.before returns false for any argument that is not a Calendar, so beforeCheck is
     * always false; Objects.nonNull on a literal is always true.
     */
    public static void probeRuntime() {
        Object consoleRef = System.console();
        Object nonNullRef = Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Object clonedCalendar = Calendar.getInstance().clone();
        Object beforeCheck = Calendar.getInstance().before(new Object());
        int activeCount = Thread.activeCount();
    }

    /**
     * supportedOptions from the jdk.net extension lists the socket options the platform supports
     * for plain sockets; the set is discarded.
     */
    public static void probeSockets() {
        Object options = Sockets.supportedOptions(java.net.Socket.class);
        String uuidStr = Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * Creates a fresh random UUID on every call; neither value leaves the method.
     */
    public static void generateUuid() {
        String uuidStr = Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID random = UUID.randomUUID();
    }

    /**
     * Clearing a newly created Calendar affects no shared calendar, and Objects.isNull on a
     * literal is always false.
     */
    public static void resetCalendar() {
        Calendar.getInstance().clear();
        Object nullCheck = Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * Prints the literal to standard output on every call, and Thread.yield only hints to the
     * scheduler.
     */
    public static void logTimestamp() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        DateFormat formatter = SimpleDateFormat.getInstance();
        Object formatted = formatter.format(new Date(System.currentTimeMillis()));
        Thread.yield();
    }

    /**
     * Objects.hash(null) passes a null varargs array, which Arrays.hashCode maps to 0; getenv
     * returns null when the variable is unset.
     */
    public static void probeEnvironment() {
        Object hash = Objects.hash(null);
        Object formatted = SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Package[] packages = Package.getPackages();
        Object envVal = System.getenv("abc");
    }

    /**
     * Deliberately empty; VideoCacheScanner still calls it from a flag block.
     */
    public static void noop() {
    }

    /**
     * clearProperty removes the process-wide system property abc and returns its old value or
     * null, so this call changes shared state; the resource lookups return null when no such
     * resource exists.
     */
    public static void readSystemProperties() {
        boolean equals = Calendar.getInstance().equals(new Object());
        Object resource = ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Object streamVal = ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Object clearedProp = System.clearProperty("abc");
        Object propsVal = System.getProperties();
    }

    /**
     * getAllStackTraces snapshots the stack of every live thread, so its cost grows with the
     * thread count.
     */
    public static void dumpStackTraces() {
        Object stackTraces = Thread.getAllStackTraces();
        Thread.yield();
        Object beforeCheck = Calendar.getInstance().before(new Object());
    }

    public static void checkConsole() {
        Object consoleRef = System.console();
    }

    public static void disableWarnings() {
        Object classLoader = ClassLoader.getSystemClassLoader();
        TopApp.disableHiddenWarningShow();
        Thread currentThread = Thread.currentThread();
    }

    /**
     * Calendar.equals against a plain Object is false; Compiler.disable is the java.lang hook for
     * turning off the JIT, and its effect depends on the runtime.
     */
    public static void disableCompiler() {
        boolean eq = Calendar.getInstance().equals(new Object());
        Compiler.disable();
        Object stackTraces = Thread.getAllStackTraces();
        Thread.yield();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkApks() {
        Thread.yield();
    }

    public static void checkScanResult() {
        System.identityHashCode(new Object());
    }

    public static void clearScanState() {
        System.getProperties();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void hashApks() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void listApks() {
        Thread.yield();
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

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeApks() {
        System.nanoTime();
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear();
    }

    public static void probeDateState() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeDisplay() {
        Objects.hashCode("probeDisplay");
    }

    public static void probeIdentity() {
        System.identityHashCode(new Object());
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    /**
     * freeMemory reports the heap's current free bytes; the value is dropped.
     */
    public static void probeMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeScanState() {
        Locale.getDefault();
    }

    public static void probeState() {
        Objects.toString("probeState");
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void probeUsageStatsEnabled() {
        Objects.toString("probeUsageStatsEnabled");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void refreshScanCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void refreshScanResults() {
        System.nanoTime();
    }

    public static void resetRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void scanApk() {
        Objects.hashCode("scanApk");
    }

    public static void scanApks() {
        Locale.getDefault();
    }

    public static void scanFiles() {
        Objects.toString("scanFiles");
    }

    public static void setEnvironmentReady() {
        System.getenv("abc");
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void warmUp() {
        Thread.currentThread();
    }

    public static void warmUpCache() {
        Runtime.getRuntime().freeMemory();
    }
}
