package com.aldenex.wifimaster.module;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void probeSystemResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
