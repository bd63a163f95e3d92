package com.aldenex.wifimaster.view.adapter;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AdapterNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
