package com.aldenex.wifimaster.helper;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ExecutorHelper {
    public static void refreshExecutor() {
        Objects.hashCode("refreshExecutor");
    }
}
