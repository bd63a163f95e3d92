package com.aldenex.wifimaster.scan.net.speed;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SpeedSampler {
    public static void reset() {
        Objects.toString("reset");
    }

    public static void sample() {
        Locale.getDefault();
    }
}
