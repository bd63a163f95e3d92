/*
 * Groups static no-argument methods that make standard-library calls (dates, calendars, UUIDs,
 * packages, threads, class loader, system properties) and discard every result. They keep no state
 * and need no call order; the fragment and other classes call them as single statements. Most
 * calls only read; a few change the process, such as removing the "abc" system property or
 * disabling the compiler. Calls that would throw on their fixed arguments are wrapped in empty
 * catch blocks.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import chip.cpu.sys.TopApp;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

// Side-effect-only calls whose results are discarded.
public class SystemProbe {

    /**
     * Wraps a date parse that is expected to fail, removes a system property, then calls into
     * TopApp.
     */
    public static void disableWarnings() {
        try {
            // The argument is not a date string, so Date.parse throws IllegalArgumentException,
            // which the empty catch swallows.
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
        // Removes the "abc" system property for the whole process, so any later
        // System.getProperty("abc") returns null.
        System.clearProperty("abc");
        TopApp.disableHiddenWarningShow();

    }

    public static void cloneCalendar() {
        Calendar.getInstance().clone();

    }

    public static void computeNullHash() {
        // A bare null is passed as the varargs array itself, so Objects.hash returns 0 (the hash
        // of a null array) and does not throw.
        Objects.hash(null);

    }

    public static void probeSystemState() {
        Package.getPackage("abc");
        Sockets.supportedOptions(Socket.class);
        Locale.getDefault();
        Thread.yield();

    }

    public static void checkCompilerAndResources() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // before returns true only for a Calendar argument, so a plain Object gives false with no
        // exception.
        Calendar.getInstance().before(new Object());
        Package.getPackage("abc");
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");

    }

    public static void computeHashOfNull() {
        Objects.hash(null);

    }

    public static void inspectPackages() {
        Locale.getDefault();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackage("abc");
        Package.getPackages();
        Thread.yield();

    }

    public static void localeAndCalendarEquals() {
        Locale.getDefault();
        Calendar.getInstance().equals(new Object());

    }

    public static void noOp() {
    }

    public static void disableCompiler() {
        Compiler.disable();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");

    }

    public static void checkSystemLoaderResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemClassLoader();
        Calendar.getInstance().before(new Object());

    }

    public static void yieldAndProbe() {
        Thread.yield();
        Locale.getDefault();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");

    }

    public static void hashConstant() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");

    }

    public static void inspectThreadState() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.currentThread();
        Objects.hash(null);
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getProperties();

    }

    public static void inspectStackTraces() {
        Thread.getAllStackTraces();
        Calendar.getInstance().clone();
        Package.getPackage("abc");

    }

    public static void probePackagesAndThreads() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.disable();
        Package.getPackages();
        Thread.getAllStackTraces();
        Thread.activeCount();

    }

    public static void compareAndCloneCalendar() {
        Calendar.getInstance().before(new Object());
        Calendar.getInstance().clone();

    }

    public static void parseUuidAndDate() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Unlike the Date.parse below, this parse is not inside a try, so the literal must stay a
        // well-formed UUID or the method throws IllegalArgumentException.
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
        Calendar.getInstance().before(new Object());

    }

    public static void probeUuidRandom() {
        UUID.randomUUID();

    }

    public static void formatCurrentTime() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        // Builds a name-based (type 3) UUID from an empty byte array; empty input is accepted and
        // yields a fixed UUID.
        UUID.nameUUIDFromBytes(new byte[0]);
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");

    }

    public static void clearCalendarField() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        try {
            // Field index 123 is past the calendar's field array, so clear throws
            // ArrayIndexOutOfBoundsException, a subclass of the caught IndexOutOfBoundsException.
            Calendar.getInstance().clear(123);
        } catch (IndexOutOfBoundsException ignored) {
        }
        TopApp.getFuse();
        UUID.nameUUIDFromBytes(new byte[0]);

    }

    public static void checkCalendarAndResources() {
        Calendar.getInstance().before(new Object());
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clone();

    }

    public static void probeThreadsAndUuid() {
        Thread.activeCount();
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");

    }

    public static void hashStrings() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");

    }

    /**
     * Wakes any threads waiting on a fresh Calendar's monitor, then checks whether a fresh object
     * is locked.
     */
    public static void notifyCalendarAndLock() {
        Calendar calendar = Calendar.getInstance();
        // notifyAll must be called while holding the object's monitor; without this block it
        // throws IllegalMonitorStateException.
        synchronized (calendar) {
            calendar.notifyAll();
        }
        // The object is created here and never locked, so holdsLock returns false.
        Thread.holdsLock(new Object());

    }

    public static void inspectEnvironment() {
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
        Package.getPackages();
        Package.getPackage("abc");
        System.getenv("abc");
        System.clearProperty("abc");

    }

    public static void clearAndConsole() {
        try {
            // Same out-of-range clear as in clearCalendarField; the catch keeps the rest of the
            // method running.
            Calendar.getInstance().clear(123);
        } catch (IndexOutOfBoundsException ignored) {
        }
        System.console();
        Compiler.disable();
        UUID.randomUUID();

    }

    public static void compileCommand() {
        Compiler.command(new Object());
        Package.getPackage("abc");

    }

    public static void getSystemClassLoaderProbe() {
        ClassLoader.getSystemClassLoader();

    }

}
