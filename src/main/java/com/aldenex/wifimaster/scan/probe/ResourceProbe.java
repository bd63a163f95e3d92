package com.aldenex.wifimaster.scan.probe;

import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class ResourceProbe {
    public static void probeResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void resourceUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
