package com.aldenex.wifimaster;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AppNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
