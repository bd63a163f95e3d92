package com.aldenex.wifimaster.scan.packages;

// Each method makes JDK and platform calls and discards their results.
public class PackageProbe {
    public static void compileClassesAndOptions() {
        Compiler.disable();
    }

    public static void refreshPackages() {
        Package.getPackages();
    }
}
