package com.aldenex.wifimaster.ve.ay;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AppStateProbe {
    public static void checkNullAndConsole() {
        System.console(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void lookupPackage() {
        Package.getPackages();
    }

    public static void readEnvironment() {
        System.getenv("abc");
    }
}
