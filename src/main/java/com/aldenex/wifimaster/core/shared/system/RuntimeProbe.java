package com.aldenex.wifimaster.core.shared.system;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void probePackages() {
        Package.getPackages();
    }
}
