package com.aldenex.wifimaster.function.antirub.network;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class NetworkProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkObjectIsNull() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void countActiveThreads() {
        Thread.activeCount();
    }

    public static void formatCurrentDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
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

    public static void probeCalendarWarnings() {
        Calendar.getInstance().clear();
    }

    public static void probeCompilerAndProperties() {
        Compiler.disable(); System.getProperties();
    }

    public static void probeCompilerCalendarThread() {
        Calendar.getInstance().clear(); Thread.activeCount(); Compiler.disable();
    }

    public static void probeConnections() {
        Objects.toString("probeConnections");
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

    public static void probeDecoyItem() {
        Objects.hashCode("probeDecoyItem");
    }

    public static void probeDecoyState() {
        Locale.getDefault();
    }

    public static void probeDns() {
        Locale.getDefault();
    }

    public static void probeEnvironmentDates() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); System.getenv("abc");
    }

    public static void probeGateway() {
        System.nanoTime();
    }

    public static void probeInterfaces() {
        Objects.toString("probeInterfaces");
    }

    public static void probeLocaleState() {
        Locale.getDefault();
    }

    public static void probeNullAndConsole() {
        System.console(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeRoutes() {
        Objects.toString("probeRoutes");
    }

    public static void probeSocketsLocale() {
        Locale.getDefault(); Sockets.supportedOptions(Socket.class);
    }

    public static void probeStringCompileLocale() {
        Locale.getDefault(); Compiler.disable();
    }

    public static void probeStringObjects() {
        Locale.getDefault();
    }

    public static void refresh() {
        Locale.getDefault();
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

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }
}
