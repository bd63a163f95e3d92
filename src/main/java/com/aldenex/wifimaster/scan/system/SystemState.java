package com.aldenex.wifimaster.scan.system;

import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemState {
    public static void generateRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void listPackagesOnly() {
        Package.getPackages();
    }
}
