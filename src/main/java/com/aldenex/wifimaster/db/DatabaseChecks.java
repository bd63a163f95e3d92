package com.aldenex.wifimaster.db;

import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class DatabaseChecks {
    public static void disableSupportedActiveCompile() {
        Compiler.disable();
    }

    public static void disableWarningAndRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
