package com.aldenex.wifimaster.ve.ay;

import java.util.Locale;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class UiProbe {
    public static void probeInput() {
        Thread.yield();
    }

    public static void probeTheme() {
        Thread.currentThread();
    }

    public static void probeThreadAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.activeCount();
    }

    public static void probeViews() {
        Thread.yield();
    }

    public static void probeWindow() {
        Locale.getDefault();
    }
}
