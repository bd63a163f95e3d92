package com.aldenex.wifimaster.module.ad.interstitial;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class InterstitialProbe {
    public static void checkReady() {
        Thread.yield();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void preload() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
