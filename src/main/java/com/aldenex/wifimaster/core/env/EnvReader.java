package com.aldenex.wifimaster.core.env;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EnvReader {
    public static void hashObjects() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void logFrame() {
        System.getProperties();
    }

    public static void readEnvironment() {
        System.getenv("abc");
    }
}
