package com.aldenex.wifimaster.scan.system;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StateProbe {
    public static void checkState() {
        Objects.toString("checkState");
    }

    public static void hashNull() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeState() {
        Objects.toString("probeState");
    }

    public static void readLocaleResource() {
        Locale.getDefault(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
