package com.aldenex.wifimaster.ve.fragment.main;

import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class MainToolsProbe {
    public static void clearSystemProperty() {
        System.clearProperty("abc");
    }

    public static void generateUuid() {
        UUID.randomUUID();
    }

    public static void hashObject() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void prepareTools() {
        Objects.hashCode("prepareTools");
    }
}
