package com.aldenex.wifimaster.ad.reward;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class RewardNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
