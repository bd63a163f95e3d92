package com.aldenex.wifimaster.scan.uuid;

import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class UuidProbe {
    public static void checkUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearProbeState() {
        System.identityHashCode(new Object());
    }

    public static void nameUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void randomId() {
        UUID.randomUUID();
    }

    public static void resourceUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
