package com.aldenex.wifimaster.function.node.route.detail;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class RouteProbe {
    public static void probeRoutes() {
        Objects.toString("probeRoutes");
    }
}
