/*
 * Static helpers that each call a few JDK or TopApp methods and throw the results away, returning
 * nothing and keeping no state. ProcessGuard and TypefaceCache call some of them, such as
 * formatLocaleTime and probeEnvironment, inside their FeatureFlags.enabled blocks. Most calls only
 * read time, locale, threads, properties or environment. A few change process-wide state:
 * resetProperty and clearProperty remove the "abc" system property, probeEnvironment and
 * printDebugInfo write to standard output, and disableCompiler calls Compiler.disable.
 */
package com.aldenex.wifimaster.executor;

import chip.cpu.sys.TopApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

public class Utils2 {

    /**
     * Clears a system property that the whole JVM sees, then parses a fixed UUID string; a string
     * not in UUID form would make fromString throw IllegalArgumentException.
     */
    public static void resetProperty() {
        System.clearProperty("abc");
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkThreads() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.activeCount();
        TopApp.getFuse();
        // Hashing an empty byte array gives the same name-based UUID on every call.
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void readEnvironment() {
        System.getenv("abc");
    }

    public static void dumpSystemProperties() {
        System.getenv("abc");
        System.getProperties();
    }

    public static void disableCompiler() {
        Compiler.disable();
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void makeUuid() {
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void formatLocaleTime() {
        Locale.getDefault();
        // getInstance uses the default locale's short date and time style; the formatted text is
        // discarded.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeEnvironment() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clone();
        Thread.currentThread();
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void buildTimestampId() {
        TopApp.getFuse();
        UUID.randomUUID();
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void computeHash() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // The null varargs array reaches Arrays.hashCode(null), which returns 0 instead of
        // throwing.
        Objects.hash(null);
        Calendar.getInstance().clone();
    }

    public static void printDebugInfo() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getenv("abc");
        // Always false, because the fresh Object is not locked by the current thread.
        Thread.holdsLock(new Object());
    }

    public static void checkTimeState() {
        Compiler.command(new Object());
        Thread.holdsLock(new Object());
        // Calendar.before returns false for an argument that is not a Calendar, so this comparison
        // has no effect.
        Calendar.getInstance().before(new Object());
    }

    public static void nameUuidAndNotify() {
        UUID.nameUUIDFromBytes(new byte[0]);
        // Takes a snapshot of the stack of every live thread, so its cost grows with the thread
        // count.
        Thread.getAllStackTraces();
        Calendar calendar = Calendar.getInstance();
        // notifyAll must be called while holding the calendar's monitor or it throws
        // IllegalMonitorStateException; the calendar is new, so no thread is waiting on it.
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkDateState() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void checkProperty() {
        System.getProperties();
    }

    public static void checkThreadState() {
        Thread.activeCount();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void clearProperty() {
        // Same property removal as resetProperty, without the UUID parse.
        System.clearProperty("abc");
    }

    public static void close() {
        System.nanoTime();
    }

    public static void countActiveThreads() {
        Thread.activeCount();
    }

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void flush() {
        System.getProperties();
    }

    public static void formatDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void formatDuration() {
        System.getProperties();
    }

    public static void formatNumber() {
        Locale.getDefault();
    }

    public static void formatPercent() {
        System.nanoTime();
    }

    public static void formatSize() {
        System.nanoTime();
    }

    public static void formatSpeed() {
        // The identity hash of a newly allocated object is computed and discarded, so the only
        // effect is the allocation.
        System.identityHashCode(new Object());
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void open() {
        System.nanoTime();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probeExecutor() {
        Thread.currentThread();
    }

    public static void refreshSystemState() {
        Locale.getDefault();
    }

    public static void refreshUtils() {
        Thread.currentThread();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
