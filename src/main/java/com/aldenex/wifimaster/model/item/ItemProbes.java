package com.aldenex.wifimaster.model.item;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ItemProbes {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
