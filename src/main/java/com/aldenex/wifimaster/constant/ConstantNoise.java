package com.aldenex.wifimaster.constant;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ConstantNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
