package com.aldenex.wifimaster.file.system;

import java.net.Socket;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void checkLocaleAndCompile() {
        Locale.getDefault(); Compiler.disable();
    }

    public static void checkThreads() {
        Thread.activeCount();
    }

    public static void clearCalendar() {
        Calendar.getInstance().clear();
    }

    public static void compileClassesAndOptions() {
        Compiler.disable();
    }

    public static void getPackageNamed() {
        Package.getPackage("abc");
    }

    public static void listPackageNames() {
        Package.getPackages();
    }

    public static void listPackagesAndHash() {
        Package.getPackages(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void listPackagesOnly() {
        Package.getPackages();
    }

    public static void notifyCalendar() {
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) { calendar.notifyAll(); }
    }

    public static void notifyCalendarAndPackage() {
        Calendar.getInstance().clear(); Package.getPackages();
    }

    public static void parseTimestamp() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear();
    }

    public static void probeCalendarState() {
        Calendar.getInstance().clear();
    }

    public static void probeClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHashes() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeIdentity() {
        System.identityHashCode(new Object());
    }

    public static void probeIdle() {
        Thread.yield();
    }

    public static void probeLayout() {
        System.nanoTime();
    }

    public static void probeLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeLocks() {
        Thread.holdsLock(new Object());
    }

    public static void probeNames() {
        Thread.currentThread();
    }

    public static void probeSockets() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void probeStreams() {
        Thread.yield();
    }

    public static void probeSystemFiles() {
        Objects.hashCode("probeSystemFiles");
    }

    public static void probeSystemResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSystemState() {
        System.identityHashCode(new Object());
    }

    public static void readResourceAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readSystemConfig() {
        Locale.getDefault();
    }

    public static void readSystemFlags() {
        System.identityHashCode(new Object());
    }

    public static void readSystemProperties() {
        System.getProperties();
    }

    public static void yieldAndParseDate() {
        Thread.yield(); Date.parse(new Date().toGMTString());
    }
}
