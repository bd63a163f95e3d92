package com.aldenex.wifimaster.core.compiler;

// Each method makes JDK and platform calls and discards their results.
public class CompilerProbe {
    public static void disableCompiler() {
        Compiler.disable();
    }

    public static void readSystemProperties() {
        System.getProperties();
    }
}
