package com.aldenex.wifimaster.function.node.route.state;

// Each method makes JDK and platform calls and discards their results.
public class NodeStateProbe {
    public static void probeNodeRoutes() {
        Thread.currentThread();
    }

    public static void probeNodeState() {
        Thread.currentThread();
    }

    public static void probeNodeWarnings() {
        System.getProperties();
    }
}
