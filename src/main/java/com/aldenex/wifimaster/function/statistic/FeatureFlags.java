package com.aldenex.wifimaster.function.statistic;

import java.util.Locale;

/** Flag holders and decoy probes, nested; the flags start false and nothing sets them true. */
public class FeatureFlags {
    public static class Build {
        public static boolean isDebugBuild = false;
    }

    public static class Checks {
        public static void collect() {
            System.nanoTime();
        }

        public static void inspect() {
            Locale.getDefault();
        }
    }
}
