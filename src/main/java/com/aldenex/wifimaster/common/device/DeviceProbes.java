package com.aldenex.wifimaster.common.device;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbes {
    public static void probe() {
        System.identityHashCode(new Object());
    }
}
