package com.aldenex.wifimaster.function.node.sub.detail;

// Each method makes JDK and platform calls and discards their results.
public class NodeDetailProbe {
    public static void collect() {
        System.nanoTime();
    }
}
