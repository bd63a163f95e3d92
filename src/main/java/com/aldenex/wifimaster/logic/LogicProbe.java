package com.aldenex.wifimaster.logic;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class LogicProbe {
    public static void checkHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkKeys() {
        Objects.toString("checkKeys");
    }

    public static void checkValues() {
        Thread.currentThread();
    }
}
