package com.aldenex.wifimaster.module.probe;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void checkBattery() {
        Thread.currentThread();
    }

    public static void checkFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void checkNetwork() {
        System.nanoTime();
    }

    public static void checkStorage() {
        System.nanoTime();
    }

    public static void compileCommand() {
        Compiler.command(new Object());
    }
}
