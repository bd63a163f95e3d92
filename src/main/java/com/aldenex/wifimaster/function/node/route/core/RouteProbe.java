package com.aldenex.wifimaster.function.node.route.core;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class RouteProbe {
    public static void checkGateway() {
        System.getProperties();
    }

    public static void checkHops() {
        System.nanoTime();
    }

    public static void checkMask() {
        Thread.yield();
    }

    public static void checkMetric() {
        Locale.getDefault();
    }

    public static void checkPrefix() {
        Thread.currentThread();
    }

    public static void checkRoute() {
        System.getProperties();
    }

    public static void checkTable() {
        Objects.hashCode("checkTable");
    }
}
