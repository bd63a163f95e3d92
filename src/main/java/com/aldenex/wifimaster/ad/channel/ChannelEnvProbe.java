package com.aldenex.wifimaster.ad.channel;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ChannelEnvProbe {
    public static void checkIsNull() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void printAndCompile() {
        Compiler.disable();
    }
}
