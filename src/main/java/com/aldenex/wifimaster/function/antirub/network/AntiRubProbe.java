package com.aldenex.wifimaster.function.antirub.network;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AntiRubProbe {
    public static void ping() {
        Objects.toString("ping");
    }
}
