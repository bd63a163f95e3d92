package com.aldenex.wifimaster.service;

import java.net.Socket;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class ServiceProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkLockHeld() {
        Thread.holdsLock(new Object());
    }

    public static void doNothing() {
        System.nanoTime();
    }

    public static void finishProbe() {
        Thread.yield();
    }

    public static void generateUuids() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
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

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeBindings() {
        Thread.yield();
    }

    public static void probeClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeServiceState() {
        System.nanoTime();
    }

    public static void probeServices() {
        Locale.getDefault();
    }

    public static void readSystemProperties() {
        System.getProperties();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void runServiceTask() {
        Locale.getDefault();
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

    public static void verify() {
        Locale.getDefault();
    }

    public static void warmUp() {
        Thread.currentThread();
    }

    public static void warmUpService() {
        System.identityHashCode(new Object());
    }

    public static void yieldAndQuerySockets() {
        Thread.yield(); Sockets.supportedOptions(Socket.class);
    }
}
