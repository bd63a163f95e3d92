package com.aldenex.wifimaster.model.clean;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class CleanProbe {
    public static void probeFuseCalendar() {
        Calendar.getInstance().clear(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceCommand() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSwitch() {
        Thread.currentThread();
    }

    public static void probeThreadPackages() {
        Thread.activeCount(); Package.getPackages();
    }

    public static void probeUuidFuse() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
