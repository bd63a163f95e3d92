package com.aldenex.wifimaster.view.adapter;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AdapterState {
    public static void load() {
        Objects.toString("load");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
