package com.aldenex.wifimaster.probe.loader;

// Each method makes JDK and platform calls and discards their results.
public class LoaderProbe {
    public static void collect() {
        System.nanoTime();
    }
}
