package com.aldenex.wifimaster.core.base;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class BaseProbe {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
