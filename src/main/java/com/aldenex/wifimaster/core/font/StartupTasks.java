/*
 * Groups static void methods that each call a few standard library methods and keep none of the
 * returned values. The class has no fields, so the methods share no state of their own and can run
 * in any order. Some do touch process-wide state, for example the system properties and the stack
 * snapshots of all threads. FontSetProvider and LifecycleRegistrar call some of these methods only
 * when FeatureFlags.enabled is true. Several methods pass the same fixed string to class loader,
 * Objects or UUID calls.
 */
package com.aldenex.wifimaster.core.font;

import chip.cpu.sys.TopApp;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * =========================================
 * USE : 运行时系统接口调用集合
 * =========================================
 */
public class StartupTasks {

    public static void warmUpSystem() {
        Package.getPackages();
        System.getProperties();
    }

    /**
     * Calendar.getInstance returns a new instance on each call, so the clear and the notifyAll act
     * on objects that no other code holds. clearProperty, by contrast, removes the "abc" key from
     * the system properties for the whole process.
     */
    public static void clearState() {
        Calendar.getInstance().clear();
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.clearProperty("abc");
        // getAllStackTraces snapshots every live thread's stack, so its cost grows with the number
        // of threads.
        Thread.getAllStackTraces();
        Calendar calendar = Calendar.getInstance();
        // notifyAll must be called while holding the object's monitor, which this block provides;
        // without it the call throws IllegalMonitorStateException.
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

    public static void inspectClassLoader() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemClassLoader();
        // This is false on every call, because the current thread cannot hold the lock of an
        // object it just created.
        Thread.holdsLock(new Object());
    }

    public static void countThreads() {
        Thread.activeCount();
        Thread.currentThread();
        Thread.getAllStackTraces();
    }

    public static void sampleRuntime() {
        Locale.getDefault();
        // Passing null here sends a null array rather than one null element, so the call returns 0
        // without throwing.
        Objects.hash(null);
        Compiler.disable();
        System.identityHashCode(new Object());
        UUID.randomUUID();
    }

    public static void checkClassLoaders() {
        Package.getPackages();
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clear();
    }

    public static void logDiagnostics() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.command(new Object());
    }

    public static void parseUuid() {
        // Parses the fixed string as a UUID. Input not in UUID form would throw
        // IllegalArgumentException here.
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkSockets() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Sockets.supportedOptions(java.net.Socket.class);
        Calendar calendar = Calendar.getInstance();
        // This block holds the monitor for the same reason as in clearState; the calendar is again
        // a fresh, unshared instance.
        synchronized (calendar) {
            calendar.notifyAll();
        }
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readLocale() {
        Locale.getDefault();
    }

    public static void disableWarnings() {
        TopApp.disableHiddenWarningShow();
        // The input is always empty, so every call yields the same name-based UUID.
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void checkCalendar() {
        Calendar.getInstance().clear();
        // This always returns false, because a plain Object is never a Calendar.
        Calendar.getInstance().equals(new Object());
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void noop() {
    }

    public static void awaitAll() {
        Thread.currentThread();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkCalendarFlags() {
        Calendar.getInstance().clear();
    }

    public static void checkFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkPackages() {
        Package.getPackages();
    }

    public static void checkStartup() {
        Thread.currentThread();
    }

    public static void checkStartupState() {
        Objects.toString("checkStartupState");
    }

    public static void checkThreads() {
        Thread.activeCount();
    }

    public static void clearDebugState() {
        System.identityHashCode(new Object());
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void collectDeviceInfo() {
        Thread.yield();
    }

    public static void collectLocaleInfo() {
        Locale.getDefault();
    }

    public static void collectState() {
        Objects.toString("collectState");
    }

    public static void finish() {
        Objects.hashCode("finish");
    }

    public static void flush() {
        System.getProperties();
    }

    public static void initStartup() {
        Locale.getDefault();
    }

    public static void initialize() {
        System.identityHashCode(new Object());
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void logStartupState() {
        System.nanoTime();
    }

    public static void parseSessionId() {
        System.getProperties();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void prepareTasks() {
        Objects.hashCode("prepareTasks");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeStartupState() {
        Thread.currentThread();
    }

    public static void probeSystemResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void run() {
        Objects.hashCode("run");
    }

    public static void runChecks() {
        Objects.toString("runChecks");
    }

    public static void runDeferred() {
        Thread.yield();
    }

    public static void runEarly() {
        Objects.hashCode("runEarly");
    }

    public static void runIdle() {
        Objects.toString("runIdle");
    }

    public static void runStartup() {
        System.nanoTime();
    }

    public static void runTasks() {
        System.nanoTime();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void schedule() {
        Locale.getDefault();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        // The formatter uses the default locale's short date and time style, so the string it
        // builds varies by device.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void warmUpCache() {
        // Reports the JVM's current free heap in bytes; the figure changes from call to call.
        Runtime.getRuntime().freeMemory();
    }

    public static void warmUpStartup() {
        Thread.currentThread();
    }

    public static void warmUpTasks() {
        System.nanoTime();
    }

    public static void warmUpViews() {
        System.nanoTime();
    }
}
