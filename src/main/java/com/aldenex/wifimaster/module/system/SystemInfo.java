package com.aldenex.wifimaster.module.system;

// Each method makes JDK and platform calls and discards their results.
public class SystemInfo {
    public static void printConstant() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
