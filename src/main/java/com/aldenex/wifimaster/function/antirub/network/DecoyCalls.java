package com.aldenex.wifimaster.function.antirub.network;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class DecoyCalls {
    public static void applyPolicy() {
        Thread.currentThread();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkLimits() {
        Locale.getDefault();
    }

    public static void checkNetwork() {
        System.nanoTime();
    }

    public static void checkObjectIsNull() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkState() {
        Objects.toString("checkState");
    }

    public static void cleanShadow() {
        Objects.toString("cleanShadow");
    }

    public static void clearDecoyState() {
        System.getProperties();
    }

    public static void countActiveThreads() {
        Thread.activeCount();
    }

    public static void decoyProbe() {
        Thread.yield();
    }

    public static void disableCompiler() {
        Compiler.disable();
    }

    public static void flushState() {
        Thread.currentThread();
    }

    public static void formatCurrentDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void loadIndex() {
        System.nanoTime();
    }

    public static void loadState() {
        Thread.currentThread();
    }

    public static void lockStore() {
        Thread.holdsLock(new Object());
    }

    public static void markState() {
        Thread.yield();
    }

    public static void pickPics() {
        Objects.hashCode("pickPics");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void pingLoopback() {
        Objects.toString("pingLoopback");
    }

    public static void pingNetwork() {
        System.getProperties();
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeArpTable() {
        System.identityHashCode(new Object());
    }

    public static void probeCalendarAndThreads() {
        Calendar.getInstance().clear(); Thread.activeCount();
    }

    public static void probeCalendarClone() {
        Calendar.getInstance().clone();
    }

    public static void probeCalendarWarnings() {
        Calendar.getInstance().clear();
    }

    public static void probeCompilerAndProperties() {
        Compiler.disable(); System.getProperties();
    }

    public static void probeCompilerCalendarThread() {
        Calendar.getInstance().clear(); Thread.activeCount(); Compiler.disable();
    }

    public static void probeCompilerHashes() {
        Compiler.disable(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeConfig() {
        System.identityHashCode(new Object());
    }

    public static void probeConsole() {
        System.console();
    }

    public static void probeConsoleAndSockets() {
        Sockets.supportedOptions(Socket.class); System.console();
    }

    public static void probeConsoleClassLoader() {
        ClassLoader.getSystemClassLoader(); System.console();
    }

    public static void probeDateParseAndFuse() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeDecoyCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeDecoyState() {
        Locale.getDefault();
    }

    public static void probeDefaults() {
        System.nanoTime();
    }

    public static void probeDns() {
        Locale.getDefault();
    }

    public static void probeDownloadStatus() {
        Objects.hashCode("probeDownloadStatus");
    }

    public static void probeEnvironmentDates() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); System.getenv("abc");
    }

    public static void probeFileCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeFileState() {
        Thread.currentThread();
    }

    public static void probeGateway() {
        System.nanoTime();
    }

    public static void probeHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHashAndCalendarClone() {
        Calendar.getInstance().clear(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clone();
    }

    public static void probeInterfaces() {
        Objects.toString("probeInterfaces");
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probeLocaleAndPackages() {
        Locale.getDefault(); Package.getPackages();
    }

    public static void probeLocaleAndWarnings() {
        Locale.getDefault();
    }

    public static void probeLocaleState() {
        Locale.getDefault();
    }

    public static void probeLocks() {
        Thread.holdsLock(new Object());
    }

    public static void probeNeighbors() {
        System.nanoTime();
    }

    public static void probeNetwork() {
        System.getProperties();
    }

    public static void probeNetworkObjects() {
        Objects.hashCode("probeNetworkObjects");
    }

    public static void probeNetworkState() {
        System.getProperties();
    }

    public static void probeNullAndConsole() {
        System.console(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeNullSockets() {
        Sockets.supportedOptions(Socket.class); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probePackagesResources() {
        Package.getPackages(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeProperties() {
        System.getProperties();
    }

    public static void probeResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeRuntimeFlags() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeScheduler() {
        System.nanoTime();
    }

    public static void probeSockets() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void probeSocketsAndResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Sockets.supportedOptions(Socket.class);
    }

    public static void probeSocketsLocale() {
        Locale.getDefault(); Sockets.supportedOptions(null);
    }

    public static void probeStringCompileLocale() {
        Locale.getDefault(); Compiler.disable();
    }

    public static void probeStringObjects() {
        Locale.getDefault();
    }

    public static void probeSystemHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeThreadStacks() {
        Thread.activeCount(); Thread.getAllStackTraces();
    }

    public static void probeThreadStacksAndHash() {
        Thread.activeCount(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.getAllStackTraces();
    }

    public static void probeThreadYield() {
        Thread.activeCount(); Thread.yield();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void probeTopApp() {
        System.getProperties();
    }

    public static void probeTopAppAndLocks() {
        Thread.holdsLock(new Object());
    }

    public static void probeUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidAndDates() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeUuidCompile() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Compiler.disable();
    }

    public static void probeUuidLocks() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object());
    }

    public static void probeUuidPackages() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Package.getPackages();
    }

    public static void probeUuidThreads() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.activeCount();
    }

    public static void purgeOld() {
        System.nanoTime();
    }

    public static void purgeState() {
        Thread.yield();
    }

    public static void readDefaultLocale() {
        Locale.getDefault();
    }

    public static void readNetwork() {
        System.identityHashCode(new Object());
    }

    public static void rebuildIndex() {
        System.nanoTime();
    }

    public static void refreshState() {
        Thread.currentThread();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetNetwork() {
        System.identityHashCode(new Object());
    }

    public static void resetState() {
        System.nanoTime();
    }

    public static void resolveLocal() {
        Objects.toString("resolveLocal");
    }

    public static void runDecoyCalls() {
        Objects.toString("runDecoyCalls");
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void scanNetwork() {
        Objects.toString("scanNetwork");
    }

    public static void storeState() {
        System.identityHashCode(new Object());
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void syncCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void syncFlags() {
        System.identityHashCode(new Object());
    }

    public static void syncState() {
        Locale.getDefault();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void trimCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void warmUp() {
        Thread.currentThread();
    }

    public static void yieldThreadAndWrap() {
        Thread.activeCount(); Thread.yield();
    }
}
