package com.aldenex.wifimaster.common.video.loader;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void probeDevice() {
        Objects.hashCode("probeDevice");
    }
}
