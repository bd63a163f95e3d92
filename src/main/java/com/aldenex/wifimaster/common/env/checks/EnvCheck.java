package com.aldenex.wifimaster.common.env.checks;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EnvCheck {
    public static void run() {
        Objects.hashCode("run");
    }
}
