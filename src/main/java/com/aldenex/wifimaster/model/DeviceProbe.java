package com.aldenex.wifimaster.model;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void checkDeviceState() {
        Locale.getDefault();
    }

    public static void commit() {
        Objects.toString("commit");
    }

    public static void lookupPackage() {
        Package.getPackages();
    }

    public static void mark() {
        Thread.yield();
    }

    public static void notifyChange() {
        Locale.getDefault();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void prepareDisplay() {
        Objects.toString("prepareDisplay");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeCalendarAndFuse() {
        Calendar.getInstance().clear(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeCalendarResource() {
        Calendar.getInstance().clear(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeCompilerAndLoader() {
        Compiler.disable(); ClassLoader.getSystemClassLoader();
    }

    public static void probeConsole() {
        System.console();
    }

    public static void probeConsoleCalendar() {
        Calendar.getInstance().clear(); System.console();
    }

    public static void probeDateLocale() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Locale.getDefault();
    }

    public static void probeDateUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeDeviceId() {
        Locale.getDefault();
    }

    public static void probeDeviceState() {
        Thread.currentThread();
    }

    public static void probeEnvAndCompiler() {
        Compiler.disable(); System.getenv("abc");
    }

    public static void probeFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHardware() {
        System.identityHashCode(new Object());
    }

    public static void probeHashesAndThread() {
        Thread.activeCount(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLoaderState() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeLocaleConsole() {
        Locale.getDefault(); System.console();
    }

    public static void probeNonNullUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeObjectHashCode() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probePackageState() {
        Package.getPackages();
    }

    public static void probePropsLock() {
        Thread.holdsLock(new Object());
    }

    public static void probeSensors() {
        Locale.getDefault();
    }

    public static void probeSocketOptionsOnly() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void probeSocketsProps() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void probeSystemResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeTopAppAndPackage() {
        Package.getPackages();
    }

    public static void probeUuidHash() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidLock() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object());
    }

    public static void probeYieldAndEnv() {
        Thread.yield(); System.getenv("abc");
    }

    public static void probeYieldAndResources() {
        Thread.yield(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refreshModel() {
        System.nanoTime();
    }

    public static void report() {
        System.nanoTime();
    }

    public static void restore() {
        System.getProperties();
    }

    public static void schedule() {
        Locale.getDefault();
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void yieldThread() {
        Thread.yield();
    }
}
