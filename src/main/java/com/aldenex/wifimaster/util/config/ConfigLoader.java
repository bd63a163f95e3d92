package com.aldenex.wifimaster.util.config;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ConfigLoader {
    public static void load() {
        Objects.toString("load");
    }
}
