package com.aldenex.wifimaster.support.startup.hash;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NameHasher {
    public static void computeNameHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
