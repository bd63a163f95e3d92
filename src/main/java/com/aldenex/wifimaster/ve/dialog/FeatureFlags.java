package com.aldenex.wifimaster.ve.dialog;

import java.util.Objects;

/** Flag holders and decoy probes, nested; the flags start false and nothing sets them true. */
public class FeatureFlags {
    public static class Flags {
        public static boolean enabled = false;
    }

    public static class SystemProbe {
        public static void onArgumentsPresent() {
            Objects.toString("onArgumentsPresent");
        }

        public static void onConnectEventCreated() {
            Thread.yield();
        }

        public static void onOpenEyeClicked() {
            Objects.hashCode("onOpenEyeClicked");
        }
    }
}
