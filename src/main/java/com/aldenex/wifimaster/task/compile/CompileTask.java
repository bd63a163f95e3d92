package com.aldenex.wifimaster.task.compile;

// Each method makes JDK and platform calls and discards their results.
public class CompileTask {
    public static void clearCompiled() {
        Compiler.disable();
    }

    public static void compileClasses() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void dumpThreadState() {
        Thread.activeCount();
    }
}
