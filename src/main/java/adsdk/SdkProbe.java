package adsdk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SdkProbe {
    public static void collectProperties() {
        System.getProperties();
    }

    public static void compareIdentityAndDates() {
        System.identityHashCode(new Object()); Calendar.getInstance().equals(new Object()); Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.getProperties();
    }

    public static void dumpSystemInfo() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.getenv("abc"); Compiler.disable(); SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void formatCurrentDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void fuseAndParseDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashUuidAndLoader() {
        UUID.nameUUIDFromBytes((byte[])null); System.console(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object()); ClassLoader.getSystemClassLoader();
    }

    public static void hideWarningsAndThreads() {
        Thread.activeCount();
    }

    public static void inspectConsoleAndLocale() {
        System.console(); Calendar.getInstance().clear(123); Thread.currentThread(); Locale.getDefault(); Thread.yield();
    }

    public static void listPackagesAndCompile() {
        Package.getPackages(); Compiler.command(new Object()); Calendar.getInstance().clear(123);
    }

    public static void nameUuidAndYield() {
        UUID.nameUUIDFromBytes((byte[])null); Thread.yield(); Calendar.getInstance().before(new Object());
    }

    public static void parseUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void parseUuidAndClone() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clone();
    }

    public static void probeCalendarUuidCompiler() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123); Compiler.disable();
    }
}
