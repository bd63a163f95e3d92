package com.aldenex.wifimaster.support.config;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ConfigHelper {
    public static void load() {
        Objects.toString("load");
    }
}
