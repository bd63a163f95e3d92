package com.aldenex.wifimaster.ve.ay.ad;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AdScreenNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
