package com.aldenex.wifimaster.function.node.list.item;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NodeItemProbe {
    public static void checkHost() {
        System.nanoTime();
    }

    public static void checkLatency() {
        Objects.hashCode("checkLatency");
    }

    public static void checkPort() {
        Objects.toString("checkPort");
    }

    public static void checkRoute() {
        System.getProperties();
    }

    public static void checkSignal() {
        Objects.toString("checkSignal");
    }
}
