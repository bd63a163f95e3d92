package com.aldenex.wifimaster.provider;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ProviderNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
