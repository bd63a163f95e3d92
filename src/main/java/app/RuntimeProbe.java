package app;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void checkCalendarAndSockets() {
        Calendar.getInstance().clear(123); Sockets.supportedOptions(null);
    }

    public static void checkSocketsAndLock() {
        Sockets.supportedOptions(null); Thread.holdsLock(new Object());
    }

    public static void checkThreads() {
        Thread.activeCount();
    }

    public static void clearAndCompareCalendar() {
        Calendar.getInstance().clear(123); Calendar.getInstance().before(new Object());
    }

    public static void clearCalendarAndCompile() {
        Calendar.getInstance().clear(123); Calendar.getInstance().notifyAll(); UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void dumpStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void formatDateListPackages() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Package.getPackages();
    }

    public static void hashUuidAndLoader() {
        UUID.nameUUIDFromBytes((byte[])null); System.console(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object()); ClassLoader.getSystemClassLoader();
    }

    public static void hideWarningsAndThreads() {
        Thread.activeCount();
    }

    public static void nameUuidAndYield() {
        UUID.nameUUIDFromBytes((byte[])null); Thread.yield(); Calendar.getInstance().before(new Object());
    }

    public static void parseUuidAndFormat() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void printAndFormatDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeEnvAndCalendar() {
        Calendar.getInstance().clear(123); System.getenv("abc");
    }

    public static void probeResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void readLocaleAndFuse() {
        Locale.getDefault(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readPropertiesAndIdentity() {
        System.getProperties(); System.identityHashCode(new Object());
    }

    public static void readResourceAndClone() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clone(); UUID.nameUUIDFromBytes((byte[])null); Calendar.getInstance().clone();
    }

    public static void stringifyAndParseUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
