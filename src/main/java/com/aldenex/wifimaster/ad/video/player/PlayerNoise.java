package com.aldenex.wifimaster.ad.video.player;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class PlayerNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
