package com.aldenex.wifimaster.ve.ay;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ProbeBundle {
    public static void hashAndThread() {
        Thread.activeCount(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
