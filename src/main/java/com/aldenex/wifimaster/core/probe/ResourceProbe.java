package com.aldenex.wifimaster.core.probe;

import java.util.Locale;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class ResourceProbe {
    public static void disableWarningAndDumpStacks() {
        Thread.getAllStackTraces();
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void readResourceAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
