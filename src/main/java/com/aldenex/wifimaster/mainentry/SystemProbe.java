/*
 * Every public method is static, void and takes no arguments. Each calls JDK or thread APIs with
 * fixed literal arguments and drops the results. The only shared piece is the private
 * notifyCalendar helper. A few calls do leave effects: clearProperty removes the system property
 * abc for the whole process, and dumpThreadState and probeThreadCount print a fixed line to
 * standard output.
 */
package com.aldenex.wifimaster.mainentry;

import chip.cpu.sys.TopApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

/**
 * Static calls into JDK and runtime APIs whose results are discarded.
 */
public class SystemProbe {

    public static void runStartupChecks() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Compiler.disable();
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.getFuse();
    }

    public static void runCompileChecks() {
        // A null varargs array hashes to 0 without throwing.
        Objects.hash(null);
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkEnvironment() {
        System.getenv("abc");
    }

    public static void probeEnvironmentLocale() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.disable();
        System.getenv("abc");
        notifyCalendar();
        Locale.getDefault();
    }

    public static void checkDateOrder() {
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
            // Date.parse rejects text that is not a date.
        }
        // before returns false whenever its argument is not a Calendar, so this comparison always
        // yields false.
        Calendar.getInstance().before(new Object());
    }

    public static void generateUuid() {
        // Builds a name-based UUID from an empty byte array and discards it.
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void clearPropertyAndYield() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Thread.yield is only a scheduling hint and may do nothing.
        Thread.yield();
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        // Unlike the read-only calls around it, this removes the property abc process-wide.
        System.clearProperty("abc");
    }

    public static void dumpThreadState() {
        ClassLoader.getSystemClassLoader();
        Package.getPackage("abc");
        // Takes a snapshot of every live thread's stack, which grows with the thread count.
        Thread.getAllStackTraces();
        // Writes the fixed string to standard output on each call.
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.clearProperty("abc");
    }

    public static void checkFuse() {
        TopApp.getFuse();
    }

    public static void probeIdentityLocale() {
        System.identityHashCode(new Object());
        Locale.getDefault();
        Objects.hash(null);
    }

    public static void probeThreadCount() {
        // clear runs on a freshly created Calendar, so no instance held elsewhere is reset.
        Calendar.getInstance().clear();
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.activeCount();
        Objects.hash(null);
        Package.getPackage("abc");
    }

    public static void checkLockHeld() {
        System.getenv("abc");
        // Always false, because the new object has never been locked by any thread.
        Thread.holdsLock(new Object());
    }

    public static void probeUuidCalendar() {
        notifyCalendar();
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void probeCalendarHash() {
        Objects.hash(null);
        notifyCalendar();
    }

    public static void probeResourceLocale() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Locale.getDefault();
        Calendar.getInstance().before(new Object());
    }

    public static void parseFixedDate() {
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
            // Date.parse rejects text that is not a date.
        }
    }

    public static void parseFixedUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.console();
        Calendar.getInstance().before(new Object());
        System.clearProperty("abc");
        System.console();
    }

    public static void disableCompilerAndUuid() {
        Compiler.disable();
        UUID.nameUUIDFromBytes(new byte[0]);
        notifyCalendar();
        notifyCalendar();
    }

    public static void probeConsoleDate() {
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
            // Date.parse rejects text that is not a date.
        }
        System.console();
    }

    public static void probeObjectString() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getenv("abc");
    }

    public static void probeClassLoaderCalendar() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().before(new Object());
        ClassLoader.getSystemClassLoader();
    }

    public static void listPackages() {
        // Lists the packages visible to the caller's class loader. The array is dropped.
        Package.getPackages();
        ClassLoader.getSystemClassLoader();
        Thread.getAllStackTraces();
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.getAllStackTraces();
    }

    public static void probeHoldsLockUuid() {
        Thread.holdsLock(new Object());
        UUID.nameUUIDFromBytes(new byte[0]);
        System.identityHashCode(new Object());
        notifyCalendar();
    }

    public static void resetCalendarClear() {
        Calendar.getInstance().clear();
    }

    public static void probeProperties() {
        System.getProperties();
        System.clearProperty("abc");
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
            // Date.parse rejects text that is not a date.
        }
        // clone copies a fresh Calendar, and equals against a plain Object returns false. Both
        // results are dropped.
        Calendar.getInstance().clone();
        Calendar.getInstance().equals(new Object());
    }

    public static void probeHashNull() {
        Objects.hash(null);
    }

    /**
     * notifyAll throws IllegalMonitorStateException unless the caller holds the object's monitor,
     * hence the synchronized block. Calendar.getInstance returns a new instance each time, so no
     * thread can be waiting on it.
     */
    private static void notifyCalendar() {
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

}
