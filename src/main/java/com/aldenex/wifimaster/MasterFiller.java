package com.aldenex.wifimaster;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class MasterFiller {
    public static void blink() {
        Objects.toString("blink");
    }

    public static void hum() {
        System.nanoTime();
    }

    public static void wobble() {
        System.nanoTime();
    }
}
