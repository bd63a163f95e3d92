package com.aldenex.wifimaster.ve.ay.exit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

/**
 * Calls into system APIs whose results are discarded.
 */
public class ExitProbe {

    public static void checkBefore() {
        chip.cpu.sys.TopApp.disableHiddenWarningShow();
        // Calendar.before returns false for any argument that is not a Calendar, so this is always
        // false.
        Calendar.getInstance().before(new Object());
        // Always true for a literal argument.
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void collectPackages() {
        Package.getPackages();
        Thread.activeCount();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        chip.cpu.sys.TopApp.disableHiddenWarningShow();
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException e) {
        }
    }

    public static void disableWarnings() {
        chip.cpu.sys.TopApp.disableHiddenWarningShow();
    }

    public static void cloneCalendarUuid() {
        // Draws from a shared SecureRandom, so the first call in the process may pay for seeding
        // it.
        UUID.randomUUID();
        Thread.currentThread();
        UUID.nameUUIDFromBytes(new byte[0]);
        Calendar.getInstance().clone();
    }

    public static void compileAndCheck() {
        chip.cpu.sys.TopApp.getFuse();
        Calendar.getInstance().before(new Object());
        UUID.randomUUID();
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void formatDate() {
        Package.getPackage("abc");
        // Formats the current time in the default locale's SHORT date and time style. A new
        // formatter is made on each call.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        // Calendar.equals with a plain Object is always false.
        Calendar.getInstance().equals(new Object());
    }

    public static void formatCurrentDate() {
        Thread.currentThread();
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Package.getPackages();
    }

    public static void clearAndHash() {
        // Removes the "abc" system property for the whole process. Later reads of it return null.
        System.clearProperty("abc");
        UUID.nameUUIDFromBytes(new byte[0]);
        Objects.hash((Object[]) null);
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkResources() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemClassLoader();
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException e) {
        }
        Calendar.getInstance().before(new Object());
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void dumpStackTraces() {
        // Snapshots every live thread, so the cost grows with the thread count.
        Thread.getAllStackTraces();
    }

    public static void collectPackagesLock() {
        Package.getPackages();
        // Always false, since no thread holds the monitor of a new object.
        Thread.holdsLock(new Object());
        Thread.currentThread();
    }

    public static void readProperties() {
        System.getProperties();
        System.getProperties();
    }

    public static void checkLock() {
        Thread.holdsLock(new Object());
    }

    public static void hashEnvIdentity() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getenv("abc");
        // The value differs from run to run, because it hashes a fresh object.
        System.identityHashCode(new Object());
        Calendar.getInstance().before(new Object());
    }

