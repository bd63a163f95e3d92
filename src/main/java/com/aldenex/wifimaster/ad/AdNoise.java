package com.aldenex.wifimaster.ad;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AdNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
