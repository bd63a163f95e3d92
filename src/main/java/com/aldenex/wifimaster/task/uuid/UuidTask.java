package com.aldenex.wifimaster.task.uuid;

import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class UuidTask {
    public static void compareUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void generateUuid() {
        UUID.randomUUID();
    }

    public static void hashObjects() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidFuse() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
