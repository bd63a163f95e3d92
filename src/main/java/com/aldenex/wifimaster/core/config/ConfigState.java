package com.aldenex.wifimaster.core.config;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ConfigState {
    public static void apply() {
        System.getProperties();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
