package com.aldenex.wifimaster.probe.env.hash;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class HashProbe {
    public static void hashPackages() {
        Package.getPackages(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashPaths() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashProps() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
