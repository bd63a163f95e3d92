package com.aldenex.wifimaster.cleaner.mainentry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void checkFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void generateUuid() {
        UUID.randomUUID();
    }

    public static void probeConsoleDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); System.console();
    }

    public static void probeHashNull() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeThreadCount() {
        Thread.activeCount();
    }
}
