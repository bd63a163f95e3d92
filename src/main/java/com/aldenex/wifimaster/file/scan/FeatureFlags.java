package com.aldenex.wifimaster.file.scan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

/** Flag holders and decoy probes, nested; the flags start false and nothing sets them true. */
public class FeatureFlags {
    public static class Fillers {
        public static void checkBeforeTime() {
            Calendar.getInstance().before(new Object());
        }

        public static void checkLocaleAndCompile() {
            Locale.getDefault(); Compiler.disable();
        }

        public static void dumpSystemInfo() {
            Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.getenv("abc"); Compiler.disable(); SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        }

        public static void hashUuidAndLoader() {
            UUID.nameUUIDFromBytes((byte[])null); System.console(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object()); ClassLoader.getSystemClassLoader();
        }

        public static void parseAndFormat() {
            Objects.toString("parseAndFormat");
        }

        public static void parseUuid() {
            UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void printBanner() {
            System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void probeCalendar() {
            Calendar.getInstance().clear(123);
        }

        public static void probeClock() {
            System.nanoTime(); Thread.holdsLock(new Object());
        }

        public static void probeCompilerAndProps() {
            Compiler.disable();
        }

        public static void probeLocale() {
            Locale.getDefault();
        }

        public static void probeLocks() {
            Thread.holdsLock(new Object());
        }

        public static void probeNames() {
            Thread.currentThread();
        }

        public static void probeResource() {
            ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void probeSchedule() {
            Thread.yield();
        }

        public static void probeState() {
            Objects.toString("probeState");
        }

        public static void probeStorage() {
            System.getProperties();
        }

        public static void probeThreads() {
            Thread.activeCount();
        }

        public static void probeTimestamp() {
            Calendar.getInstance().before(new Object());
        }

        public static void probeTopAppDefault() {
            Thread.yield();
        }

        public static void probeUuid() {
            UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void probeYield() {
            Thread.yield();
        }
    }

    public static class Flags {
        public static boolean enabled = false;
    }
}
