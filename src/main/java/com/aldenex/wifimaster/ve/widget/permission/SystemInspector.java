package com.aldenex.wifimaster.ve.widget.permission;

import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemInspector {
    public static void inspectFuseAndClassLoader() {
        ClassLoader.getSystemClassLoader(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspectState() {
        System.nanoTime();
    }

    public static void inspectUuidAndPackages() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Package.getPackages();
    }

    public static void inspectUuidAndTrace() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void parseUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
