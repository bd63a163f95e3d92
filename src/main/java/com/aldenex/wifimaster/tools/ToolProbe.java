package com.aldenex.wifimaster.tools;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ToolProbe {
    public static void probeObjectHashCode() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
