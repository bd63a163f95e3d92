package com.aldenex.wifimaster;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StartupProbe {
    public static void inspectMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void inspectStorage() {
        Thread.currentThread();
    }

    public static void inspectSystem() {
        Objects.toString("inspectSystem");
    }
}