    public static void checkNonNull() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void collectAndHash() {
        Package.getPackages();
        // Clears "abc" process-wide, as in clearAndHash.
        System.clearProperty("abc");
        // Objects.hash on a null array returns 0.
        Objects.hash((Object[]) null);
        // Always false for a literal argument.
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void lookupPackages() {
        // Returns null unless a package named "abc" has been defined by a class loader. The next
        // line repeats the same lookup.
        Package.getPackage("abc");
        Package.getPackage("abc");
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void checkConsole() {
        // Returns null when no interactive console is attached to the process.
        System.console();
    }

    public static void yieldLocale() {
        // Only a hint to the scheduler. It may return at once without switching threads.
        Thread.yield();
        Locale.getDefault();
    }

    public static void checkHashNull() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Always false, since the argument is a non-null literal.
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkHashAndPackage() {
        Objects.hash((Object[]) null);
        Package.getPackage("abc");
        System.console();
        Calendar.getInstance().clone();
        System.getProperties();
    }

    public static void hashUuidNull() {
        UUID.nameUUIDFromBytes(new byte[0]);
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void disableAndEnv() {
        chip.cpu.sys.TopApp.disableHiddenWarningShow();
        System.getenv("abc");
    }

    public static void formatAndCompile() {
        System.identityHashCode(new Object());
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        try {
            Calendar.getInstance().clear(123);
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkFromString() {
        chip.cpu.sys.TopApp.disableHiddenWarningShow();
        System.identityHashCode(new Object());
        // fromString throws IllegalArgumentException unless the string has the five-group
        // hyphenated UUID form.
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkEnvBefore() {
        System.getenv("abc");
        Calendar.getInstance().before(new Object());
    }

    public static void checkLocaleUuid() {
        Locale.getDefault();
        UUID.nameUUIDFromBytes(new byte[0]);
        Calendar.getInstance().equals(new Object());
    }

    public static void hashNullOnly() {
        // Returns 0 for a null array.
        Objects.hash((Object[]) null);
    }

    public static void checkEnvAndYield() {
        System.getenv("abc");
        Thread.yield();
    }

    public static void printMessage() {
        // Writes to standard output. On Android that stream is sent to logcat.
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkLocaleEnv() {
        Locale.getDefault();
        System.getenv("abc");
    }

    public static void checkSocketDate() {
        try {
            jdk.net.Sockets.supportedOptions(null);
        } catch (IllegalArgumentException | NullPointerException e) {
        }
        Thread.currentThread();
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException e) {
        }
        System.identityHashCode(new Object());
    }

    public static void checkLock2() {
        // Always false for a new object.
        Thread.holdsLock(new Object());
    }

    public static void yieldEquals() {
        Thread.yield();
        Calendar.getInstance().equals(new Object());
    }

    public static void checkAllDetails() {
        Thread.yield();
        Calendar.getInstance().before(new Object());
        System.identityHashCode(new Object());
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException e) {
        }
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkActiveFormat() {
        Thread.activeCount();
        // Always false for a literal argument.
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void checkSocketFuse() {
        try {
            jdk.net.Sockets.supportedOptions(null);
        } catch (IllegalArgumentException | NullPointerException e) {
        }
        chip.cpu.sys.TopApp.getFuse();
    }

    public static void checkHashDate() {
        Objects.hash((Object[]) null);
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().before(new Object());
        Calendar.getInstance().equals(new Object());
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException e) {
        }
    }

    public static void checkUuidEnv() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().before(new Object());
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getenv("abc");
    }

    public static void disableStackTraces() {
        Compiler.disable();
        Thread.getAllStackTraces();
    }

    public static void checkSocketCalendar() {
        try {
            jdk.net.Sockets.supportedOptions(null);
        } catch (IllegalArgumentException | NullPointerException e) {
        }
        Calendar.getInstance().before(new Object());
        try {
            Calendar.getInstance().clear(123);
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearCommand() {
        try {
            Calendar.getInstance().clear(123);
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        Compiler.disable();
        Compiler.command(new Object());
        Thread.getAllStackTraces();
        Objects.hash((Object[]) null);
    }

    public static void disableCompiler() {
        Compiler.disable();
    }

    public static void yieldFuse() {
        System.console();
        chip.cpu.sys.TopApp.getFuse();
        chip.cpu.sys.TopApp.getFuse();
        Thread.yield();
    }

    public static void formatDateBar() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        chip.cpu.sys.TopApp.disableHiddenWarningShow();
    }

    public static void parseDate() {
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException e) {
        }
    }

    public static void checkFuseEquals() {
        chip.cpu.sys.TopApp.getFuse();
        // Always false, since the argument is not a Calendar.
        Calendar.getInstance().equals(new Object());
    }

    public static void checkConsoleUuid() {
        System.console();
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        try {
            jdk.net.Sockets.supportedOptions(null);
        } catch (IllegalArgumentException | NullPointerException e) {
        }
        Thread.activeCount();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkExit() {
        System.getProperties();
    }

    public static void checkExitAd() {
        System.nanoTime();
    }

    public static void checkExitCount() {
        System.getProperties();
    }

    public static void checkExitDialog() {
        Objects.toString("checkExitDialog");
    }

    public static void checkExitFlag() {
        System.nanoTime();
    }

    public static void checkExitState() {
        Thread.currentThread();
    }

    public static void checkExitTimer() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkPackage() {
        Package.getPackages();
    }

    public static void checkRecents() {
        System.getProperties();
    }

    public static void checkTasks() {
        Thread.yield();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void clearExitState() {
        Locale.getDefault();
    }

    public static void initExit() {
        Objects.hashCode("initExit");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void logExit() {
        Thread.yield();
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

    public static void prepareExit() {
        Locale.getDefault();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeExit() {
        System.identityHashCode(new Object());
    }

    public static void probeExitIdle() {
        System.identityHashCode(new Object());
    }

    public static void probeExitState() {
        System.getProperties();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void refreshExit() {
        System.nanoTime();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetExit() {
        Thread.currentThread();
    }

    public static void runRuntimeProbes() {
        Calendar.getInstance().before(new Object());
    }

    public static void sample() {
        Locale.getDefault();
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

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void yieldThread() {
        Thread.yield();
    }
}
