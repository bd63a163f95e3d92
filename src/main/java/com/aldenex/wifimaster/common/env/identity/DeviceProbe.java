package com.aldenex.wifimaster.common.env.identity;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void refreshIdentity() {
        System.identityHashCode(new Object());
    }
}
