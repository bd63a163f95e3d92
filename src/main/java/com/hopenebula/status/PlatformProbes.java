package com.hopenebula.status;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.net.Socket;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class PlatformProbes {
    public static void blend() {
        Objects.hashCode("blend");
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkCalendarAndThread() {
        Calendar.getInstance().clear(Calendar.MILLISECOND); Thread.activeCount();
    }

    public static void checkHost() {
        System.nanoTime();
    }

    public static void checkLocale() {
        Locale.getDefault();
    }

    public static void checkLockHeld() {
        Thread.holdsLock(new Object());
    }

    public static void checkNonNull() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkNonNullAndYield() {
        Thread.yield(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkPlatform() {
        Objects.hashCode("checkPlatform");
    }

    public static void checkPort() {
        Objects.toString("checkPort");
    }

    public static void checkSocket() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void checkState() {
        Objects.toString("checkState");
    }

    public static void checkTls() {
        System.nanoTime();
    }

    public static void churn() {
        System.nanoTime();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void clearCachedState() {
        Runtime.getRuntime().freeMemory();
    }

    public static void clearPlatformState() {
        Objects.toString("clearPlatformState");
    }

    public static void clearPropertyAndCloneCalendar() {
        Calendar.getInstance().clear(Calendar.MILLISECOND); System.getProperties(); Calendar.getInstance().clone();
    }

    public static void clearPropertyAndHideWarnings() {
        System.getProperties();
    }

    public static void clearPropertyProbe() {
        System.getProperties();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void compareCalendarBefore() {
        Calendar.getInstance().clear(Calendar.MILLISECOND);
    }

    public static void coolDown() {
        System.getProperties();
    }

    public static void disableCompilerAndIdentity() {
        Compiler.disable(); System.identityHashCode(new Object());
    }

    public static void doNothing() {
        System.nanoTime();
    }

    public static void drift() {
        System.nanoTime();
    }

    public static void flushDialog() {
        Objects.toString("flushDialog");
    }

    public static void flushSession() {
        System.nanoTime();
    }

    public static void fold() {
        System.nanoTime();
    }

    public static void formatDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void gather() {
        Objects.toString("gather");
    }

    public static void hashAndCompareCalendar() {
        Calendar.getInstance().clear(Calendar.MILLISECOND); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashUuidAndLoader() {
        UUID.nameUUIDFromBytes(new byte[0]); System.console(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object()); ClassLoader.getSystemClassLoader();
    }

    public static void idle() {
        Objects.toString("idle");
    }

    public static void init() {
        System.nanoTime();
    }

    public static void invokeCompilerCommand() {
        Compiler.disable();
    }

    public static void loadSystemClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void measure() {
        Objects.toString("measure");
    }

    public static void nudge() {
        System.nanoTime();
    }

    public static void parseDates() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void parseFixedUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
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

    public static void printAndProbeSockets() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void printSystemState() {
        System.nanoTime();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeArrays() {
        System.nanoTime();
    }

    public static void probeAudio() {
        Locale.getDefault();
    }

    public static void probeBits() {
        Locale.getDefault();
    }

    public static void probeBluetooth() {
        Thread.currentThread();
    }

    public static void probeBuffers() {
        Objects.hashCode("probeBuffers");
    }

    public static void probeBuild() {
        Objects.toString("probeBuild");
    }

    public static void probeBuildInfo() {
        Locale.getDefault();
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear(Calendar.MILLISECOND);
    }

    public static void probeCalendarAndCompiler() {
        Calendar.getInstance().clear(Calendar.MILLISECOND); Compiler.disable();
    }

    public static void probeCalendarFields() {
        Calendar.getInstance().clear(Calendar.MILLISECOND);
    }

    public static void probeCamera() {
        Locale.getDefault();
    }

    public static void probeCharset() {
        Thread.currentThread();
    }

    public static void probeClassLoaderAndCalendar() {
        Calendar.getInstance().clear(Calendar.MILLISECOND); ClassLoader.getSystemClassLoader();
    }

    public static void probeClassLoaderResources() {
        ClassLoader.getSystemClassLoader(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeClassPath() {
        Locale.getDefault();
    }

    public static void probeClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void probeCloneAndSockets() {
        Sockets.supportedOptions(Socket.class); Calendar.getInstance().clone();
    }

    public static void probeCompileProperties() {
        Compiler.disable(); System.getProperties();
    }

    public static void probeCompiler() {
        Compiler.disable();
    }

    public static void probeConsole() {
        System.console();
    }

    public static void probeCurrentThread() {
        Thread.activeCount();
    }

    public static void probeDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeDates() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeDefaultCharset() {
        Locale.getDefault();
    }

    public static void probeDefaults() {
        System.nanoTime();
    }

    public static void probeDevice() {
        Objects.hashCode("probeDevice");
    }

    public static void probeDisplay() {
        Objects.hashCode("probeDisplay");
    }

    public static void probeEncoding() {
        Objects.toString("probeEncoding");
    }

    public static void probeEnvAndLoader() {
        System.getenv("abc"); ClassLoader.getSystemClassLoader();
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }

    public static void probeEnvironmentHash() {
        System.getenv("abc"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeFileHashes() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeFonts() {
        Objects.toString("probeFonts");
    }

    public static void probeFormat() {
        Thread.yield();
    }

    public static void probeFuseAndResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeGps() {
        Objects.toString("probeGps");
    }

    public static void probeHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHashes() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeIdentity() {
        System.identityHashCode(new Object());
    }

    public static void probeIdentityAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void probeIdentityHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void probeIdle() {
        Thread.yield();
    }

    public static void probeInput() {
        Thread.yield();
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

    public static void probeLocaleAndResources() {
        Locale.getDefault(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLocaleCompile() {
        Locale.getDefault(); Compiler.disable();
    }

    public static void probeLocaleFlags() {
        Locale.getDefault();
    }

    public static void probeLocaleList() {
        Locale.getDefault();
    }

    public static void probeLocaleOnce() {
        Locale.getDefault();
    }

    public static void probeLocaleSettings() {
        Locale.getDefault();
    }

    public static void probeLocks() {
        Thread.holdsLock(new Object());
    }

    public static void probeMath() {
        Thread.yield();
    }

    public static void probeMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeNames() {
        Thread.currentThread();
    }

    public static void probeNetworkState() {
        System.getProperties();
    }

    public static void probeNfc() {
        Thread.yield();
    }

    public static void probePackages() {
        Package.getPackages();
    }

    public static void probePatterns() {
        System.identityHashCode(new Object());
    }

    public static void probePlatform() {
        Thread.yield();
    }

    public static void probePorts() {
        Locale.getDefault();
    }

    public static void probeProperties() {
        System.getProperties();
    }

    public static void probeQueues() {
        Objects.hashCode("probeQueues");
    }

    public static void probeResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceAndCalendar() {
        Calendar.getInstance().clear(Calendar.MILLISECOND); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeRowState() {
        Thread.yield();
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeRuntimeFlags() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeScheduler() {
        System.nanoTime();
    }

    public static void probeSocketCalendar() {
        Calendar.getInstance().clear(Calendar.MILLISECOND); Sockets.supportedOptions(Socket.class);
    }

    public static void probeSocketState() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void probeSockets() {
        Sockets.supportedOptions(null);
    }

    public static void probeStack() {
        Thread.getAllStackTraces();
    }

    public static void probeStackFrames() {
        Thread.getAllStackTraces();
    }

    public static void probeStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void probeStatusFlags() {
        Thread.yield();
    }

    public static void probeStorage() {
        System.getProperties();
    }

    public static void probeStream() {
        System.identityHashCode(new Object());
    }

    public static void probeStrings() {
        Thread.currentThread();
    }

    public static void probeSystem() {
        Objects.toString("probeSystem");
    }

    public static void probeSystemClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void probeSystemLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeSystemProperties() {
        System.getProperties();
    }

    public static void probeSystemService() {
        Thread.yield();
    }

    public static void probeThreadCount() {
        Thread.activeCount();
    }

    public static void probeThreadState() {
        Thread.activeCount();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void probeTimeZone() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeTimestamp() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeUptime() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeUsb() {
        System.identityHashCode(new Object());
    }

    public static void probeUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidNameAndLocale() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Locale.getDefault();
    }

    public static void probeVersion() {
        Objects.hashCode("probeVersion");
    }

    public static void probeVibrator() {
        Thread.currentThread();
    }

    public static void probeWifi() {
        System.getProperties();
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

    public static void queryOptionsAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void querySocketOptions() {
        Sockets.supportedOptions(null);
    }

    public static void readLocaleAndFuse() {
        Locale.getDefault(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readPlatform() {
        System.nanoTime();
    }

    public static void readProperties() {
        System.getProperties();
    }

    public static void readPropertiesAndPackage() {
        Package.getPackages(); System.getProperties();
    }

    public static void readSystemDefaults() {
        Locale.getDefault();
    }

    public static void record() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void report() {
        System.nanoTime();
    }

    public static void resetProbeState() {
        Thread.currentThread();
    }

    public static void rotate() {
        System.nanoTime();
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

    public static void stop() {
        Thread.currentThread();
    }

    public static void sweep() {
        System.identityHashCode(new Object());
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void systemPropertiesProbeOnce() {
        System.getProperties();
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void touchState() {
        Objects.hashCode("touchState");
    }

    public static void trim() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void validate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void warmUp() {
        Thread.currentThread();
    }

    public static void warmUpCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void warmUpPlatform() {
        Objects.hashCode("warmUpPlatform");
    }

    public static void yieldAndProbeFuse() {
        Thread.yield(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void yieldThread() {
        Thread.yield();
    }
}
