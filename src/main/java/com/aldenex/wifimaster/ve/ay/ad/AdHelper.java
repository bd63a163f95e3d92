package com.aldenex.wifimaster.ve.ay.ad;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AdHelper {
    public static void preload() {
        Locale.getDefault();
    }

    public static void release() {
        Objects.toString("release");
    }
}
