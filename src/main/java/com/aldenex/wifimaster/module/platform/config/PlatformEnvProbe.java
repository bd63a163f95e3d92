package com.aldenex.wifimaster.module.platform.config;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class PlatformEnvProbe {
    public static void checkPlatform() {
        Objects.hashCode("checkPlatform");
    }

    public static void computeNameHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void resetPlatform() {
        Thread.currentThread();
    }
}
