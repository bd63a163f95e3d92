package com.aldenex.wifimaster.download;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class ApiWarmup {
    public static void check() {
        Locale.getDefault();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void generateUuid() {
        UUID.randomUUID();
    }

    public static void inspect() {
        Locale.getDefault();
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

    public static void prepareCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void prepareWarmup() {
        Thread.currentThread();
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void probeClassLoaderAndStacks() {
        ClassLoader.getSystemClassLoader(); Thread.getAllStackTraces();
    }

    public static void probeCloneAndNotify() {
        Calendar.getInstance().clone();
    }

    public static void probeCommand() {
        System.getProperties();
    }

    public static void probeDateFormat() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeFuseAndConsole() {
        System.console(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHiddenWarning() {
        Locale.getDefault();
    }

    public static void probeIdentityHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probeNull() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeNullAndCalendar() {
        Calendar.getInstance().clear(123); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probePackageLookup() {
        Package.getPackages();
    }

    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSockets() {
        Sockets.supportedOptions(null);
    }

    public static void probeStringify() {
        Objects.hashCode("probeStringify");
    }

    public static void probeThreadState() {
        Thread.activeCount();
    }

    public static void probeTimeAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().before(new Object());
    }

    public static void probeUuidAndPackages() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Package.getPackages();
    }

    public static void probeUuidResources() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeWarmupState() {
        System.nanoTime();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void releaseWarmup() {
        Thread.yield();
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

    public static void shutdownWarmup() {
        Objects.hashCode("shutdownWarmup");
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

    public static void track() {
        Thread.currentThread();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void uuidFromString() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void warmBuffers() {
        System.identityHashCode(new Object());
    }

    public static void warmCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void warmClient() {
        Objects.hashCode("warmClient");
    }

    public static void warmCollections() {
        System.identityHashCode(new Object());
    }

    public static void warmConnections() {
        Thread.yield();
    }

    public static void warmDns() {
        Thread.currentThread();
    }

    public static void warmLocale() {
        Locale.getDefault();
    }

    public static void warmMath() {
        Objects.hashCode("warmMath");
    }

    public static void warmPool() {
        Locale.getDefault();
    }

    public static void warmReflection() {
        Thread.yield();
    }

    public static void warmStrings() {
        System.nanoTime();
    }

    public static void warmThreads() {
        Thread.activeCount();
    }

    public static void warmTime() {
        Calendar.getInstance().before(new Object());
    }

    public static void warmUp() {
        Thread.currentThread();
    }

    public static void warmUpApi() {
        Locale.getDefault();
    }

    public static void warmUpCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void warmUpCleanState() {
        Objects.hashCode("warmUpCleanState");
    }

    public static void warmUpIdle() {
        System.nanoTime();
    }
}
