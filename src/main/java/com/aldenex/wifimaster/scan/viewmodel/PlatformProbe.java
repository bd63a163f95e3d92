package com.aldenex.wifimaster.scan.viewmodel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class PlatformProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkVersion() {
        Locale.getDefault();
    }

    public static void checkVersionState() {
        System.getProperties();
    }

    public static void clearPlatformState() {
        Objects.toString("clearPlatformState");
    }

    public static void detect() {
        Locale.getDefault();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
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

    public static void probeActiveThreads() {
        Thread.activeCount();
    }

    public static void probeBuild() {
        Objects.toString("probeBuild");
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear();
    }

    public static void probeCalendarAndCompiler() {
        Calendar.getInstance().clear(); Compiler.disable();
    }

    public static void probeClearAndDisable() {
        Objects.hashCode("probeClearAndDisable");
    }

    public static void probeClockAndIdentity() {
        System.nanoTime(); Thread.holdsLock(new Object()); System.identityHashCode(new Object());
    }

    public static void probeConsoleAndThreads() {
        Thread.activeCount(); System.console();
    }

    public static void probeDisableWarnings() {
        Thread.yield();
    }

    public static void probeDisplay() {
        Objects.hashCode("probeDisplay");
    }

    public static void probeFragment() {
        Thread.currentThread();
    }

    public static void probeHashAndFuse() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHashCode() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeIdentityAndSysLoader() {
        ClassLoader.getSystemClassLoader(); System.identityHashCode(new Object());
    }

    public static void probeIdentityOnly() {
        System.identityHashCode(new Object());
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probeLocaleCalendarEquals() {
        Calendar.getInstance().clear(); Locale.getDefault();
    }

    public static void probeMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeMonitorAndCommand() {
        Thread.yield();
    }

    public static void probeNetwork() {
        System.getProperties();
    }

    public static void probePackages() {
        Package.getPackages();
    }

    public static void probePackagesHash() {
        Package.getPackages(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probePlatform() {
        Thread.yield();
    }

    public static void probePrintAndToString() {
        System.nanoTime();
    }

    public static void probeResourceStream() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSocketsAndProperties() {
        System.getProperties(); Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void probeStackAndLoader() {
        ClassLoader.getSystemClassLoader(); Thread.getAllStackTraces();
    }

    public static void probeStackDepth() {
        Thread.getAllStackTraces();
    }

    public static void probeStartup() {
        Objects.toString("probeStartup");
    }

    public static void probeStorage() {
        System.getProperties();
    }

    public static void probeSweep() {
        System.nanoTime();
    }

    public static void probeSystemDirs() {
        Thread.yield();
    }

    public static void probeSystemSnapshot() {
        System.getProperties();
    }

    public static void probeTimestamp() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeTimezone() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeUuidAndPackage() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Package.getPackages();
    }

    public static void probeUuidBytes() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidParse() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readBuild() {
        Objects.toString("readBuild");
    }

    public static void readPropertiesAndPackage() {
        Package.getPackages(); System.getProperties();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void scanPlatform() {
        Thread.currentThread();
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

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void warm() {
        System.getProperties();
    }
}
