package com.aldenex.wifimaster.scan.engine.result;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EngineResultHooks {
    public static void init() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }
}
