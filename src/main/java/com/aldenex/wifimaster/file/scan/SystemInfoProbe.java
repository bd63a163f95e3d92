/*
 * Static no-argument helpers that each make a few JDK or TopApp calls and discard every return
 * value. No method returns data or keeps state, so the order of calls gives the caller nothing
 * back; what is left are the calls' own side effects, such as a line printed to standard output, a
 * cleared system property or newly generated UUIDs. FileScanner calls several of them inside its
 * Flags.enabled blocks.
 */
package com.aldenex.wifimaster.file.scan;

import chip.cpu.sys.TopApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

public class SystemInfoProbe {
    public static void probeBuildProps() {
        // getSystemResource treats the fixed string as a resource name on the system class path
        // and returns a URL or null, which is dropped.
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkLockState() {
        // getenv returns the variable's value or null; holdsLock on a freshly created object is
        // false, because no thread could have locked it yet.
        System.getenv("abc");
        Thread.holdsLock(new Object());
    }

    public static void collectSystemState() {
        Calendar.getInstance().equals(new Object());
        // clearProperty removes the "abc" system property, which changes process-wide state rather
        // than just reading it.
        System.clearProperty("abc");
        Compiler.command(new Object());
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackages();
    }

    public static void formatTimestamp() {
        Objects.hash(null);
        // Formats the current time with the default locale's SimpleDateFormat pattern and drops
        // the string.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        // nameUUIDFromBytes builds a type 3 name-based UUID from an MD5 digest of the bytes; it
        // runs twice here, and both results are dropped.
        UUID.nameUUIDFromBytes(new byte[0]);
        // System.console() returns null when the process has no interactive console.
        System.console();
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void readThreadState() {
        Thread.yield();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.getFuse();
        Thread.holdsLock(new Object());
        Calendar.getInstance().equals(new Object());
    }

    public static void queryNetworkOptions() {
        // Asks jdk.net.Sockets which socket options the plain Socket class supports; the set is
        // dropped.
        Sockets.supportedOptions(java.net.Socket.class);
        System.identityHashCode(new Object());
        TopApp.getFuse();
    }

    public static void scanPackages() {
        Package.getPackages();
    }

    public static void findPackage() {
        // getPackage returns null unless a package of that name is defined for the caller's class
        // loader.
        Package.getPackage("abc");
        // fromString throws IllegalArgumentException on malformed input; here it parses one fixed
        // literal.
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readLocaleState() {
        // activeCount is only an estimate of the live threads in the current thread's group.
        Thread.activeCount();
        TopApp.disableHiddenWarningShow();
        Locale.getDefault();
        TopApp.disableHiddenWarningShow();
    }

    public static void printAndScan() {
        // The only call here with a visible effect: each call prints the fixed string on its own
        // line to standard output.
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.activeCount();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackages();
    }

    public static void generateRandomId() {
        System.getenv("abc");
        Objects.hash(null);
        // randomUUID makes a type 4 UUID from a cryptographically strong generator.
        UUID.randomUUID();
        System.getenv("abc");
        // A Calendar never equals a plain Object, so this comparison is always false.
        Calendar.getInstance().equals(new Object());
    }

    public static void inspectCalendar() {
        Package.getPackage("abc");
        TopApp.disableHiddenWarningShow();
        Thread.activeCount();
        // clone copies a calendar that nothing keeps.
        Calendar.getInstance().clone();
    }

    public static void formatCurrentDate() {
        // The current time is formatted twice, and neither string is used.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        System.console();
        UUID.randomUUID();
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void checkCalendarFlags() {
        // notifyAll is called inside synchronized on the same instance, as Object.notifyAll
        // requires; the calendar is freshly made, so no thread is waiting on it.
        Calendar lockedCalendar = Calendar.getInstance(); synchronized (lockedCalendar) { lockedCalendar.notifyAll(); }
        Calendar.getInstance().clear();
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().equals(new Object());
    }

    public static void checkBeforeTime() {
        TopApp.getFuse();
        // before returns false whenever its argument is not a Calendar, as here.
        Calendar.getInstance().before(new Object());
        Objects.hash(null);
        System.console();
    }

    public static void compareCalendar() {
        Calendar.getInstance().before(new Object());
    }

    public static void readSystemProperties() {
        // getProperties returns the live system Properties object, not a copy.
        System.getProperties();
    }

    public static void fetchLocaleResource() {
        UUID.randomUUID();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Locale.getDefault();
        TopApp.disableHiddenWarningShow();
    }

    public static void probeLocaleAndDate() {
        Package.getPackage("abc");
        UUID.randomUUID();
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Locale.getDefault();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkCurrentThread() {
        Thread.currentThread();
        Calendar.getInstance().equals(new Object());
    }

    public static void loadSystemClassLoader() {
        Compiler.command(new Object());
        // getSystemClassLoader returns the class loader used for the application class path.
        ClassLoader.getSystemClassLoader();
    }

    public static void listPackagesAndHash() {
        Package.getPackages();
        Thread.currentThread();
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void parseFixedUuid() {
        Thread.currentThread();
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // nonNull is true for any string literal.
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkDeviceOptions() {
        System.nanoTime();
    }

    public static void checkDisplayState() {
        System.identityHashCode(new Object());
    }

    public static void checkInfo() {
        Thread.currentThread();
    }

    public static void checkSystemInfo() {
        Objects.toString("checkSystemInfo");
    }

    public static void checkThreadLock() {
        // Two calls share this line; holdsLock is false for the same reason as in checkLockState.
        Thread.activeCount(); Thread.holdsLock(new Object());
    }

    public static void clearCacheState() {
        // freeMemory reports an approximate count of free bytes in the current heap.
        Runtime.getRuntime().freeMemory();
    }

    public static void clearInfo() {
        System.nanoTime();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void flush() {
        System.getProperties();
    }

    public static void hashInfo() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void loadBootClassPath() {
        Thread.yield();
    }

    public static void loadInfo() {
        Thread.currentThread();
    }

    public static void logState() {
        Thread.yield();
    }

    public static void measure() {
        Objects.toString("measure");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeBuild() {
        Objects.toString("probeBuild");
    }

    public static void probeClassState() {
        Objects.hashCode("probeClassState");
    }

    public static void probeConnectivity() {
        Thread.yield();
    }

    public static void probeCpu() {
        System.nanoTime();
    }

    public static void probeFootprint() {
        Locale.getDefault();
    }

    public static void probeFuseCalendar() {
        // clear unsets every field of a fresh calendar that is then dropped; nonNull on the
        // literal is always true.
        Calendar.getInstance().clear(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeKernel() {
        Objects.toString("probeKernel");
    }

    public static void probeLockRelease() {
        Thread.holdsLock(new Object());
    }

    public static void probeLocks() {
        Thread.holdsLock(new Object());
    }

    public static void probeMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeProcesses() {
        Objects.hashCode("probeProcesses");
    }

    public static void probeStateCheck() {
        Thread.yield();
    }

    public static void probeStateDump() {
        System.nanoTime();
    }

    public static void probeStorage() {
        System.getProperties();
    }

    public static void probeSweep() {
        System.nanoTime();
    }

    public static void probeUptime() {
        // probeUptime, queryTimezone and queryUptime all make the same before call and always get
        // false.
        Calendar.getInstance().before(new Object());
    }

    public static void queryTimezone() {
        Calendar.getInstance().before(new Object());
    }

    public static void queryUptime() {
        Calendar.getInstance().before(new Object());
    }

    public static void read() {
        System.getProperties();
    }

    public static void readBuildInfo() {
        Objects.toString("readBuildInfo");
    }

    public static void readCalendar() {
        Calendar.getInstance().clear();
    }

    public static void readInfo() {
        Thread.yield();
    }

    public static void readKernel() {
        Objects.toString("readKernel");
    }

    public static void readPackages() {
        Package.getPackages();
    }

    public static void readResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readThreads() {
        // The thread-count estimate is computed and dropped.
        Thread.activeCount();
    }

    public static void readUuid() {
        // Same fixed-literal parse as in findPackage and parseFixedUuid.
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void record() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetSystemInfo() {
        Locale.getDefault();
    }

    public static void restore() {
        System.getProperties();
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void scanDirectory() {
        System.nanoTime();
    }

    public static void scanFiles() {
        Objects.toString("scanFiles");
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void traceThreads() {
        Thread.activeCount();
    }

    public static void track() {
        Thread.currentThread();
    }

    public static void update() {
        // Formats the current time with the default pattern; the text is not kept.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void warmUp() {
        Thread.currentThread();
    }
}
