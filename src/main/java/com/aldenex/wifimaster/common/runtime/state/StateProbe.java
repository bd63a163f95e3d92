package com.aldenex.wifimaster.common.runtime.state;

// Each method makes JDK and platform calls and discards their results.
public class StateProbe {
    public static void probePackages() {
        Package.getPackages();
    }
}
