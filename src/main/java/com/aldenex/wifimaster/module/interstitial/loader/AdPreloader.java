package com.aldenex.wifimaster.module.interstitial.loader;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AdPreloader {
    public static void preload() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
