package com.aldenex.wifimaster.common.net;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NetProbe {
    public static void checkDns() {
        Thread.currentThread();
    }

    public static void checkGateway() {
        System.getProperties();
    }

    public static void checkLatency() {
        Objects.hashCode("checkLatency");
    }

    public static void checkMtu() {
        System.getProperties();
    }

    public static void checkProxy() {
        Objects.hashCode("checkProxy");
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

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
