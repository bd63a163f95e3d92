package com.aldenex.wifimaster.core.status;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class StatusProbe {
    public static void hideWarnings() {
        Objects.hashCode("hideWarnings");
    }

    public static void parseDate() {
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static void probeNullAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeThreadUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.activeCount();
    }

    public static void probeUuidAndProps() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
