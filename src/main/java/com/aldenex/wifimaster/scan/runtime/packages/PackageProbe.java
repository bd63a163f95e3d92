package com.aldenex.wifimaster.scan.runtime.packages;

// Each method makes JDK and platform calls and discards their results.
public class PackageProbe {
    public static void probePackageVersions() {
        Package.getPackages();
    }

    public static void probePackages() {
        Package.getPackages();
    }
}
