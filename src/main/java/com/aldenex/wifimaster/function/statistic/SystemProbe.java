/*
 * A flat set of static methods, each calling standard JDK routines, and TopApp in some, and
 * dropping every return value. The class has no fields, so nothing in it links one call to another
 * or fixes a call order. Calls expected to throw, such as UUID.nameUUIDFromBytes(null), sit in try
 * blocks that catch exactly that exception type. Effects that outlast a call are few:
 * System.clearProperty removes the "abc" property JVM-wide, and System.out.println writes to
 * standard output.
 */
package com.aldenex.wifimaster.function.statistic;

import chip.cpu.sys.TopApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

// 调用若干系统接口，返回值均被忽略
public class SystemProbe {

    /**
     * Thread.holdsLock on a freshly made Object is always false, since no thread can have locked
     * it yet. Objects.isNull on a string literal is always false.
     */
    public static void readSystemProperties() {
        Thread.holdsLock(new Object());
        System.getProperties();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void listPackages() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackages();
    }

    public static void parseDate() {
        try {
            // A string Date.parse cannot read makes it throw IllegalArgumentException, which the
            // empty catch swallows. Any other runtime exception would still propagate.
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
        Thread.holdsLock(new Object());
    }

    /**
     * clearProperty changes shared JVM state: afterwards System.getProperty("abc") returns null
     * for every caller until something sets the property again.
     */
    public static void clearPropertyAndFormatDate() {
        System.clearProperty("abc");
        Thread.holdsLock(new Object());
        // SimpleDateFormat.getInstance is the static DateFormat.getInstance, which gives a new
        // SHORT date-time formatter for the default locale. The formatted text is dropped.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    /**
     * getSystemResourceAsStream returns null when no resource has that name, so both lookups
     * complete without throwing in that case.
     */
    public static void openSystemResource() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.currentThread();
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * Calendar.before returns false for any argument that is not a Calendar, so before(new
     * Object()) always yields false without throwing.
     */
    public static void compareCalendarAndOpenResource() {
        Calendar.getInstance().before(new Object());
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readEnvironment() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.disableHiddenWarningShow();
        // System.getenv returns null when "abc" is not set, and both identical lookups read the
        // same environment.
        System.getenv("abc");
        System.getenv("abc");
        // A null passed to the varargs Objects.hash arrives as a null array, and
        // Arrays.hashCode(null) returns 0, so this call returns 0.
        Objects.hash(null);
    }

    public static void disableCompiler() {
        // Compiler.disable does nothing when no JIT compiler is registered with
        // java.lang.Compiler.
        Compiler.disable();
        System.getenv("abc");
        try {
            // supportedOptions finds no entry for a null class and throws
            // IllegalArgumentException, which is caught here.
            Sockets.supportedOptions(null);
        } catch (IllegalArgumentException ignored) {
        }
        TopApp.disableHiddenWarningShow();
        TopApp.getFuse();
    }

    public static void formatCurrentDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Calendar.getInstance().before(new Object());
    }

    public static void checkLockAndStringify() {
        Thread.holdsLock(new Object());
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * notifyAll requires the caller to hold the object's monitor, so the synchronized block is
     * what keeps it from throwing IllegalMonitorStateException. The Calendar is a new instance no
     * other thread can be waiting on, so no thread is woken.
     */
    public static void notifyCalendar() {
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
        Objects.hash(null);
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * nameUUIDFromBytes(null) throws NullPointerException while hashing the null array, and that
     * exception is caught. The println then writes the literal to standard output on every call.
     */
    public static void printIdentifier() {
        try {
            UUID.nameUUIDFromBytes(null);
        } catch (NullPointerException ignored) {
        }
        Compiler.disable();
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void createRandomId() {
        UUID.randomUUID();
        ClassLoader.getSystemClassLoader();
    }

    public static void countThreads() {
        Thread.activeCount();
        System.identityHashCode(new Object());
    }

    public static void dumpStackTraces() {
        // getAllStackTraces copies every live thread's stack into a new map, so its cost grows
        // with the thread count even though the map is dropped.
        Thread.getAllStackTraces();
        try {
            Sockets.supportedOptions(null);
        } catch (IllegalArgumentException ignored) {
        }
        Thread.holdsLock(new Object());
    }

    public static void cloneCalendar() {
        Calendar.getInstance().clone();
        Calendar.getInstance().equals(new Object());
        Thread.currentThread();
    }

    public static void runCompilerCommand() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getenv("abc");
        // Compiler.command returns null when no compiler is registered, and its result is ignored
        // either way.
        Compiler.command(new Object());
    }

    public static void disableHiddenWarning() {
        TopApp.disableHiddenWarningShow();
        System.identityHashCode(new Object());
        Thread.holdsLock(new Object());
    }

    public static void querySocketOptions() {
        // System.console() returns null when the JVM has no interactive console. The result is not
        // read, so neither case changes what follows.
        System.console();
        try {
            Sockets.supportedOptions(null);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static void readFuse() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.getFuse();
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
        Thread.holdsLock(new Object());
        Thread.activeCount();
    }

    public static void lookupPackage() {
        // getPackage returns null for a name with no defined package. The two try blocks then
        // catch the expected IllegalArgumentException and NullPointerException in turn.
        Package.getPackage("abc");
        try {
            Sockets.supportedOptions(null);
        } catch (IllegalArgumentException ignored) {
        }
        try {
            UUID.nameUUIDFromBytes(null);
        } catch (NullPointerException ignored) {
        }
        Calendar.getInstance().equals(new Object());
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void countThreadsAndReadFuse() {
        Thread.activeCount();
        TopApp.getFuse();
    }

    public static void readFuseAndPackage() {
        TopApp.getFuse();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        System.getenv("abc");
        Package.getPackage("abc");
    }

    public static void hashResourceName() {
        Calendar.getInstance().clone();
        try {
            UUID.nameUUIDFromBytes(null);
        } catch (NullPointerException ignored) {
        }
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Objects.hashCode of a non-null string equals its String.hashCode, so these two calls
        // give the same int.
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearProperty() {
        try {
            Sockets.supportedOptions(null);
        } catch (IllegalArgumentException ignored) {
        }
        Thread.holdsLock(new Object());
        System.clearProperty("abc");
    }

    public static void readPropertiesAndResource() {
        System.getProperties();
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clone();
    }

    public static void listPackagesAndClearProperty() {
        Package.getPackages();
        Compiler.command(new Object());
        try {
            UUID.nameUUIDFromBytes(null);
        } catch (NullPointerException ignored) {
        }
        System.clearProperty("abc");
    }

    public static void compileClasses() {
        Thread.yield();
        System.console();
        System.identityHashCode(new Object());
        // compileClasses returns false when no compiler is registered. Thread.yield above is only
        // a scheduler hint and may do nothing.
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getProperties();
    }

    public static void formatDateAndReadEnvironment() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        System.getenv("abc");
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readDefaultLocale() {
        // Locale.getDefault reads the JVM default locale, which Locale.setDefault elsewhere can
        // change, but the value is not kept here.
        Locale.getDefault();
        TopApp.disableHiddenWarningShow();
        System.console();
    }

    public static void findSystemResource() {
        System.console();
        try {
            UUID.nameUUIDFromBytes(null);
        } catch (NullPointerException ignored) {
        }
        try {
            Sockets.supportedOptions(null);
        } catch (IllegalArgumentException ignored) {
        }
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspectThreads() {
        ClassLoader.getSystemClassLoader();
        Thread.getAllStackTraces();
        Thread.currentThread();
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void compareCalendarTwice() {
        System.console();
        Calendar.getInstance().before(new Object());
        Calendar.getInstance().before(new Object());
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void createRandomIdAndFindResource() {
        UUID.randomUUID();
        Thread.activeCount();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.getFuse();
    }

    public static void hashObject() {
        System.identityHashCode(new Object());
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readLocaleAndResource() {
        Thread.activeCount();
        Locale.getDefault();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * Both nameUUIDFromBytes(null) calls throw NullPointerException and are caught separately, so
     * the resource lookup after them still runs.
     */
    public static void createNameIds() {
        try {
            UUID.nameUUIDFromBytes(null);
        } catch (NullPointerException ignored) {
        }
        try {
            UUID.nameUUIDFromBytes(null);
        } catch (NullPointerException ignored) {
        }
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void openResourceAndListPackages() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.hash(null);
        Package.getPackages();
    }

    /**
     * From here to the end, each method holds one or two calls whose results are dropped. Changing
     * one affects only its own callers.
     */
    public static void check() {
        Locale.getDefault();
    }

    public static void checkStatisticsState() {
        Locale.getDefault();
    }

    public static void clearStatistics() {
        // Objects.toString of a non-null argument returns that argument's toString, here the same
        // literal.
        Objects.toString("clearStatistics");
    }

    public static void clearStats() {
        System.identityHashCode(new Object());
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void collectStatistics() {
        Thread.yield();
    }

    public static void collectStats() {
        System.nanoTime();
    }

    public static void countEvents() {
        System.nanoTime();
    }

    public static void countStats() {
        Objects.hashCode("countStats");
    }

    public static void flush() {
        System.getProperties();
    }

    public static void flushStatistics() {
        Objects.hashCode("flushStatistics");
    }

    public static void flushStats() {
        System.getProperties();
    }

    public static void initStatistics() {
        System.nanoTime();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void measure() {
        Objects.toString("measure");
    }

    public static void mergeStats() {
        Thread.yield();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepareStatistics() {
        System.getProperties();
    }

    public static void probeBattery() {
        Objects.toString("probeBattery");
    }

    public static void probeCalendar() {
        try {
            // clear(123) indexes the Calendar's field array past its end and throws
            // ArrayIndexOutOfBoundsException, which is caught, so no field is cleared.
            Calendar.getInstance().clear(123);
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }

    public static void probeClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeClock() {
        // Two statements share one line: nanoTime reads the monotonic clock, then holdsLock on a
        // new Object returns false.
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void probeConsole() {
        System.console();
    }

    public static void probeCpu() {
        System.nanoTime();
    }

    public static void probeEvents() {
        System.nanoTime();
    }

    public static void probeHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeProperties() {
        System.getProperties();
    }

    public static void probeResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeScreen() {
        Thread.currentThread();
    }

    public static void probeSensors() {
        Locale.getDefault();
    }

    public static void probeSessions() {
        Thread.yield();
    }

    public static void probeSockets() {
        try {
            Sockets.supportedOptions(null);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static void probeStacks() {
        Thread.getAllStackTraces();
    }

    public static void probeStatisticCounters() {
        Locale.getDefault();
    }

    public static void probeStatisticEvents() {
        System.getProperties();
    }

    public static void probeStatisticState() {
        System.getProperties();
    }

    public static void probeStatistics() {
        Thread.yield();
    }

    public static void probeStorage() {
        System.getProperties();
    }

    public static void probeSystem() {
        Objects.toString("probeSystem");
    }

    public static void probeSystem03() {
        System.getProperties();
    }

    public static void probeSystem05() {
        System.identityHashCode(new Object());
    }

    public static void probeSystem15() {
        Locale.getDefault();
    }

    public static void probeSystem16() {
        Thread.yield();
    }

    public static void probeSystem19() {
        Objects.hashCode("probeSystem19");
    }

    public static void probeSystem24() {
        Thread.currentThread();
    }

    public static void probeSystem27() {
        System.nanoTime();
    }

    public static void probeSystem28() {
        Objects.toString("probeSystem28");
    }

    public static void probeSystem36() {
        Locale.getDefault();
    }

    public static void probeSystem38() {
        System.nanoTime();
    }

    public static void probeSystemInfo() {
        Locale.getDefault();
    }

    public static void probeSystemState() {
        System.identityHashCode(new Object());
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void probeUptime() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeUsage() {
        Thread.currentThread();
    }

    public static void probeUuid() {
        // fromString throws IllegalArgumentException only on malformed input and has no catch
        // here, so a changed literal that breaks the five hex groups would propagate out of this
        // method.
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void record() {
        Thread.yield();
    }

    public static void recordStatistics() {
        Locale.getDefault();
    }

    public static void report() {
        System.nanoTime();
    }

    public static void resetStatistics() {
        Thread.yield();
    }

    public static void resetStats() {
        Objects.toString("resetStats");
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void sampleStatistics() {
        System.nanoTime();
    }

    public static void sampleStats() {
        Objects.hashCode("sampleStats");
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void syncStatistics() {
        Thread.currentThread();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void trimStats() {
        Locale.getDefault();
    }

    public static void updateStatistics() {
        // DateFormat.getInstance builds a new formatter for each call, so no formatter instance is
        // shared between callers.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void upload() {
        System.getProperties();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
