package com.aldenex.wifimaster.function.node.feeds.popup;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class PopupNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
