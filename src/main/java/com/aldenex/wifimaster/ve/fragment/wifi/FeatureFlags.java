package com.aldenex.wifimaster.ve.fragment.wifi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Flag holders and decoy probes, nested; the flags start false and nothing sets them true. */
public class FeatureFlags {
    public static class Flags {
        public static boolean enabled = false;
    }

    public static class SystemProbe {
        public static void formatDate() {
            SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        }

        public static void formatDateListPackages() {
            SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Package.getPackages();
        }

        public static void inspectConsoleAndLocale() {
            System.console(); Calendar.getInstance().clear(123); Thread.currentThread(); Locale.getDefault(); Thread.yield();
        }

        public static void readLocale() {
            Locale.getDefault();
        }
    }
}
