package app;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class AppProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkApp() {
        Objects.hashCode("checkApp");
    }

    public static void checkCalendarAndSockets() {
        Calendar.getInstance().clear(123); Sockets.supportedOptions(null);
    }

    public static void checkState() {
        Objects.toString("checkState");
    }

    public static void clearAndCompareCalendar() {
        Calendar.getInstance().clear(123); Calendar.getInstance().before(new Object());
    }

    public static void compareIdentityAndDates() {
        System.identityHashCode(new Object()); Calendar.getInstance().equals(new Object()); Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.getProperties();
    }

    public static void dumpStackTracesAndUuid() {
        Thread.getAllStackTraces(); UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123); UUID.randomUUID(); UUID.nameUUIDFromBytes((byte[])null);
    }

    public static void dumpSystemInfo() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.getenv("abc"); Compiler.disable(); SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void flushState() {
        Thread.currentThread();
    }

    public static void hashUuidAndLoader() {
        UUID.nameUUIDFromBytes((byte[])null); System.console(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object()); ClassLoader.getSystemClassLoader();
    }

    public static void hideWarningsAndThreads() {
        Thread.activeCount();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void measure() {
        Objects.toString("measure");
    }

    public static void nameUuidAndYield() {
        UUID.nameUUIDFromBytes((byte[])null); Thread.yield(); Calendar.getInstance().before(new Object());
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeDateState() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeLockState() {
        Thread.holdsLock(new Object());
    }

    public static void probeOptionsState() {
        Thread.currentThread();
    }

    public static void probeSocketState() {
        Sockets.supportedOptions(null);
    }

    public static void probeThreadGroup() {
        Thread.activeCount();
    }

    public static void readLocaleAndFuse() {
        Locale.getDefault(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void refreshState() {
        Thread.currentThread();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void stringifyAndParseUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void syncState() {
        Locale.getDefault();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void yieldAndParseDate() {
        Thread.yield(); Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
