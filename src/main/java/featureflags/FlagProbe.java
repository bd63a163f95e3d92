package featureflags;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class FlagProbe {
    public static void checkLocaleState() {
        Locale.getDefault();
    }

    public static void clearState() {
        Locale.getDefault();
    }

    public static void dumpStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void hashUuidAndLoader() {
        UUID.nameUUIDFromBytes((byte[])null); System.console(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object()); ClassLoader.getSystemClassLoader();
    }

    public static void listPackagesTwice() {
        Package.getPackages();
    }

    public static void probeResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readFlags() {
        System.nanoTime();
    }

    public static void warmFlags() {
        System.identityHashCode(new Object());
    }

    public static void yieldAndParseDate() {
        Thread.yield(); Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
