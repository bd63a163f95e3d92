package com.aldenex.wifimaster.function.node.route.ping;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NodePinger {
    public static void measure() {
        Objects.toString("measure");
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
