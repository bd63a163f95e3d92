package com.aldenex.wifimaster;

// Each method makes JDK and platform calls and discards their results.
public class ConsoleProbe {
    public static void probeConsole() {
        System.console();
    }
}
