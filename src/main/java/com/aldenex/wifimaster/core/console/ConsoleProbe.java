package com.aldenex.wifimaster.core.console;

// Each method makes JDK and platform calls and discards their results.
public class ConsoleProbe {
    public static void checkConsole() {
        System.console();
    }
}
