package com.aldenex.wifimaster.function.daemon;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DaemonNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
