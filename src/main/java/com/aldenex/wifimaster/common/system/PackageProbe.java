package com.aldenex.wifimaster.common.system;

// Each method makes JDK and platform calls and discards their results.
public class PackageProbe {
    public static void listPackagesOnly() {
        Package.getPackages();
    }
}
