/*
 * Static methods with no fields and no return values, each making a fixed run of JDK and TopApp
 * calls, so they can be called in any order and any number of times without affecting one another.
 * Their lasting effects are limited to a few things: removing the "abc" system property, printing
 * a constant line to standard output, yielding the thread, and whatever the TopApp and Compiler
 * calls do. The fragment view bindings call clearStackProbe and packageAndRandomUuid, and only
 * while Flags.enabled is true.
 */
package com.aldenex.wifimaster.ve.dialog;

import chip.cpu.sys.TopApp;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

/**
 * System API calls whose results are discarded.
 */
public class SystemProbe {
    public static void probeResources() {
        // getSystemResource returns null when no resource of that name is on the class path, so a
        // missing name raises no exception.
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackage("abc");
        // Calendar.equals is false for any argument that is not a Calendar, so this comparison
        // never changes state.
        Calendar.getInstance().equals(new Object());
    }

    public static void hashIdentity() {
        // Each call hashes a newly allocated object, so the value differs between calls and
        // nothing else sees the object.
        System.identityHashCode(new Object());
    }

    public static void noopInitA() {
    }

    public static void clearPropsAndPrint() {
        // clearProperty removes "abc" from the JVM-wide properties, so a later
        // System.getProperty("abc") anywhere in the process returns null.
        System.clearProperty("abc");
        Calendar calendar = Calendar.getInstance();
        // notifyAll throws IllegalMonitorStateException unless the caller holds the object's
        // monitor, so this block is required. Because the Calendar is local, no thread can be
        // waiting on it.
        synchronized (calendar) {
            calendar.notifyAll();
        }
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void disableWarningAndReadEnv() {
        TopApp.disableHiddenWarningShow();
        System.getProperties();
        // getenv returns null when the variable is not set, and the result is not read.
        System.getenv("abc");
    }

    public static void probeThreadsAndProps() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.clearProperty("abc");
        System.getProperties();
        // activeCount is only an estimate of live threads in the current thread group.
        Thread.activeCount();
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readLocaleAndThread() {
        Locale.getDefault();
        Thread.currentThread();
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void runCompilerCommand() {
        Compiler.command(new Object());
    }

    public static void checkSocketsAndCalendar() {
        Sockets.supportedOptions(Socket.class);
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // holdsLock on a freshly created object is always false, since no thread can have locked
        // it yet.
        Thread.holdsLock(new Object());
        // before returns false when its argument is not a Calendar, so no time comparison takes
        // place.
        Calendar.getInstance().before(new Object());
        // console returns null when the JVM has no interactive console.
        System.console();
    }

    public static void clearTestProperty() {
        System.clearProperty("abc");
    }

    public static void listPackagesAndClock() {
        Package.getPackages();
        Thread.holdsLock(new Object());
        // clear resets the fields of this new instance only; later getInstance calls still start
        // from the current time.
        Calendar.getInstance().clear();
        System.console();
    }

    public static void stringProbe() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void disableCompilerAndPrint() {
        // With a null array, Objects.hash delegates to Arrays.hashCode, which returns 0 for null
        // instead of throwing.
        Objects.hash((Object[]) null);
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.disable();
        Calendar calendar = Calendar.getInstance();
        // Same monitor rule as in clearPropsAndPrint: notifyAll must run while holding the
        // calendar's lock.
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

    public static void parseUuidSamples() {
        // fromString throws IllegalArgumentException if the literal is not in UUID form, so any
        // change to this string must keep that form.
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // getSystemResourceAsStream returns null when the resource is absent, and otherwise opens
        // a stream.
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readFuseAndPrint() {
        TopApp.getFuse();
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void dumpStacks() {
        // Builds a stack snapshot for every live thread, so the cost grows with the number of
        // threads.
        Thread.getAllStackTraces();
    }

    public static void dumpStacksAndProps() {
        Thread.getAllStackTraces();
        System.getProperties();
    }

    public static void yieldAndFormatDate() {
        Thread.yield();
        Compiler.disable();
        TopApp.getFuse();
        // DateFormat.getInstance gives the default locale's short date-and-time format, applied
        // here to the current time.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Package.getPackage("abc");
    }

    public static void packageAndRandomUuid() {
        Package.getPackage("abc");
        // randomUUID draws from a shared SecureRandom, so the first call may take longer while
        // that generator initialises.
        UUID.randomUUID();
    }

    public static void countActiveThreads() {
        Thread.activeCount();
    }

    public static void currentThreadProbe() {
        Thread.currentThread();
    }

    public static void noopInitB() {
    }

    public static void cloneCalendarPackage() {
        Package.getPackage("abc");
        // clone returns an independent copy, so neither calendar affects the other.
        Calendar.getInstance().clone();
    }

    public static void clearStackProbe() {
        Thread.getAllStackTraces();
        System.clearProperty("abc");
    }

    public static void nonNullCheck() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void calendarFuseProbe() {
        Calendar.getInstance().equals(new Object());
        Compiler.disable();
        TopApp.getFuse();
        Calendar.getInstance().before(new Object());
    }

    public static void fuseUuidPrint() {
        TopApp.getFuse();
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void loadSystemClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void compileAndHoldLock() {
        System.identityHashCode(new Object());
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.identityHashCode(new Object());
        Thread.holdsLock(new Object());
        Package.getPackage("abc");
    }

    public static void randomIdentityPackages() {
        UUID.randomUUID();
        System.identityHashCode(new Object());
        Package.getPackages();
    }

    public static void hashCalendarYield() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().before(new Object());
        Thread.yield();
        Calendar.getInstance().equals(new Object());
    }

    public static void formatDateRandom() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        // isNull on a string literal is always false.
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.randomUUID();
        ClassLoader.getSystemClassLoader();
    }

    public static void resourceCalendarProbe() {
        Calendar.getInstance().clear();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearPropertyOnly() {
        System.clearProperty("abc");
    }

    public static void consoleResourceProbe() {
        System.console();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashRandomUuid() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.randomUUID();
    }

    public static void propsEnvNullChecks() {
        System.getProperties();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getenv("abc");
    }

    public static void stackDisableProbe() {
        Thread.getAllStackTraces();
        Compiler.disable();
    }

    public static void calendarConsoleProbe() {
        Calendar.getInstance().clear();
        System.console();
    }

    public static void yieldUuidPrint() {
        Thread.yield();
        Thread.yield();
        Thread.currentThread();
        // nameUUIDFromBytes hashes the given bytes into a version 3 UUID, and an empty array is
        // accepted.
        UUID.nameUUIDFromBytes(new byte[0]);
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void holdsLockProbe() {
        Thread.holdsLock(new Object());
    }

    public static void identityLockYield() {
        System.identityHashCode(new Object());
        Thread.holdsLock(new Object());
        Thread.yield();
    }

    public static void socketsRandomProbe() {
        Sockets.supportedOptions(Socket.class);
        UUID.randomUUID();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().before(new Object());
    }

    public static void disableWarningCalendar() {
        TopApp.disableHiddenWarningShow();
        Calendar.getInstance().before(new Object());
        // Same as in disableCompilerAndPrint: a null varargs array hashes to 0 without an
        // exception.
        Objects.hash((Object[]) null);
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void uuidCalendarPrint() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            // Holding the lock is what allows notifyAll here without an
            // IllegalMonitorStateException.
            calendar.notifyAll();
        }
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void calendarResourceProbe() {
        Calendar.getInstance().before(new Object());
        Calendar.getInstance().clear();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void propertyFuseProbe() {
        System.clearProperty("abc");
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.getFuse();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkDialogState() {
        Thread.currentThread();
    }

    public static void initDialogProbe() {
        Thread.currentThread();
    }

    public static void probeDialogState() {
        Locale.getDefault();
    }

    public static void probeTopApp() {
        System.getProperties();
    }
}
