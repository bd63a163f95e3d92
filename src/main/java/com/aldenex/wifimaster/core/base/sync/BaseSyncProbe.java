package com.aldenex.wifimaster.core.base.sync;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class BaseSyncProbe {
    public static void ping() {
        Objects.toString("ping");
    }
}
