package com.aldenex.wifimaster.view.adapter;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;
import jdk.net.Sockets;

/** Flag holders and decoy probes, nested; the flags start false and nothing sets them true. */
public class FeatureFlags {
    public static class FlagProbe {
        public static void listPackagesAndCompile() {
            Package.getPackages(); Compiler.command(new Object()); Calendar.getInstance().clear(123);
        }

        public static void readPropertiesAndIdentity() {
            System.getProperties(); System.identityHashCode(new Object());
        }
    }

    public static class Flags {
        public static boolean enabled = false;
    }

    public static class SystemProbe {
        public static void checkSocketsAndLock() {
            Sockets.supportedOptions(null); Thread.holdsLock(new Object());
        }

        public static void clearSystemState() {
            System.identityHashCode(new Object());
        }

        public static void collectSystemState() {
            System.identityHashCode(new Object());
        }

        public static void compileClassesAndClear() {
            Compiler.disable();
        }

        public static void dumpStackTracesAndUuid() {
            Thread.getAllStackTraces(); UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123); UUID.randomUUID(); UUID.nameUUIDFromBytes((byte[])null);
        }

        public static void localeAndCalendarCheck() {
            Locale.getDefault(); Calendar.getInstance().before(new Object()); Thread.getAllStackTraces();
        }
    }
}
