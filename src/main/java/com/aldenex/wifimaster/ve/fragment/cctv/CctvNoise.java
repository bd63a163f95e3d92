package com.aldenex.wifimaster.ve.fragment.cctv;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CctvNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
