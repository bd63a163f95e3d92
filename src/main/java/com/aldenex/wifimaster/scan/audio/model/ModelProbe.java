package com.aldenex.wifimaster.scan.audio.model;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ModelProbe {
    public static void ping() {
        Objects.toString("ping");
    }
}
