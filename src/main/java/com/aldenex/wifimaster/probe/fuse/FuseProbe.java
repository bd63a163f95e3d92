package com.aldenex.wifimaster.probe.fuse;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FuseProbe {
    public static void checkFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void prepareProbe() {
        Objects.toString("prepareProbe");
    }

    public static void readFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void resetFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
