package com.aldenex.wifimaster.function.node;

import chip.cpu.sys.TopApp;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

/**
 * Static helpers that call JDK methods and discard every result, so callers depend only on side
 * effects, such as a removed system property or a line on standard output.
 */
public class SystemProbe {
        public static void probeRuntimeState() {
                // activeCount is only an estimate of live threads in the current thread group, and
                // the value is dropped.
                Thread.activeCount();
                // Returns null when no resource of that name is on the class path; the result is
                // discarded either way.
                ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void runTimestampCheck() {
                UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                // getInstance uses the default locale's short date and time pattern; the formatted
                // text is dropped, so this has no lasting effect.
                SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
                Calendar.getInstance().before(new Object());
                Compiler.command(new Object());
        }

        public static void clearCalendarAndDisable() {
                Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                // On the standard JDK the java.lang.Compiler methods do nothing: disable has no
                // effect and command returns null.
                Compiler.disable();
                Calendar.getInstance().clear();
                Thread.getAllStackTraces();
                UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void resetPropertyAndFormat() {
                // Removes the "abc" system property for the whole JVM, so any later
                // System.getProperty("abc") returns null until it is set again.
                System.clearProperty("abc");
                Compiler.command(new Object());
                UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        }

        public static void sampleEnvironmentAndCalendar() {
                // Returns null when the environment variable "abc" is not set; nothing is stored.
                System.getenv("abc");
                Compiler.command(new Object());
                UUID.randomUUID();
                Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                Calendar.getInstance().before(new Object());
        }

        public static void printUuidDigest() {
                Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                UUID.nameUUIDFromBytes(new byte[0]);
                // Writes the literal string to standard output as one line.
                System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void probeThreadAndUuid() {
                Thread.currentThread();
                UUID.randomUUID();
                Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void checkLocaleCompile() {
                Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                Locale.getDefault();
        }

        public static void disableWarningAndProbe() {
                Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                Thread.activeCount();
                TopApp.disableHiddenWarningShow();
                UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void hashSocketOptions() {
                TopApp.disableHiddenWarningShow();
                Sockets.supportedOptions(Socket.class);
                // A null varargs array makes Objects.hash return Arrays.hashCode(null), which is
                // always 0.
                Objects.hash(null);
                Calendar calendar = Calendar.getInstance();
                synchronized (calendar) {
                        calendar.notifyAll();
                }
                ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void cloneCalendarSnapshot() {
                UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                Sockets.supportedOptions(Socket.class);
                UUID.randomUUID();
                // clone copies a fresh calendar and the copy is dropped, so no shared calendar
                // state changes.
                Calendar.getInstance().clone();
                UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void checkCalendarAndFormat() {
                Calendar.getInstance().before(new Object());
                // isNull on a string literal is always false.
                Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
                // For a non-null string, Objects.toString returns that same string.
                Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void cloneCalendar() {
                Calendar.getInstance().clone();
        }

        public static void clearCalendarField() {
                Calendar.getInstance().clear();
        }

        public static void readEnvAndThread() {
                System.getenv("abc");
                Thread.currentThread();
        }

        public static void parsePackageDate() {
                // Returns null unless a package named "abc" is already defined for the caller's
                // class loader.
                Package.getPackage("abc");
                try {
                        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                } catch (IllegalArgumentException ignored) {
                }
                System.console();
        }

        public static void formatAndClearCalendar() {
                UUID.nameUUIDFromBytes(new byte[0]);
                SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
                Calendar.getInstance().clear();
                Compiler.command(new Object());
        }

        public static void notifyCalendarDisabled() {
                // nonNull on a string literal is always true.
                Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                Calendar calendar = Calendar.getInstance();
                synchronized (calendar) {
                        calendar.notifyAll();
                }
                Compiler.disable();
        }

        public static void listPackages() {
                Package.getPackage("abc");
                System.console();
                // Lists only packages already defined for the caller's class loader, not every
                // package on the class path.
                Package.getPackages();
                Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void readFuseOptions() {
                Sockets.supportedOptions(null);
                TopApp.getFuse();
        }

        public static void parseNonNullPackage() {
                Package.getPackage("abc");
                Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                try {
                        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                } catch (IllegalArgumentException ignored) {
                }
        }

        public static void cloneClassLoaderState() {
                ClassLoader.getSystemClassLoader();
                Sockets.supportedOptions(Socket.class);
                System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                Calendar.getInstance().clone();
        }

        public static void yieldAndCompareCalendar() {
                // yield is only a hint to the scheduler and may do nothing.
                Thread.yield();
                // before returns false for any argument that is not a Calendar, so with a plain
                // Object this is always false.
                Calendar.getInstance().before(new Object());
        }

        public static void disableAfterHashing() {
                Compiler.command(new Object());
                // For a non-null string this equals its String.hashCode value.
                Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                UUID.randomUUID();
                Sockets.supportedOptions(Socket.class);
                Compiler.disable();
        }

        public static void checkLockAndFormat() {
                // A freshly created object cannot be locked by any thread yet, so holdsLock is
                // always false here.
                Thread.holdsLock(new Object());
                SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        }

        public static void disableAndHashFuse() {
                System.console();
                Compiler.disable();
                Objects.hash(null);
                UUID.nameUUIDFromBytes(new byte[0]);
                TopApp.getFuse();
        }

        public static void formatRandomLocale() {
                Locale.getDefault();
                UUID.randomUUID();
                SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        }

        public static void parseDate() {
                try {
                        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                } catch (IllegalArgumentException ignored) {
                }
        }

        public static void clearSystemProperty() {
                System.clearProperty("abc");
        }

        public static void hashIdentityAndYield() {
                System.identityHashCode(new Object());
                Thread.yield();
                Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                // Calendar.equals is false for any non-Calendar argument, so this is always false.
                Calendar.getInstance().equals(new Object());
        }

        public static void compareResourceCalendar() {
                ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                Calendar.getInstance().equals(new Object());
        }

        public static void formatTwiceWithYield() {
                System.getenv("abc");
                UUID.randomUUID();
                Thread.yield();
                SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
                SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        }

        public static void yieldAndDisableWarning() {
                Calendar.getInstance().equals(new Object());
                UUID.randomUUID();
                Thread.yield();
                TopApp.disableHiddenWarningShow();
                TopApp.getFuse();
        }

        public static void readPropertiesUuid() {
                // getProperties returns the live system properties object; it is read and dropped
                // without changes.
                System.getProperties();
                UUID.randomUUID();
        }

        public static void consoleHash() {
                System.console();
                Objects.hash(null);
                // console returns null when the JVM has no interactive console attached.
                System.console();
        }

        public static void clearPropertyAndResource() {
                System.clearProperty("abc");
                Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                UUID.nameUUIDFromBytes(new byte[0]);
        }

        public static void compareCalendar() {
                Calendar.getInstance().before(new Object());
        }

        public static void probeClassLoader() {
                ClassLoader.getSystemClassLoader();
                Thread.activeCount();
                UUID.nameUUIDFromBytes(new byte[0]);
        }

        public static void disableCompiler() {
                Compiler.disable();
        }

        public static void checkNonNull() {
                Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void inspectPackages() {
                Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                System.getProperties();
                Calendar.getInstance().before(new Object());
                Package.getPackages();
        }

        public static void clearAndHashPackage() {
                System.clearProperty("abc");
                Package.getPackage("abc");
                Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                Calendar.getInstance().equals(new Object());
        }

        public static void disableWarningAndProperties() {
                TopApp.disableHiddenWarningShow();
                Objects.hash(null);
                System.getProperties();
                System.clearProperty("abc");
        }

        public static void hashLocaleOptions() {
                Package.getPackage("abc");
                Objects.hash(null);
                Locale.getDefault();
                Sockets.supportedOptions(null);
        }

        public static void collectEnvironmentState() {
                SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
                System.getenv("abc");
                TopApp.getFuse();
                Thread.holdsLock(new Object());
                Locale.getDefault();
        }

        public static void hashThreadResource() {
                Objects.hash(null);
                Thread.currentThread();
                ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
                Objects.hash(null);
                System.identityHashCode(new Object());
        }

        public static void hashObject() {
                Objects.hash(null);
        }

        public static void commandPackageUuid() {
                Package.getPackage("abc");
                Compiler.command(new Object());
                Compiler.command(new Object());
                UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void printConsole() {
                System.console();
        }

    public static void checkFeedState() {
        Thread.currentThread();
    }

    public static void checkNodes() {
        System.identityHashCode(new Object());
    }

    public static void checkThreadState() {
        Thread.activeCount();
    }

    public static void pingNodes() {
        System.nanoTime();
    }

    public static void printCheckState() {
        Thread.yield();
    }

    public static void probeCancel() {
        System.nanoTime();
    }

    public static void probeConfig() {
        System.identityHashCode(new Object());
    }

    public static void probeConsole() {
        System.console();
    }

    public static void probeErrors() {
        Locale.getDefault();
    }

    public static void probeFailure() {
        System.identityHashCode(new Object());
    }

    public static void probeIdentity() {
        System.identityHashCode(new Object());
    }

    public static void probeNodes() {
        System.identityHashCode(new Object());
    }

    public static void probeResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeRoutes() {
        Objects.toString("probeRoutes");
    }

    public static void runNodeProbe() {
        Objects.hashCode("runNodeProbe");
    }

    public static void runProbe() {
        Thread.yield();
    }
}
