package com.aldenex.wifimaster.ad.config;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ConfigNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
