package com.aldenex.wifimaster.tools.net;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NetTools {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resolve() {
        System.nanoTime();
    }
}
