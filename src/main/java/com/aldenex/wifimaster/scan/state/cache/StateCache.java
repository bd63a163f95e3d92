package com.aldenex.wifimaster.scan.state.cache;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StateCache {
    public static void load() {
        Objects.toString("load");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
