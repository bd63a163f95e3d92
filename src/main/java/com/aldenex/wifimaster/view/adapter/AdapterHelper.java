package com.aldenex.wifimaster.view.adapter;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AdapterHelper {
    public static void clear() {
        Thread.currentThread();
    }

    public static void notifyChanged() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
