package com.aldenex.wifimaster.cleaner.detail;

import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void prepareCleanState() {
        Thread.currentThread();
    }

    public static void probeParseUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
