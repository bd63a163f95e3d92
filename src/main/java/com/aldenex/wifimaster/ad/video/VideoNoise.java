package com.aldenex.wifimaster.ad.video;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class VideoNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
