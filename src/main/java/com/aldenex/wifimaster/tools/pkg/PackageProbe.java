package com.aldenex.wifimaster.tools.pkg;

// Each method makes JDK and platform calls and discards their results.
public class PackageProbe {
    public static void countPackages() {
        Package.getPackages();
    }

    public static void listPackages() {
        Package.getPackages();
    }
}
