/*
 * Static methods that each make a short run of JDK calls, such as Date parsing, Calendar creation,
 * class loader resource lookups, stack trace snapshots, and package and property reads, then drop
 * every result. No method takes arguments or returns data. Most calls only compute a throwaway
 * value. The clear side effects are the lines printed to standard output and the removal of system
 * property abc in clearSystemProperty. parseDateQuietly is the one shared helper, and the short
 * methods near the end each wrap a single call.
 */
package com.aldenex.wifimaster.video.fragment.shortvideo;

import chip.cpu.sys.TopApp;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

public class ShortVideoUtils {
    public static void noOp() {
    }

    /**
     * Date.parse throws IllegalArgumentException for a string it cannot read; catching it here
     * lets callers pass any fixed string without their own try block.
     */
    private static void parseDateQuietly(String s) {
        try {
            Date.parse(s);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static void checkSystemLoader() {
        parseDateQuietly("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.getFuse();
        ClassLoader.getSystemClassLoader();
    }

    public static void parseDate() {
        parseDateQuietly("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void formatCurrentTime() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // getAllStackTraces builds a map holding the stack of every live thread, so its cost grows
        // with the thread count, and the map is dropped.
        Thread.getAllStackTraces();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // DateFormat.getInstance gives a formatter with short date and time styles for the default
        // locale; the text for the current time is discarded.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void listPackages() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Package.getPackages returns the packages known to the caller's class loader and its
        // ancestors, and the array is discarded.
        Package.getPackages();
    }

    public static void checkLoaderNull() {
        ClassLoader.getSystemClassLoader();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void compareCalendar() {
        // Calendar.before returns true only for a Calendar argument, so with a plain Object it is
        // false and no times are compared.
        Calendar.getInstance().before(new Object());
    }

    public static void describeThread() {
        Thread.currentThread();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.identityHashCode(new Object());
    }

    public static void findPackage() {
        Package.getPackage("abc");
        System.identityHashCode(new Object());
    }

    public static void collectTraces() {
        // With a bare null the varargs array itself is null, and Objects.hash returns 0 instead of
        // throwing.
        Objects.hash(null);
        Thread.getAllStackTraces();
    }

    public static void readLocale() {
        Locale.getDefault();
    }

    public static void probeNullAndPackage() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackage("abc");
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void resetCalendar() {
        // Calendar.getInstance returns a new instance on each call, so clear affects only this
        // throwaway object and not any calendar held elsewhere.
        Calendar.getInstance().clear();
        // activeCount is only an estimate of the live threads in the current thread group, and the
        // number is not used.
        Thread.activeCount();
        Locale.getDefault();
    }

    public static void disableCompiler() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackage("abc");
        Package.getPackage("abc");
        Compiler.disable();
        parseDateQuietly("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void resetTraces() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.getAllStackTraces();
    }

    public static void formatResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readProperties() {
        parseDateQuietly("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.yield();
        // getProperties returns the live system Properties object rather than a copy, and merely
        // fetching it leaves every property as it was.
        System.getProperties();
    }

    public static void readEnvironment() {
        // getenv returns null when no variable named abc exists; either way the value is not used.
        System.getenv("abc");
        Thread.holdsLock(new Object());
    }

    public static void clearProperties() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getProperties();
        Calendar.getInstance().clear();
    }

    public static void resetTracesAndCalendar() {
        Thread.getAllStackTraces();
        Calendar.getInstance().clear();
    }

    public static void cloneCalendar() {
        Calendar.getInstance().clone();
        Thread.yield();
    }

    public static void loadPropertyStream() {
        System.getProperties();
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.yield();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspectTime() {
        parseDateQuietly("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.identityHashCode(new Object());
        Thread.activeCount();
        Calendar.getInstance().before(new Object());
        TopApp.getFuse();
    }

    public static void checkNull() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void compileSnapshot() {
        Calendar.getInstance().clone();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.identityHashCode(new Object());
    }

    public static void compileStream() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.hash(null);
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void notifyCalendar() {
        Thread.activeCount();
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void notifyCalendarOnly() {
        Calendar calendar = Calendar.getInstance();
        // notifyAll requires owning the object's monitor, so without this block it would throw
        // IllegalMonitorStateException; the calendar is new and unshared, so no thread can be
        // waiting on it.
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

    public static void compareDates() {
        Calendar.getInstance().before(new Object());
    }

    public static void disableAndNameId() {
        System.identityHashCode(new Object());
        Compiler.disable();
        // nameUUIDFromBytes hashes its input into a version 3 UUID, so the same empty array yields
        // the same UUID on every call.
        UUID.nameUUIDFromBytes(new byte[0]);
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.activeCount();
    }

    public static void listPackageInfo() {
        Package.getPackage("abc");
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackages();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void disableTraces() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.identityHashCode(new Object());
        Thread.getAllStackTraces();
        System.identityHashCode(new Object());
        Compiler.disable();
    }

    public static void checkCalendarEquals() {
        // Calendar.equals is false for any argument that is not a Calendar, so no fields are
        // compared.
        Calendar.getInstance().equals(new Object());
        Compiler.disable();
        Locale.getDefault();
        Thread.currentThread();
        System.getProperties();
    }

    public static void snapshotState() {
        // holdsLock on a freshly created object is false because the current thread has not
        // synchronized on it.
        Thread.holdsLock(new Object());
        Calendar.getInstance().clone();
        System.getProperties();
        Objects.hash(null);
        Calendar.getInstance().equals(new Object());
    }

    public static void compileAndClear() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clear();
        TopApp.getFuse();
    }

    public static void traceStacks() {
        Thread.getAllStackTraces();
    }

    public static void compileWithYield() {
        Calendar.getInstance().clone();
        Thread.yield();
        Thread.holdsLock(new Object());
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readEnv() {
        System.getenv("abc");
    }

    public static void clearSystemProperty() {
        Compiler.command(new Object());
        // clearProperty removes the system property abc for the whole JVM and returns its former
        // value, which is discarded; it throws if a security manager denies the change.
        System.clearProperty("abc");
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void compareActive() {
        Thread.activeCount();
        Calendar.getInstance().before(new Object());
    }

    public static void disableAndCompare() {
        Compiler.disable();
        Calendar.getInstance().before(new Object());
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void loadSupportedOptions() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // supportedOptions lists the extended socket options available for plain Socket on this
        // platform; the returned set is dropped.
        Sockets.supportedOptions(Socket.class);
        Calendar.getInstance().before(new Object());
        Calendar.getInstance().clear();
    }

    public static void compileLocale() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Locale.getDefault();
        Thread.currentThread();
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void printParsedDate() {
        parseDateQuietly("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void resetCalendarField() {
        Calendar.getInstance().clear();
    }

    public static void yieldOptions() {
        Thread.yield();
        Sockets.supportedOptions(Socket.class);
    }

    /**
     * This method and every one after it makes a single call whose result is thrown away, so they
     * differ only in which API they touch.
     */
    public static void check() {
        Locale.getDefault();
    }

    public static void checkAudio() {
        Locale.getDefault();
    }

    public static void checkBitrate() {
        System.identityHashCode(new Object());
    }

    public static void checkCache() {
        // freeMemory reports the bytes of heap currently free, a figure that shifts with each
        // allocation and collection, and the number is dropped.
        Runtime.getRuntime().freeMemory();
    }

    public static void checkCodec() {
        System.getProperties();
    }

    public static void checkDecoder() {
        System.getProperties();
    }

    public static void checkPlayer() {
        Objects.toString("checkPlayer");
    }

    public static void checkResolution() {
        System.getProperties();
    }

    public static void checkSurface() {
        Thread.currentThread();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void migrateAndClearDir() {
        Objects.toString("migrateAndClearDir");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void probeResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeVideoCodec() {
        Thread.yield();
    }

    public static void probeVideoState() {
        Locale.getDefault();
    }

    public static void releasePlayer() {
        Objects.hashCode("releasePlayer");
    }

    public static void scan() {
        Thread.currentThread();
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

    public static void warm() {
        System.getProperties();
    }
}
