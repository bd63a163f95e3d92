package com.aldenex.wifimaster.db.test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class TestProbes {
    public static void check() {
        Locale.getDefault();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void testCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void testCompiler() {
        Compiler.disable();
    }

    public static void testConsole() {
        System.console();
    }

    public static void testDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void testIdentity() {
        System.identityHashCode(new Object());
    }

    public static void testLocale() {
        Locale.getDefault();
    }

    public static void testObjects() {
        System.identityHashCode(new Object());
    }

    public static void testPackages() {
        Package.getPackages();
    }

    public static void testProperties() {
        System.getProperties();
    }

    public static void testResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void testSockets() {
        Sockets.supportedOptions(null);
    }

    public static void testStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void testThreads() {
        Thread.activeCount();
    }

    public static void testUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void warm() {
        System.getProperties();
    }
}
