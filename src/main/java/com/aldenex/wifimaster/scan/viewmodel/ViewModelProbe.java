package com.aldenex.wifimaster.scan.viewmodel;

import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class ViewModelProbe {
    public static void prepareAnimation() {
        Thread.yield();
    }

    public static void probeHashCode() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceStream() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidAndPackage() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Package.getPackages();
    }
}
