package com.aldenex.wifimaster.common;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CommonProbes {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }
}
