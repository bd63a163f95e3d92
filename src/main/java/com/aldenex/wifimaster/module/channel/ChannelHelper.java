package com.aldenex.wifimaster.module.channel;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ChannelHelper {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void tick() {
        System.nanoTime();
    }
}
