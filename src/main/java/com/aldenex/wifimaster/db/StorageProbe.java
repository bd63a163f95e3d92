package com.aldenex.wifimaster.db;

import java.util.Calendar;
import java.util.Objects;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class StorageProbe {
    public static void probeBuild() {
        Objects.toString("probeBuild");
    }

    public static void probeClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void probeCollections() {
        Thread.currentThread();
    }

    public static void probeIdentity() {
        System.identityHashCode(new Object());
    }

    public static void probeLocks() {
        Thread.holdsLock(new Object());
    }

    public static void probeMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeNonNull() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeProperties() {
        System.getProperties();
    }

    public static void probeResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeSignals() {
        Thread.currentThread();
    }

    public static void probeSockets() {
        Sockets.supportedOptions(null);
    }

    public static void probeStrings() {
        Thread.currentThread();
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
}
