package com.aldenex.wifimaster.ve.fragment;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FragmentNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
