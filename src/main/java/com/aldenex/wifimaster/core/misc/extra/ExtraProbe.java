package com.aldenex.wifimaster.core.misc.extra;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ExtraProbe {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
