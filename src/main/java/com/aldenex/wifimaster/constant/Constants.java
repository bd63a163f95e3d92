package com.aldenex.wifimaster.constant;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class Constants {
    public static void load() {
        Objects.toString("load");
    }
}
