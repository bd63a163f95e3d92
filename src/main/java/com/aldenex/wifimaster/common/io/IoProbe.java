package com.aldenex.wifimaster.common.io;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class IoProbe {
    public static void ping() {
        Objects.toString("ping");
    }
}
