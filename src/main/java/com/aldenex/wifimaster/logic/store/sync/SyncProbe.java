package com.aldenex.wifimaster.logic.store.sync;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SyncProbe {
    public static void probeQueue() {
        Objects.toString("probeQueue");
    }

    public static void probeThreads() {
        Thread.activeCount();
    }
}
