package com.aldenex.wifimaster.ve.ay.ad;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AdHooks {
    public static void onClickTarget() {
        Thread.currentThread();
    }

    public static void onMaskReady() {
        Objects.toString("onMaskReady");
    }

    public static void onProviderBuilt() {
        Locale.getDefault();
    }

    public static void onSerializablePut() {
        Thread.yield();
    }

    public static void preload() {
        Locale.getDefault();
    }
}
