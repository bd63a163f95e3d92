package com.aldenex.wifimaster.probe.resource;

// Each method makes JDK and platform calls and discards their results.
public class ResourceProbe {
    public static void checkAssets() {
        Thread.currentThread();
    }

    public static void checkResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceIds() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void runStartupChecks() {
        System.identityHashCode(new Object());
    }
}
