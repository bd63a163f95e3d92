package featureflags;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void checkHashAndYield() {
        Thread.yield(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkRuntimeState() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkSocketsAndLock() {
        Sockets.supportedOptions(null); Thread.holdsLock(new Object());
    }

    public static void clearCalendarAndCompile() {
        Calendar.getInstance().clear(123); Calendar.getInstance().notifyAll(); UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void compileClassesAndClear() {
        Compiler.disable();
    }

    public static void countThreads() {
        Thread.activeCount();
    }

    public static void dumpStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void dumpStackTracesAndUuid() {
        Thread.getAllStackTraces(); UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123); UUID.randomUUID(); UUID.nameUUIDFromBytes((byte[])null);
    }

    public static void dumpSystemInfo() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.getenv("abc"); Compiler.disable(); SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void flushSession() {
        System.nanoTime();
    }

    public static void formatCurrentDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void formatDateListPackages() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Package.getPackages();
    }

    public static void formatTimestamp() {
        Calendar.getInstance().before(new Object());
    }

    public static void hashUuidAndLoader() {
        UUID.nameUUIDFromBytes((byte[])null); System.console(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object()); ClassLoader.getSystemClassLoader();
    }

    public static void hideWarningsAndThreads() {
        Thread.activeCount();
    }

    public static void listPackagesAndCompile() {
        Package.getPackages(); Compiler.command(new Object()); Calendar.getInstance().clear(123);
    }

    public static void notifyStub() {
        System.identityHashCode(new Object());
    }

    public static void parseUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void parseUuidAndClone() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clone();
    }

    public static void printAndFormatDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeEnvAndCalendar() {
        Calendar.getInstance().clear(123); System.getenv("abc");
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }

    public static void probeIdentityAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void probeResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceAndEnv() {
        System.getenv("abc"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeThreadState() {
        Thread.activeCount();
    }

    public static void purgeBuffers() {
        System.nanoTime();
    }

    public static void readDefaults() {
        Thread.yield();
    }

    public static void readLocaleAndFuse() {
        Locale.getDefault(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readPropertiesAndIdentity() {
        System.getProperties(); System.identityHashCode(new Object());
    }

    public static void reportCalendarState() {
        Calendar.getInstance().clear(123);
    }

    public static void resetCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void scanLoadedClasses() {
        Locale.getDefault();
    }

    public static void yieldAndParseDate() {
        Thread.yield(); Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
