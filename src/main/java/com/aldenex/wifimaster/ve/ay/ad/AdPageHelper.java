package com.aldenex.wifimaster.ve.ay.ad;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AdPageHelper {
    public static void bind() {
        Locale.getDefault();
    }

    public static void pause() {
        Objects.toString("pause");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void start() {
        System.getProperties();
    }
}
