/*
 * Groups static methods that call JDK and platform lookups and throw their results away, so no
 * caller gets a value back. What stays visible are the side effects: text written to standard
 * output, the abc system property being removed, exceptions on some inputs, and the TopApp calls.
 * The methods share no state and need no call order. Each one builds its own Calendar, Object or
 * Date on the spot.
 */
package com.aldenex.wifimaster.cleaner;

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
 * Static calls into JDK and platform APIs whose results are discarded.
 */
public class SystemProbe {

    /**
     * Writes the fixed string plus a line break to System.out, the one effect that outlives the
     * call.
     */
    public static void printMarker() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeRuntimeInfo() {
        ClassLoader.getSystemClassLoader();
        Package.getPackages();
        System.getProperties();
        // System.console returns null when the process has no interactive console, and the result
        // is not used either way.
        System.console();
    }

    /**
     * Formats the current time with the default-locale SimpleDateFormat instance and drops the
     * resulting string.
     */
    public static void formatCurrentDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeUuidRandom() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.nameUUIDFromBytes(new byte[0]);
        UUID.randomUUID();
    }

    public static void probeIdentityHash() {
        System.identityHashCode(new Object());
        UUID.randomUUID();
        UUID.nameUUIDFromBytes(new byte[0]);
        Thread.currentThread();
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeDateParse() {
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException e) {
            // Not a date string; the result is discarded anyway.
        }
        // clearProperty removes abc from the JVM-wide properties, so any code that reads that
        // property later in the same process sees null.
        System.clearProperty("abc");
        Locale.getDefault();
        // Calendar.before returns true only for a Calendar argument, so comparing against a plain
        // Object always yields false.
        Calendar.getInstance().before(new Object());
        System.console();
    }

    public static void probeHash() {
        // Passing null as the whole varargs array makes Objects.hash return 0, the hash of a null
        // array, instead of throwing.
        Objects.hash(null);
    }

    public static void probeLocalePackage() {
        Locale.getDefault();
        Package.getPackage("abc");
        Calendar.getInstance().before(new Object());
    }

    public static void probeSocketsCalendar() {
        TopApp.disableHiddenWarningShow();
        Sockets.supportedOptions(Socket.class);
        Calendar calendar = Calendar.getInstance();
        // notifyAll may only run while the caller holds the object's monitor; without this
        // synchronized block it would throw IllegalMonitorStateException. The Calendar is freshly
        // created, so no thread can be waiting on it.
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

    public static void probeConsoleDate() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.console();
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException e) {
            // Not a date string; the result is discarded anyway.
        }
    }

    public static void probeClassLoaderEnv() {
        ClassLoader.getSystemClassLoader();
        Calendar.getInstance().before(new Object());
        // System.getenv returns null when abc is not set in the process environment.
        System.getenv("abc");
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.command(new Object());
    }

    public static void probeCompilerState() {
        Compiler.disable();
        Thread.currentThread();
        Calendar.getInstance().clone();
        TopApp.getFuse();
        TopApp.disableHiddenWarningShow();
    }

    public static void probeResourceEnv() {
        // getSystemResourceAsStream returns null when no resource on the system class path has
        // that name.
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getenv("abc");
    }

    public static void probePropsUuid() {
        // Removes the same global property as probeDateParse, with the same effect on later
        // readers.
        System.clearProperty("abc");
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

    public static void probeThreadDate() {
        Thread.currentThread();
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        System.console();
    }

    public static void probeCalendarResources() {
        Calendar.getInstance().before(new Object());
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getProperties();
        UUID.nameUUIDFromBytes(new byte[0]);
        Calendar.getInstance().before(new Object());
    }

    public static void probeConsoleCompiler() {
        System.console();
        Compiler.disable();
    }

    public static void probeCalendarClone() {
        Calendar.getInstance().clone();
    }

    public static void probeAppFuse() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.disableHiddenWarningShow();
        Package.getPackages();
    }

    public static void probeDisableUuid() {
        TopApp.disableHiddenWarningShow();
        UUID.nameUUIDFromBytes(new byte[0]);
        Objects.hash(null);
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException e) {
            // Not a date string; the result is discarded anyway.
        }
    }

    public static void probeStackCalendarResource() {
        // Thread.getAllStackTraces builds a map holding a stack snapshot of each live thread, and
        // the map is discarded at once.
        Thread.getAllStackTraces();
        Calendar.getInstance().before(new Object());
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSockets() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void probeThreadState() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.currentThread();
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidPropsSockets() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.nameUUIDFromBytes(new byte[0]);
        System.clearProperty("abc");
        Sockets.supportedOptions(Socket.class);
    }

    public static void probeNonNullCalendar() {
        // nonNull on a string literal is always true, just as isNull on a literal is always false.
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().before(new Object());
    }

    public static void probeDateNull() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResources() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeDateIdentity() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        System.identityHashCode(new Object());
        // Calendar.equals with a non-Calendar argument is always false.
        Calendar.getInstance().equals(new Object());
    }

    public static void probeCalendarNull() {
        Calendar.getInstance().clone();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeDateProps() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        // holdsLock on a new Object is always false, because no thread can have locked it yet.
        Thread.holdsLock(new Object());
        System.getProperties();
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probePackages() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.randomUUID();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Prints the same fixed string to standard output as printMarker, after the resource, UUID
        // and hash lookups.
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackages();
    }

    public static void probeHashCalendar() {
        Objects.hash(null);
        Calendar.getInstance().before(new Object());
    }

    public static void probeDateFormat() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeCompilerCommand() {
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
        // Runs after the synchronized block has released the calendar's monitor, so only the
        // notifyAll step needs the lock.
        System.getenv("abc");
        Compiler.disable();
        System.identityHashCode(new Object());
        Compiler.command(new Object());
    }

    public static void probeThreadPackages() {
        Thread.currentThread();
        Package.getPackages();
        System.clearProperty("abc");
        Thread.holdsLock(new Object());
        System.getProperties();
    }

    public static void probeResourceCommand() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.command(new Object());
        Calendar.getInstance().clone();
    }

    public static void probeHashCode() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Sockets.supportedOptions(null);
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeYieldProps() {
        // Thread.yield only hints to the scheduler; the current thread may keep running without
        // pause.
        Thread.yield();
        System.clearProperty("abc");
    }

    public static void probeIdentity() {
        System.identityHashCode(new Object());
    }

    public static void probeYield() {
        Thread.yield();
        Calendar.getInstance().equals(new Object());
    }

    public static void probeCompilerSockets() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Locale.getDefault();
        Sockets.supportedOptions(null);
    }

    public static void probeUuidCalendar() {
        UUID.nameUUIDFromBytes(new byte[0]);
        Calendar.getInstance().before(new Object());
    }

    public static void probeResourcePackages() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getProperties();
        // A null name reaches the MD5 digest inside nameUUIDFromBytes, which throws
        // NullPointerException, so the method leaves here and UUID.randomUUID is not reached.
        UUID.nameUUIDFromBytes(null);
        UUID.randomUUID();
    }

    public static void probeLockCalendar() {
        Thread.holdsLock(new Object());
        Calendar.getInstance().before(new Object());
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clone();
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeParseUuid() {
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException e) {
            // Not a date string; the result is discarded anyway.
        }
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void probeFuseOnly() {
        TopApp.getFuse();
    }

    public static void probeUuidFuseDate() {
        // Starts with the same null name as probeResourcePackages, so the NullPointerException
        // ends the method first. Unlike the other Date.parse calls in this class, the one below
        // has no catch around it.
        UUID.nameUUIDFromBytes(null);
        TopApp.getFuse();
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeFuseCalendar() {
        TopApp.getFuse();
        Calendar.getInstance().before(new Object());
    }

    public static void probeActiveThreads() {
        // activeCount is only an estimate of live threads in the current thread group, and the
        // count is dropped.
        Thread.activeCount();
    }

    public static void probeLocaleNull() {
        Locale.getDefault();
        Locale.getDefault();
        // Package.getPackage returns null unless a package named abc has been defined by a loaded
        // class.
        Package.getPackage("abc");
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void ping() {
        // Objects.toString on a non-null string returns that string unchanged, so the call has no
        // effect beyond evaluating it.
        Objects.toString("ping");
    }
}
