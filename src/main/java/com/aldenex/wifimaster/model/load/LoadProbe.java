package com.aldenex.wifimaster.model.load;

// Each method makes JDK and platform calls and discards their results.
public class LoadProbe {
    public static void probeCompilerDisable() {
        Compiler.disable();
    }
}
