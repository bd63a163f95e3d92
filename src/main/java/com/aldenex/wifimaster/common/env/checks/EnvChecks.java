package com.aldenex.wifimaster.common.env.checks;

import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class EnvChecks {
    public static void checkEnvState() {
        System.getenv("abc");
    }

    public static void checkNullId() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkThreadState() {
        Thread.activeCount();
    }

    public static void checkUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
