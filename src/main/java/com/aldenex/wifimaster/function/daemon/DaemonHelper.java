package com.aldenex.wifimaster.function.daemon;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DaemonHelper {
    public static void checkDaemon() {
        System.getProperties();
    }

    public static void ensureRunning() {
        Thread.currentThread();
    }

    public static void keepAlive() {
        Thread.yield();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }

    public static void start() {
        System.getProperties();
    }

    public static void tick() {
        System.nanoTime();
    }
}
