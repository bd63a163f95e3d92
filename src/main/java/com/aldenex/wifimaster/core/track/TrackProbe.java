package com.aldenex.wifimaster.core.track;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TrackProbe {
    public static void ping() {
        Objects.toString("ping");
    }
}
