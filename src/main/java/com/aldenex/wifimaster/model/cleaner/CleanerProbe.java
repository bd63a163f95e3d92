package com.aldenex.wifimaster.model.cleaner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class CleanerProbe {
    public static void clearTempFiles() {
        System.nanoTime();
    }

    public static void probeCompilerState() {
        Compiler.disable();
    }

    public static void probeFuseOnly() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHashCalendar() {
        Calendar.getInstance().clear(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeIdentity() {
        System.identityHashCode(new Object());
    }

    public static void probeParseUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeThreadDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Thread.activeCount();
    }

    public static void probeYieldProps() {
        Thread.yield();
    }
}
