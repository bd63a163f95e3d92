package com.aldenex.wifimaster.module.net.common;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NetCommonHelper {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void tick() {
        System.nanoTime();
    }
}
