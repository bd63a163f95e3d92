package com.aldenex.wifimaster.core.util.misc;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class MiscProbe {
    public static void ping() {
        Objects.toString("ping");
    }
}
