package com.aldenex.wifimaster.logic.core.state;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void checkNullId() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void computeNameHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashValues() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
