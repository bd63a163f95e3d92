package com.aldenex.wifimaster.common.probe;

import chip.cpu.sys.TopApp;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.Objects;
import jdk.net.Sockets;

/**
 * Static, no-argument methods with no fields; every result is discarded, so a call's only effect
 * is whatever the called library method does itself.
 */
public class DeviceProbe {
    public static void randomId() {
        UUID.randomUUID();
    }

    public static void probePackageHash() {
        Package.getPackage("abc");
        // For a non-null String, Objects.hashCode returns that string's hashCode, which is the
        // same on every run.
        java.util.Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashProbe() {
        java.util.Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void notifyCalendar() {
        java.util.Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar cal = Calendar.getInstance();
        synchronized (cal) { cal.notifyAll(); }
        System.getProperties();
    }

    public static void calendarBefore() {
        // before returns false whenever its argument is not a Calendar, as with a plain Object
        // here.
        Calendar.getInstance().before(new Object());
        Compiler.disable();
        Thread.getAllStackTraces();
    }

    public static void parseDateAndHash() {
        try { Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409"); } catch (IllegalArgumentException ignored) { }
        java.util.Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.activeCount();
    }

    public static void clearCalendar() {
        try { Calendar.getInstance().clear(123); } catch (ArrayIndexOutOfBoundsException ignored) { }
        Thread.activeCount();
        // Objects.hash with a null array returns 0 and does not throw.
        java.util.Objects.hash((Object[]) null);
    }

    public static void consoleCalendar() {
        System.console();
        Package.getPackages();
        Calendar calendar = Calendar.getInstance(); synchronized (calendar) { calendar.notifyAll(); }
    }

    public static void probeLoaderAndCompile() {
        ClassLoader.getSystemClassLoader();
        // A freshly made object is never locked by this thread, so holdsLock returns false.
        Thread.holdsLock(new Object());
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.yield();
        Calendar calendar = Calendar.getInstance(); synchronized (calendar) { calendar.notifyAll(); }
    }

    public static void nameUuidDisable() {
        UUID.nameUUIDFromBytes(new byte[0]);
        UUID.nameUUIDFromBytes(new byte[0]);
        Compiler.disable();
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().before(new Object());
    }

    public static void disableAndFuse() {
        Compiler.disable();
        Compiler.command(new Object());
        TopApp.getFuse();
        // equals with a plain Object is always false for a Calendar.
        Calendar.getInstance().equals(new Object());
        Thread.currentThread();
    }

    public static void resourceUuid() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.nameUUIDFromBytes(new byte[0]);
        // getenv returns null when "abc" is not set.
        System.getenv("abc");
        Thread.activeCount();
        UUID.randomUUID();
    }

    public static void stackTraces() {
        java.util.Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.getAllStackTraces();
        System.getProperties();
        System.console();
    }

    public static void calendarLoaderCount() {
        Calendar.getInstance().before(new Object());
        ClassLoader.getSystemClassLoader();
        Thread.activeCount();
    }

    public static void hashYield() {
        java.util.Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.yield();
    }

    public static void compileHold() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.holdsLock(new Object());
        Thread.activeCount();
    }

    public static void clearToString() {
        // Removes "abc" from the process-wide system properties, so later reads return null.
        System.clearProperty("abc");
        java.util.Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.disableHiddenWarningShow();
        System.getenv("abc");
    }

    public static void defaultLocale() {
        // Returns the process default locale, which can differ between devices and change at
        // runtime.
        Locale.getDefault();
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void compileCommand() {
        Compiler.command(new Object());
    }

    public static void printCalendarPackage() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.activeCount();
        Calendar calendar = Calendar.getInstance(); synchronized (calendar) { calendar.notifyAll(); }
        Package.getPackage("abc");
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkDeviceState() {
        Locale.getDefault();
    }

    public static void checkIdentity() {
        System.identityHashCode(new Object());
    }

    public static void checkLocks() {
        Thread.holdsLock(new Object());
    }

    public static void clearCalendarPackage() {
        try { Calendar.getInstance().clear(123); } catch (ArrayIndexOutOfBoundsException ignored) { } Package.getPackages();
    }

    public static void collectDeviceState() {
        Thread.currentThread();
    }

    public static void disableTopAppWarning() {
        System.identityHashCode(new Object());
    }

    public static void dumpState() {
        System.nanoTime();
    }

    public static void flushState() {
        Thread.currentThread();
    }

    public static void identityCloneParse() {
        System.identityHashCode(new Object()); Calendar.getInstance().clone();
    }

    public static void initDeviceState() {
        System.identityHashCode(new Object());
    }

    public static void probeClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeCommandLine() {
        Locale.getDefault();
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

    public static void probeResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeSockets() {
        Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void probeSummary() {
        Objects.hashCode("probeSummary");
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void probeUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readProperties() {
        System.getProperties();
    }

    public static void refreshCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void refreshProbe() {
        System.getProperties();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void scanChannel() {
        Thread.currentThread();
    }

    public static void traceState() {
        Thread.yield();
    }

    public static void uuidFromString() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void warmUp() {
        Thread.currentThread();
    }
}
