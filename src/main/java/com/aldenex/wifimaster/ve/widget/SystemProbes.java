/*
 * Static helpers with no fields, each running a fixed series of JDK calls: calendar instances,
 * system properties and environment, class-loader resources, thread and package listings, and date
 * parsing and formatting. Every method returns void and discards each call's result, so callers
 * pass nothing in and get nothing back. No method depends on another or on call order.
 * WifiSpeedLayout calls three of them, each inside a Flags.enabled check.
 */
package com.aldenex.wifimaster.ve.widget;

import chip.cpu.sys.TopApp;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

public class SystemProbes {
    public static void probeCalendar() {
        // Calendar.before(Object) returns false for an argument that is not a Calendar, and equals
        // with a plain Object is false, so these two lines compare without changing anything.
        // clear() resets only a fresh instance that nothing else holds.
        Calendar.getInstance().before(new Object());
        Calendar.getInstance().equals(new Object());
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getProperties();
        Calendar.getInstance().clear();
    }

    public static void probeCompiler() {
        // getenv returns null when the variable is unset, and nothing follows from it because the
        // value is dropped.
        System.getenv("abc");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.disable();
        Thread.activeCount();
    }

    public static void probeDateStacks() {
        Calendar.getInstance().clear();
        Calendar.getInstance().clear();
        // Date.parse throws IllegalArgumentException for text it cannot read as a date, and the
        // empty catch swallows it so the method still returns normally. The same pattern recurs in
        // probeClassLoader, probeLocale and formatDateNow.
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
        Calendar.getInstance().clear();
        Thread.getAllStackTraces();
    }

    public static void probeThreadYield() {
        Calendar yieldCalendar = Calendar.getInstance();
        // notifyAll may only be called while holding the object's monitor, or it throws
        // IllegalMonitorStateException, hence the synchronized block. Because getInstance returns
        // a new Calendar that has not escaped this method, no thread can be waiting on it and the
        // call wakes nobody.
        synchronized (yieldCalendar) {
            yieldCalendar.notifyAll();
        }
        // yield only hints to the scheduler that this thread may give up the processor.
        Thread.yield();
    }

    public static void probeClassLoader() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
        ClassLoader.getSystemClassLoader();
    }

    public static void probeLocks() {
        Thread.holdsLock(new Object());
        // clearProperty removes the system property named abc for the whole JVM and returns its
        // previous value or null, which is dropped here.
        System.clearProperty("abc");
        Thread.holdsLock(new Object());
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceCalendar() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().equals(new Object());
    }

    public static void formatCurrentDate() {
        // DateFormat.getInstance gives a default-locale formatter with short date and time styles.
        // The formatted current time is built and then discarded.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeSockets() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void probeResourceStream() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSystemIdentity() {
        System.identityHashCode(new Object());
        System.console();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackage("abc");
    }

    public static void probeSocketsLocks() {
        Sockets.supportedOptions(Socket.class);
        Thread.holdsLock(new Object());
        Calendar.getInstance().clone();
    }

    public static void probeCalendarBefore() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeLocale() {
        Locale.getDefault();
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static void probeSystemProperties() {
        System.getProperties();
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void makeNameUuid() {
        // An empty array is valid input; nameUUIDFromBytes hashes it into a version 3 UUID, which
        // is not kept.
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void probePackages() {
        Package.getPackages();
        Thread.getAllStackTraces();
    }

    public static void disableCompilerHash() {
        Compiler.disable();
        System.identityHashCode(new Object());
    }

    public static void notifyCalendar() {
        Calendar notifyCalendar = Calendar.getInstance();
        // The same monitor rule as in probeThreadYield applies: the lock is required for
        // notifyAll, and the fresh Calendar has no waiters.
        synchronized (notifyCalendar) {
            notifyCalendar.notifyAll();
        }
    }

    public static void probeThreadCount() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clone();
        Thread.activeCount();
    }

    public static void probeNullChecks() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Sockets.supportedOptions(Socket.class);
        Compiler.disable();
    }

    public static void probeTopApp() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.disableHiddenWarningShow();
        Sockets.supportedOptions(Socket.class);
        ClassLoader.getSystemClassLoader();
    }

    public static void probeCompileProps() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getProperties();
        Calendar.getInstance().before(new Object());
        Calendar.getInstance().clear();
        System.identityHashCode(new Object());
    }

    public static void formatDateNow() {
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void printMessage() {
        // Writes the literal text to standard output. This is the only method here that prints.
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void currentThread() {
        Thread.currentThread();
    }

    public static void probeSocketOptions() {
        Sockets.supportedOptions(null);
    }

    public static void probeCommandDate() {
        Calendar commandCalendar = Calendar.getInstance();
        synchronized (commandCalendar) {
            commandCalendar.notifyAll();
        }
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Compiler.command(new Object());
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeDisplay() {
        Objects.hashCode("probeDisplay");
    }

    public static void probeFonts() {
        Objects.toString("probeFonts");
    }

    public static void probeLayout() {
        System.nanoTime();
    }

    public static void probeStateUpdate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeWidgetState() {
        Locale.getDefault();
    }
}
