package com.aldenex.wifimaster.ve.fragment.cctv;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CameraScanner {
    public static void reset() {
        Objects.toString("reset");
    }
}
