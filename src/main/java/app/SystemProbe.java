/*
 * Groups parameterless static methods that each make a fixed set of JDK, jdk.net and TopApp calls.
 * The class has no fields, so the methods share no state and need no call order. Some calls change
 * process-wide state: System.clearProperty removes the abc property, Compiler.disable and
 * Compiler.compileClasses address the JIT, notifyAll is sent on Calendar monitors, and
 * printAndProbeEnv writes to standard output. Many methods repeat one call under different names,
 * such as Thread.currentThread, System.nanoTime or Locale.getDefault.
 */
package app;

import chip.cpu.sys.TopApp;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void probeEnvAndCalendar() {
        // Calendar.equals with a plain Object returns false, and getenv returns null when abc is
        // not set in the environment.
        System.getenv("abc"); Calendar.getInstance().equals(new Object());
    }

    public static void hideWarningsAndThreads() {
        // clearProperty removes abc from the system properties for the whole process and returns
        // its old value, or null if it was not set.
        System.clearProperty("abc"); Thread.activeCount(); TopApp.disableHiddenWarningShow();
    }

    public static void checkHashAndYield() {
        // Objects.hash with a null array returns 0, isNull on a string literal is false, and
        // Calendar.before with a non-Calendar argument returns false.
        Calendar.getInstance().before(new Object()); Objects.hash((Object[])null); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.yield();
    }

    public static void dumpSystemInfo() {
        // DateFormat.getInstance builds a formatter in the default locale's SHORT date and time
        // style, so the formatted text changes with that locale.
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.getenv("abc"); Compiler.disable(); SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void parseUuidAndClone() {
        // UUID.fromString throws IllegalArgumentException for a string that does not parse, and
        // System.console returns null when the JVM has no attached console.
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clone(); System.console();
    }

    public static void clearCalendarAndCompile() {
        // Each getInstance call returns a new Calendar, so the first clear() acts on an instance
        // that is then dropped; notifyAll has to sit inside synchronized on the same calendar, or
        // it throws IllegalMonitorStateException.
        Calendar.getInstance().clear(); Calendar calendar = Calendar.getInstance(); synchronized (calendar) { calendar.notifyAll(); } UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashUuidAndLoader() {
        // nameUUIDFromBytes on an empty array gives a version 3 UUID built from the MD5 of zero
        // bytes, the same value on every call; holdsLock on a just-created object is false,
        // because the current thread cannot have locked it.
        UUID.nameUUIDFromBytes(new byte[0]); System.console(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object()); ClassLoader.getSystemClassLoader();
    }

    public static void listPackagesTwice() {
        // Package.getPackages runs twice, and each call returns a fresh array of the packages
        // visible through this class's loader and its ancestors.
        Package.getPackages(); Calendar calendar = Calendar.getInstance(); synchronized (calendar) { calendar.notifyAll(); } System.getenv("abc"); Package.getPackages();
    }

    public static void checkPropertiesAndFuse() {
        // getProperties returns the live system Properties object, not a snapshot.
        System.getProperties(); Calendar.getInstance().clear(); Thread.holdsLock(new Object()); Compiler.disable(); TopApp.getFuse();
    }

    public static void clearAndCompareCalendar() {
        Calendar.getInstance().clear(); Calendar.getInstance().before(new Object());
    }

    public static void compareIdentityAndDates() {
        // Date.parse reads the GMT text back into epoch milliseconds. toGMTString drops the
        // milliseconds, so for example 12:00:00.750 comes back as 12:00:00.000.
        System.identityHashCode(new Object()); Calendar.getInstance().equals(new Object()); Date.parse(new Date(System.currentTimeMillis()).toGMTString()); System.getProperties();
    }

    public static void disableAndParseUuid() {
        Compiler.disable(); UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void formatDateListPackages() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Package.getPackages();
    }

    public static void checkSocketsAndLock() {
        // supportedOptions is given Socket.class and returns the extended socket options the
        // platform supports for that type.
        Thread.holdsLock(new Object()); Sockets.supportedOptions(Socket.class); Calendar calendar = Calendar.getInstance(); synchronized (calendar) { calendar.notifyAll(); }
    }

    public static void formatCurrentDate() {
        // DateFormat.getInstance hands out a new formatter on each call, so no SimpleDateFormat
        // instance is shared between threads here.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void parseUuidAndFormat() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Package.getPackages(); SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); TopApp.getFuse();
    }

    public static void readResourceAndClone() {
        // getSystemResource returns null when the system class loader finds no resource by that
        // name; the two clone calls copy two separate Calendar instances.
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clone(); UUID.nameUUIDFromBytes(new byte[0]); Calendar.getInstance().clone();
    }

    public static void readPropertiesAndIdentity() {
        System.getProperties(); UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void dumpStackTracesAndUuid() {
        // getAllStackTraces takes a snapshot of every live thread, so its cost grows with the
        // thread count; randomUUID draws its bits from a SecureRandom.
        Thread.getAllStackTraces(); UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(); UUID.randomUUID(); UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void readLocaleAndFuse() {
        Locale.getDefault(); TopApp.getFuse(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkLockAndStackTraces() {
        Thread.holdsLock(new Object()); Thread.getAllStackTraces();
    }

    public static void fuseAndParseDate() {
        TopApp.getFuse(); System.identityHashCode(new Object()); Date.parse(new Date(System.currentTimeMillis()).toGMTString());
    }

    public static void probeResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void printAndProbeEnv() {
        // The println call writes the literal to standard output, which is the only output visible
        // from any method here.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Thread.yield(); Thread.getAllStackTraces(); System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.console();
    }

    public static void yieldAndParseDate() {
        // Thread.yield only hints to the scheduler, which may ignore it.
        Thread.yield(); Date.parse(new Date(System.currentTimeMillis()).toGMTString());
    }

    public static void localeAndCalendarCheck() {
        Locale.getDefault(); Calendar.getInstance().before(new Object()); Thread.getAllStackTraces();
    }

    public static void parseUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void listPackagesAndCompile() {
        Package.getPackages(); Compiler.command(new Object()); Calendar.getInstance().clear();
    }

    public static void checkCalendarAndSockets() {
        Calendar.getInstance().before(new Object()); Sockets.supportedOptions(Socket.class); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Compiler.disable();
    }

    public static void nameUuidAndYield() {
        UUID.nameUUIDFromBytes(new byte[0]); Thread.yield(); Calendar.getInstance().before(new Object());
    }

    public static void stringifyAndParseUuid() {
        // Objects.toString on a non-null String returns that same string.
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object());
    }

    public static void dumpStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void inspectConsoleAndLocale() {
        // Locale.getDefault returns the JVM-wide default locale, which other code can change at
        // run time through Locale.setDefault.
        System.console(); Calendar.getInstance().clear(); Thread.currentThread(); Locale.getDefault(); Thread.yield();
    }

    public static void compileClassesAndClear() {
        // The second clearProperty finds abc already removed and returns null.
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.clearProperty("abc"); System.clearProperty("abc");
    }

    public static void probeResourceAndEnv() {
        // System.console is null when standard input or output is redirected.
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.clearProperty("abc"); System.console(); System.getenv("abc");
    }

    public static void cacheLocaleState() {
        // freeMemory counts free bytes in the heap as currently sized, so the figure changes as
        // the heap grows or after a garbage collection.
        Locale.getDefault(); Runtime.getRuntime().freeMemory();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkCalendarAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123);
    }

    public static void checkCharset() {
        Objects.toString("checkCharset");
    }

    public static void checkMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void churn() {
        // nanoTime values only carry meaning as the difference between two readings, and this
        // reading is not kept.
        System.nanoTime();
    }

    public static void clearTemporaryState() {
        Objects.toString("clearTemporaryState");
    }

    public static void coolDown() {
        System.getProperties();
    }

    public static void drift() {
        System.nanoTime();
    }

    public static void dumpThreads() {
        // activeCount is an estimate of the live threads in the current thread's group and its
        // subgroups.
        Thread.activeCount();
    }

    public static void flushConsole() {
        System.console();
    }

    public static void hashIdentityOnce() {
        // Objects.hashCode of a non-null string equals its String.hashCode, so it is the same on
        // every run; identityHashCode of a new object can differ on every call.
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void holdsLockAndProps() {
        Thread.holdsLock(new Object());
    }

    public static void idle() {
        Objects.toString("idle");
    }

    public static void init() {
        System.nanoTime();
    }

    public static void inspectPackages() {
        Package.getPackages();
    }

    public static void inspectStack() {
        Thread.getAllStackTraces();
    }

    public static void listPackages() {
        Package.getPackages();
    }

    public static void logSystemState() {
        Thread.currentThread();
    }

    public static void measureClock() {
        // holdsLock on a new object is false here for the same reason as in hashUuidAndLoader.
        System.nanoTime(); Thread.holdsLock(new Object());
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

    public static void printCacheStatus() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeCacheFiles() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void probeCharset() {
        Thread.currentThread();
    }

    public static void probeClassLoader() {
        // getSystemClassLoader returns the loader that application classes are loaded through by
        // default.
        ClassLoader.getSystemClassLoader();
    }

    public static void probeClasses() {
        Thread.currentThread();
    }

    public static void probeClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void probeCollections() {
        Thread.currentThread();
    }

    public static void probeCompilerState() {
        // Compiler.disable addresses the JIT compiler for the whole JVM, not only for this class.
        Compiler.disable();
    }

    public static void probeConsole() {
        System.console();
    }

    public static void probeDateFormat() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeDates() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }

    public static void probeHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHashState() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probeLockState() {
        Thread.holdsLock(new Object());
    }

    public static void probeLocks() {
        Thread.holdsLock(new Object());
    }

    public static void probeMath() {
        Thread.yield();
    }

    public static void probeMemory() {
        // freeMemory reflects heap usage at the time of the call.
        Runtime.getRuntime().freeMemory();
    }

    public static void probeObjectHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeProperties() {
        System.getProperties();
    }

    public static void probePropertyState() {
        System.getProperties();
    }

    public static void probeReflection() {
        Thread.yield();
    }

    public static void probeResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeSocketCalendar() {
        Calendar.getInstance().clear(123); Sockets.supportedOptions(null);
    }

    public static void probeSocketState() {
        Sockets.supportedOptions(null);
    }

    public static void probeSockets() {
        Sockets.supportedOptions(null);
    }

    public static void probeStackState() {
        Thread.getAllStackTraces();
    }

    public static void probeStacks() {
        Thread.getAllStackTraces();
    }

    public static void probeStrings() {
        Thread.currentThread();
    }

    public static void probeSystem() {
        Objects.toString("probeSystem");
    }

    public static void probeSystemEnv() {
        System.getenv("abc");
    }

    public static void probeThreadCount() {
        // Thread.activeCount, as in dumpThreads.
        Thread.activeCount();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void probeTimeZone() {
        // before with a non-Calendar Object returns false, so the current time plays no part in
        // the result.
        Calendar.getInstance().before(new Object());
    }

    public static void probeUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidAndCalendar() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123);
    }

    public static void probeUuidState() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeYield() {
        Thread.yield();
    }

    public static void pulse() {
        // Each call hashes a fresh object, so the value is not stable between calls.
        System.identityHashCode(new Object());
    }

    public static void readCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void readCompiler() {
        Compiler.disable();
    }

    public static void readConsole() {
        System.console();
    }

    public static void readDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void readDefaults() {
        Thread.yield();
    }

    public static void readIdentity() {
        System.identityHashCode(new Object());
    }

    public static void readLocale() {
        Locale.getDefault();
    }

    public static void readPackages() {
        Package.getPackages();
    }

    public static void readProperties() {
        // getProperties, as in coolDown.
        System.getProperties();
    }

    public static void readResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readThreads() {
        Thread.activeCount();
    }

    public static void readTimestamp() {
        Calendar.getInstance().before(new Object());
    }

    public static void readUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void recordAppState() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void refreshCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void reset() {
        // Objects.toString on a String returns the same string.
        Objects.toString("reset");
    }

    public static void rotate() {
        System.nanoTime();
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void settle() {
        System.identityHashCode(new Object());
    }

    public static void shuffle() {
        Thread.yield();
    }

    public static void spin() {
        System.getProperties();
    }

    public static void stir() {
        System.nanoTime();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void warmUp() {
        // currentThread returns the calling thread without changing it.
        Thread.currentThread();
    }
}
