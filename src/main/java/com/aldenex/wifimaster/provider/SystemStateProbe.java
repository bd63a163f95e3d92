package com.aldenex.wifimaster.provider;

import chip.cpu.sys.TopApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

/**
 * Stateless holder of static methods. No method returns or keeps a result, so callers can rely
 * only on side effects: text on standard output, the system property cleared in
 * clearPropertyAndWarnings, and whatever the TopApp calls do.
 */
public class SystemStateProbe {

    /**
     * Only the println has a visible effect. nonNull on a literal is always true, and the getenv
     * result is dropped.
     */
    public static void verifyAndPrintKey() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getenv("abc");
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");

    }

    public static void probeLocaleAndThreads() {
        Locale.getDefault();
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // getAllStackTraces snapshots every live thread, so its cost grows with the thread count
        // even though the map is discarded.
        Thread.getAllStackTraces();
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * Compiler.disable does nothing when no compiler is available to the runtime.
     */
    public static void disableJitCompiler() {
        Compiler.disable();

    }

    public static void countThreadsAndCloneCalendar() {
        // activeCount is only an estimate that can change between calls, so the two results need
        // not match.
        Thread.activeCount();
        Thread.activeCount();
        Calendar.getInstance().clone();


    }

    public static void compileClassesOnCurrentThread() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.currentThread();
    }

    public static void formatDateAndDisableJit() {
        Sockets.supportedOptions(null);
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));


        Compiler.disable();

    }

    public static void inspectClassLoaderAndSockets() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemClassLoader();
        Sockets.supportedOptions(null);
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");

    }

    public static void disableHiddenWarnings() {
        TopApp.disableHiddenWarningShow();

    }

    public static void loadResourceAndCompile() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.randomUUID();
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void scanPackagesAndResources() {
        // holdsLock on a freshly allocated object is always false, because no thread can own the
        // monitor of an object nobody else references.
        Thread.holdsLock(new Object());
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clone();
        Package.getPackages();

    }

    public static void checkCalendarBeforeTwice() {
        // before() returns false for any argument that is not a Calendar, so both calls are always
        // false. Each getInstance call also builds a new Calendar.
        Calendar.getInstance().before(new Object());
        Calendar.getInstance().before(new Object());

    }

    public static void probeStacksUuidLocale() {
        Thread.getAllStackTraces();
        UUID.randomUUID();
        Locale.getDefault();

    }

    public static void checkLockHeld() {
        Thread.holdsLock(new Object());

    }

    public static void resetCalendarAndConsole() {
        // System.console() returns null when the VM has no interactive console.
        System.console();
        Calendar.getInstance().clear(123);
        UUID.randomUUID();

    }

    public static void readPropertiesAndPackage() {
        System.getProperties();
        // getPackage returns null when no package named "abc" is known to the caller's class
        // loader.
        Package.getPackage("abc");

    }

    public static void openSystemResource() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void prepareClassLoaderWarnings() {
        ClassLoader.getSystemClassLoader();
        TopApp.disableHiddenWarningShow();
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");

    }

    public static void nameUuidFromPackage() {
        Package.getPackage("abc");
        UUID.nameUUIDFromBytes(null);
    }

    public static void checkFuseAndCalendar() {
        TopApp.getFuse();
        Calendar.getInstance().before(new Object());
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");

    }

    public static void printHashAndRandomId() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.randomUUID();
    }

    public static void hashObjectsAndFormatDate() {
        Thread.getAllStackTraces();
        System.identityHashCode(new Object());
        // A null varargs array hashes to 0, so this call always yields 0.
        Objects.hash(null);
        System.getProperties();
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));

    }

    public static void cloneCalendar() {
        Calendar.getInstance().clone();

    }

    public static void inspectPackageAndThreads() {
        Package.getPackage("abc");
        Thread.activeCount();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.console();
    }

    public static void checkNullAndStackTraces() {
        Thread.getAllStackTraces();
        System.identityHashCode(new Object());
        // isNull on a string literal is always false.
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readFuseLocale() {
        TopApp.getFuse();
        Locale.getDefault();
    }

    public static void checkCalendarBefore() {
        Calendar.getInstance().before(new Object());

    }

    public static void probeUuidPackageDisable() {
        UUID.randomUUID();
        Package.getPackage("abc");
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.identityHashCode(new Object());
        Compiler.disable();

    }

    public static void clearPropertyAndWarnings() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getenv("abc");
        // This is the one call here with a process-wide lasting effect: any later reader of the
        // "abc" system property sees it unset.
        System.clearProperty("abc");
        TopApp.disableHiddenWarningShow();
    }

    public static void nameUuidAndString() {
        UUID.nameUUIDFromBytes(null);
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");

    }

    public static void compareCalendarsAndClassLoader() {
        ClassLoader.getSystemClassLoader();
        Calendar.getInstance().before(new Object());
        Calendar.getInstance().clone();

        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashLocaleAndLocks() {
        System.identityHashCode(new Object());
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Locale.getDefault();

        Thread.holdsLock(new Object());
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void parseUuidAndCompile() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.disableHiddenWarningShow();

        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void scanSocketsAndPackages() {
        Sockets.supportedOptions(null);
        Package.getPackages();

        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Sockets.supportedOptions(null);
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void loadSystemClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    /**
     * yield is only a scheduler hint and may return at once.
     */
    public static void yieldAndCheckClassLoader() {
        Thread.yield();
        ClassLoader.getSystemClassLoader();

        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.nameUUIDFromBytes(null);
        Thread.activeCount();
    }

    public static void hashAndCurrentThread() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.currentThread();
    }

    public static void touchClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void disableWarningsAndHash() {
        TopApp.disableHiddenWarningShow();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.hash(null);
        System.getProperties();

    }

    public static void runCompilerCommand() {
        Compiler.command(new Object());
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");

        Objects.hash(null);
        Package.getPackages();
    }

    public static void openResourceAndClone() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clone();

    }

    public static void checkNullsAndConsole() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");

        System.console();
    }

    public static void parseKeysAndPackages() {
        System.getenv("abc");

        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackages();
        Objects.hash(null);
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * Writes the literal on every call. On Android, standard output ends up in the system log.
     */
    public static void printBanner() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void compareCalendarAndParseUuid() {
        Calendar.getInstance().before(new Object());
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");

    }

    /**
     * getSystemResource returns null when no resource has this name; the result is unused either
     * way.
     */
    public static void collectSystemInfo() {
        Thread.activeCount();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.disableHiddenWarningShow();
        Locale.getDefault();

        System.identityHashCode(new Object());
    }

    public static void hashAndStackTraces() {
        Objects.hash(null);
        Thread.getAllStackTraces();

    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkAuthorities() {
        Objects.hashCode("checkAuthorities");
    }

    public static void checkProviderCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void checkProviderState() {
        System.getProperties();
    }

    public static void checkProviders() {
        System.identityHashCode(new Object());
    }

    public static void checkState() {
        Objects.toString("checkState");
    }

    public static void checkUptime() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkUris() {
        Objects.toString("checkUris");
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void clearState() {
        Locale.getDefault();
    }

    public static void collectProviderState() {
        System.getProperties();
    }

    public static void compareState() {
        Objects.hashCode("compareState");
    }

    public static void notifyState() {
        System.identityHashCode(new Object());
    }

    public static void preloadClasses() {
        Thread.currentThread();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void prepareState() {
        System.nanoTime();
    }

    public static void printProviderState() {
        System.getProperties();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeCalendarTime() {
        Calendar.getInstance().clear(123); Calendar.getInstance().before(new Object());
    }

    public static void probeState() {
        Objects.toString("probeState");
    }

    public static void query() {
        Locale.getDefault();
    }

    public static void queryState() {
        System.nanoTime();
    }

    public static void readProviderState() {
        Thread.currentThread();
    }

    public static void readState() {
        Objects.toString("readState");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void scanPackages() {
        Package.getPackages();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void syncState() {
        Locale.getDefault();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void updateState() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void warmProvider() {
        Thread.yield();
    }

    public static void warmUpState() {
        Objects.hashCode("warmUpState");
    }
}
