package com.aldenex.wifimaster.ve.fragment.cctv;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CctvProbes {
    public static void check() {
        Locale.getDefault();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
