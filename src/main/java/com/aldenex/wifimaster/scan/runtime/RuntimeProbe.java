package com.aldenex.wifimaster.scan.runtime;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void collectRuntimeState() {
        Calendar.getInstance().before(new Object());
    }

    public static void disableHiddenWarningAndYield() {
        Thread.yield();
    }

    public static void disableWarningShow() {
        Objects.hashCode("disableWarningShow");
    }

    public static void readResourceAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
