package com.aldenex.wifimaster.common.env.check;

import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class EnvironmentChecks {
    public static void checkNullId() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeDisableUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
