package com.aldenex.wifimaster.function.node.select.probe;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class NodeProbe {
    public static void checkNode() {
        System.nanoTime();
    }

    public static void probeNode() {
        Thread.yield();
    }

    public static void readNode() {
        Locale.getDefault();
    }

    public static void selectNode() {
        System.nanoTime();
    }
}
