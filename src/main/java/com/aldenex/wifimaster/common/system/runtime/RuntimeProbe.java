package com.aldenex.wifimaster.common.system.runtime;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }
}
