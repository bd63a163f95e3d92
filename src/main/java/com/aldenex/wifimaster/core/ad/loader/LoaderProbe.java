package com.aldenex.wifimaster.core.ad.loader;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class LoaderProbe {
    public static void checkQueue() {
        Objects.toString("checkQueue");
    }

    public static void checkSlots() {
        Thread.currentThread();
    }

    public static void checkTimeout() {
        Calendar.getInstance().before(new Object());
    }

    public static void resourceUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
