package app;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class LocaleProbe {
    public static void parseUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readLocaleAndFuse() {
        Locale.getDefault(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refreshStatus() {
        Objects.hashCode("refreshStatus");
    }

    public static void yieldAndParseDate() {
        Thread.yield(); Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
