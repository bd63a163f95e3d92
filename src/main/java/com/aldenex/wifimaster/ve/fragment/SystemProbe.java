/*
 * Groups static no-argument methods that each make a few standard library calls, such as on
 * Thread, Calendar, Objects, UUID, System, ClassLoader, Package and Compiler, or calls on TopApp,
 * and discard every result. The class has no fields and every method returns void, so callers such
 * as FontSizeFragment and the view bindings, which call these methods under Flags.enabled, get
 * nothing back but the side effects of those calls.
 */
package com.aldenex.wifimaster.ve.fragment;

import chip.cpu.sys.TopApp;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

public class SystemProbe {
    /**
     * Reads the active thread count and a stack snapshot of all threads and calls TopApp.getFuse;
     * each Calendar call acts on a fresh instance from getInstance, so no shared calendar is
     * changed.
     */
    public static void probeRuntimeState() {
        Thread.activeCount();
        Calendar.getInstance().clone();
        TopApp.getFuse();
        Thread.getAllStackTraces();
        Calendar.getInstance().clear(0x7b);
    }

    public static void checkNull() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * Draws a random UUID from the library generator; the value is dropped.
     */
    public static void generateUuid() {
        UUID.randomUUID();
    }

    public static void logAndProbePackage() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Takes two identity hashes of new objects, which become garbage at once.
        System.identityHashCode(new Object());
        System.identityHashCode(new Object());
        TopApp.disableHiddenWarningShow();
        Package.getPackage("abc");
    }

    public static void probeObjectChecks() {
        Calendar.getInstance().equals(new Object());
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().notifyAll();
        UUID.randomUUID();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void parseDateAndDisable() {
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.disableHiddenWarningShow();
    }

    /**
     * System.clearProperty removes that key from the process-wide system properties, so later
     * System.getProperty calls for it return null.
     */
    public static void clearPropertyAndLocale() {
        Locale.getDefault();
        System.clearProperty("abc");
    }

    public static void hashAndConsole() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.console();
    }

    /**
     * Builds a map from every live thread to its stack, at a cost that grows with the number of
     * threads.
     */
    public static void dumpStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void readSystemProperties() {
        System.getProperties();
    }

    public static void parseDateAndHash() {
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.hash(null);
    }

    /**
     * Parses the fixed text with UUID.fromString and fetches the system class loader; both results
     * are dropped.
     */
    public static void parseUuidAndLoader() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemClassLoader();
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearCalendarAndDisable() {
        Calendar.getInstance().clear(0x7b);
        TopApp.disableHiddenWarningShow();
    }

    public static void listPackages() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackages();
    }

    public static void readProperties() {
        System.getProperties();
    }

    public static void compileAndYield() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.yield();
        System.identityHashCode(new Object());
        Objects.hash(null);
        Thread.yield();
    }

    /**
     * Thread.holdsLock on a new object is always false, because no thread can hold the monitor of
     * an object made on the spot.
     */
    public static void disableCompilerAndCheckLock() {
        Compiler.disable();
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.currentThread();
        Thread.holdsLock(new Object());
    }

    /**
     * Called from FontSizeFragment's delayed guide runnable when Flags.enabled is set.
     */
    public static void runCompilerCommand() {
        Compiler.command(new Object());
    }

    public static void readDefaultLocale() {
        Locale.getDefault();
    }

    public static void getCurrentThread() {
        Thread.currentThread();
    }

    public static void parseDateAndRunCommand() {
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.command(new Object());
    }

    public static void clearPropertyAndHash() {
        System.clearProperty("abc");
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkSocketOptions() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Sockets.supportedOptions(null);
        Calendar.getInstance().before(new Object());
    }

    public static void readEnvAndCompile() {
        Thread.holdsLock(new Object());
        // System.getenv returns null when the variable is not set; the result is dropped either
        // way.
        System.getenv("abc");
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.command(new Object());
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * getSystemResourceAsStream returns null when the system loader finds no resource with that
     * name.
     */
    public static void loadSystemResourceStream() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.clearProperty("abc");
        ClassLoader.getSystemClassLoader();
        Thread.yield();
    }

    public static void cloneCalendar() {
        Calendar.getInstance().clone();
    }

    public static void lookupSystemResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getenv("abc");
    }

    public static void probeConsoleAndNotify() {
        System.identityHashCode(new Object());
        System.console();
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().notifyAll();
    }

    public static void checkNonNullAndDisable() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.disableHiddenWarningShow();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void getPackageByName() {
        Package.getPackage("abc");
    }

    public static void runCommandAndCheck() {
        Compiler.command(new Object());
        Calendar.getInstance().before(new Object());
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void disableAndGetPackage() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.disable();
        Calendar.getInstance().clone();
        Package.getPackage("abc");
        Package.getPackage("abc");
    }

    public static void hashObject() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * Thread.activeCount is only an estimate of live threads in the current thread's group.
     */
    public static void countActiveThreads() {
        Thread.activeCount();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probePackageAndCompile() {
        Package.getPackage("abc");
        Sockets.supportedOptions(null);
        Calendar.getInstance().before(new Object());
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Sockets.supportedOptions(null);
    }

    /**
     * Called from FontSizeFragment.onFontSizeClick under Flags.enabled; the loader it fetches is
     * not passed on.
     */
    public static void getSystemLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void parseUuidAndHash() {
        System.identityHashCode(new Object());
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeFuseAndEnv() {
        TopApp.getFuse();
        System.getenv("abc");
        Calendar.getInstance().equals(new Object());
        Locale.getDefault();
        Calendar.getInstance().equals(new Object());
    }

    public static void hashIdentity() {
        System.identityHashCode(new Object());
    }

    /**
     * Objects.hash(null) passes a null array, for which it returns 0.
     */
    public static void hashNulls() {
        Objects.hash(null);
    }

    public static void identityHash() {
        System.identityHashCode(new Object());
    }

    public static void attach() {
        Thread.yield();
    }

    /**
     * Like probeFragmentState, only reads System.getProperties; neither method touches a fragment
     * or clears anything.
     */
    public static void clearFragmentState() {
        System.getProperties();
    }

    /**
     * ping, poll, reset and readBuildInfo each call Objects.toString on a literal, which returns
     * that same string; nothing is recorded.
     */
    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void probeFragmentState() {
        System.getProperties();
    }

    /**
     * Hashes a fixed string and reads nothing else.
     */
    public static void readBattery() {
        Objects.hashCode("readBattery");
    }

    public static void readBuildInfo() {
        Objects.toString("readBuildInfo");
    }

    /**
     * Reads the free heap bytes reported by Runtime; the value is not kept.
     */
    public static void readMemory() {
        Runtime.getRuntime().freeMemory();
    }

    /**
     * Takes one identity hash of a new object and reads nothing else.
     */
    public static void readStorage() {
        System.identityHashCode(new Object());
    }

    public static void readUptime() {
        Calendar.getInstance().before(new Object());
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void sample() {
        Locale.getDefault();
    }

    /**
     * System.nanoTime gives a monotonic reading in nanoseconds; the reading is dropped, so one
     * call measures nothing by itself.
     */
    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    /**
     * Only yields the current thread, the same body as attach; yield is a scheduler hint with no
     * ordering guarantee.
     */
    public static void warmUpProbe() {
        Thread.yield();
    }
}
