package com.aldenex.wifimaster.module.common.state;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StateHelper {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void tick() {
        System.nanoTime();
    }
}
