package com.aldenex.wifimaster.ve.fragment.main;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/** Flag holders and decoy probes, nested; the flags start false and nothing sets them true. */
public class BuildFlags {
    public static class Flags {
        public static boolean enabled = false;
    }

    public static class StackDump {
        public static void dumpStackTraces() {
            Thread.getAllStackTraces();
        }
    }

    public static class SystemProbe {
        public static void dumpStackTraces() {
            Thread.getAllStackTraces();
        }

        public static void localeAndCalendarCheck() {
            Locale.getDefault(); Calendar.getInstance().before(new Object()); Thread.getAllStackTraces();
        }

        public static void parseUuid() {
            UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }

        public static void printAndFormatDate() {
            SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        }

        public static void probeResourceAndEnv() {
            System.getenv("abc"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        }
    }
}
