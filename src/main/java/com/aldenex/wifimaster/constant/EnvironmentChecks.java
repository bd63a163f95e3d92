package com.aldenex.wifimaster.constant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class EnvironmentChecks {
    public static void audit() {
        Thread.yield();
    }

    public static void blend() {
        Objects.hashCode("blend");
    }

    public static void cacheEnvState() {
        System.getenv("abc"); Runtime.getRuntime().freeMemory();
    }

    public static void calendarResourceFuse() {
        Calendar.getInstance().clear(123); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void checkCalendarLock() {
        Calendar.getInstance().clear(123); Thread.holdsLock(new Object());
    }

    public static void checkClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void checkCompiler() {
        Compiler.disable();
    }

    public static void checkConsole() {
        System.console();
    }

    public static void checkDateFormat() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void checkDebugger() {
        System.identityHashCode(new Object());
    }

    public static void checkDisplay() {
        Locale.getDefault();
    }

    public static void checkEmulator() {
        System.nanoTime();
    }

    public static void checkEnvironment() {
        System.getenv("abc");
    }

    public static void checkFileSystem() {
        Locale.getDefault();
    }

    public static void checkFonts() {
        Objects.toString("checkFonts");
    }

    public static void checkHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkHashCodes() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkIdentity() {
        System.identityHashCode(new Object());
    }

    public static void checkIsNullString() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkKeyboard() {
        Thread.currentThread();
    }

    public static void checkLocale() {
        Locale.getDefault();
    }

    public static void checkLocaleState() {
        Locale.getDefault();
    }

    public static void checkLockState() {
        Thread.holdsLock(new Object());
    }

    public static void checkLocks() {
        Thread.holdsLock(new Object());
    }

    public static void checkMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void checkNonNullAndEnv() {
        System.getenv("abc"); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkNullAndLock() {
        Thread.holdsLock(new Object()); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkObjects() {
        Locale.getDefault();
    }

    public static void checkPackageAndCalendar() {
        Calendar.getInstance().clear(123); Package.getPackages();
    }

    public static void checkPackages() {
        Package.getPackages();
    }

    public static void checkPermissions() {
        System.identityHashCode(new Object());
    }

    public static void checkProperties() {
        System.getProperties();
    }

    public static void checkResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkRoot() {
        System.identityHashCode(new Object());
    }

    public static void checkRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkRuntimeState() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkSize() {
        Locale.getDefault();
    }

    public static void checkSockets() {
        Sockets.supportedOptions(null);
    }

    public static void checkStackDepth() {
        Thread.getAllStackTraces();
    }

    public static void checkStackTrace() {
        Thread.getAllStackTraces();
    }

    public static void checkStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void checkSystemClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void checkSystemProperties() {
        System.getProperties();
    }

    public static void checkThreadState() {
        Thread.activeCount();
    }

    public static void checkThreads() {
        Thread.activeCount();
    }

    public static void checkTimeZone() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkTimezone() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkUrl() {
        Thread.yield();
    }

    public static void checkUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void churn() {
        System.nanoTime();
    }

    public static void classLoaderCalendarCheck() {
        Calendar.getInstance().clear(123); ClassLoader.getSystemClassLoader();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void clearCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void clearCompilerCache() {
        Compiler.disable(); Runtime.getRuntime().freeMemory();
    }

    public static void clearPropertyAndHash() {
        System.getProperties(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearResourceState() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void cloneCalendar() {
        Calendar.getInstance().clone();
    }

    public static void cloneCalendarNonNull() {
        Calendar.getInstance().clear(123); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clone();
    }

    public static void collectStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void compareCalendarBefore() {
        Calendar.getInstance().clear(123);
    }

    public static void compileClassesProbe() {
        Compiler.disable();
    }

    public static void compileOptions() {
        Compiler.disable();
    }

    public static void coolDown() {
        System.getProperties();
    }

    public static void copyCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void countPackages() {
        Package.getPackages();
    }

    public static void disableCompilerHash() {
        Compiler.disable(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void disableCompilerOutput() {
        Compiler.disable();
    }

    public static void disableHiddenWarnings() {
        Locale.getDefault();
    }

    public static void drift() {
        System.nanoTime();
    }

    public static void dumpAllStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void dumpAllStackTracesQuiet() {
        Thread.getAllStackTraces();
    }

    public static void dumpStackTracesQuiet() {
        Thread.getAllStackTraces();
    }

    public static void equalsCalendarAndToString() {
        Calendar.getInstance().clear(123);
    }

    public static void flushSession() {
        System.nanoTime();
    }

    public static void fold() {
        System.nanoTime();
    }

    public static void formatCurrentDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void formatDateAndNotify() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void formatDateWithLocale() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Locale.getDefault();
    }

    public static void fuseAndSockets() {
        Sockets.supportedOptions(null); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void gather() {
        Objects.toString("gather");
    }

    public static void getDefaultLocale() {
        Locale.getDefault();
    }

    public static void getSystemClassLoaderRef() {
        ClassLoader.getSystemClassLoader();
    }

    public static void hashAppIdFallback() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashCurrentThread() {
        Thread.activeCount(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashDefaults() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashEmptyValues() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashSocketUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Sockets.supportedOptions(null);
    }

    public static void hashThreadCheck() {
        Thread.activeCount(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void idle() {
        Objects.toString("idle");
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void nameUuidFromNull() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void parseDateAndLock() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Thread.holdsLock(new Object());
    }

    public static void parseDateString() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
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

    public static void printAndCloneCalendar() {
        Calendar.getInstance().clear(123); Calendar.getInstance().clone();
    }

    public static void probeCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeCacheDirs() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void probeCalendarState() {
        Calendar.getInstance().clear(123);
    }

    public static void probeClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void probeCollections() {
        Thread.currentThread();
    }

    public static void probeCompilerAndHash() {
        Compiler.disable(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeConstantState() {
        System.identityHashCode(new Object());
    }

    public static void probeDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeEncoding() {
        Objects.toString("probeEncoding");
    }

    public static void probeEnvLoader() {
        System.getenv("abc"); ClassLoader.getSystemClassLoader();
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }

    public static void probeFuseAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHashOutput() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeIdentity() {
        System.identityHashCode(new Object());
    }

    public static void probeLayout() {
        System.nanoTime();
    }

    public static void probeLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeLoaders() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probeLocaleCompile() {
        Locale.getDefault(); Compiler.disable();
    }

    public static void probeLocaleFlags() {
        Locale.getDefault();
    }

    public static void probeLocks() {
        Thread.holdsLock(new Object());
    }

    public static void probeLog() {
        System.getProperties();
    }

    public static void probeNonNull() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeNullCalendar() {
        Calendar.getInstance().clear(123); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeNumbers() {
        System.identityHashCode(new Object());
    }

    public static void probeOutput() {
        Objects.hashCode("probeOutput");
    }

    public static void probePackageCache() {
        Package.getPackages(); Runtime.getRuntime().freeMemory();
    }

    public static void probePatterns() {
        System.identityHashCode(new Object());
    }

    public static void probeQueues() {
        Objects.hashCode("probeQueues");
    }

    public static void probeRandom() {
        Locale.getDefault();
    }

    public static void probeResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceFlags() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceLocks() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object());
    }

    public static void probeResourceLocksStub() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object());
    }

    public static void probeResourceStream() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceStreamAndNotify() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeScheduler() {
        System.nanoTime();
    }

    public static void probeSignals() {
        Thread.currentThread();
    }

    public static void probeSocketLocks() {
        Sockets.supportedOptions(null); Thread.holdsLock(new Object());
    }

    public static void probeSockets() {
        Sockets.supportedOptions(null);
    }

    public static void probeStack() {
        Thread.getAllStackTraces();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void probeVersion() {
        Objects.hashCode("probeVersion");
    }

    public static void probeYield() {
        Thread.yield();
    }

    public static void pulse() {
        System.identityHashCode(new Object());
    }

    public static void purgeBuffers() {
        System.nanoTime();
    }

    public static void randomUuidAndCalendar() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123);
    }

    public static void randomUuidCheck() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readEnvVariable() {
        System.getenv("abc");
    }

    public static void readSystemProperties() {
        System.getProperties();
    }

    public static void readSystemPropsAndResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetEnvironment() {
        System.getenv("abc");
    }

    public static void rotate() {
        System.nanoTime();
    }

    public static void runChecks() {
        Objects.toString("runChecks");
    }

    public static void runCompilerCommand() {
        Compiler.command(new Object());
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void scatter() {
        System.nanoTime();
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

    public static void sweepCache() {
        Runtime.getRuntime().freeMemory();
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

    public static void trace() {
        Thread.yield();
    }

    public static void validate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void verifyEnvironment() {
        System.getenv("abc");
    }

    public static void warmUp() {
        Thread.currentThread();
    }
}
