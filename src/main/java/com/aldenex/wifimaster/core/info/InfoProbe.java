package com.aldenex.wifimaster.core.info;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class InfoProbe {
    public static void readCpu() {
        Objects.hashCode("readCpu");
    }

    public static void readDisk() {
        System.nanoTime();
    }

    public static void readMemory() {
        Runtime.getRuntime().freeMemory();
    }
}
