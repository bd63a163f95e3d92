package com.aldenex.wifimaster.common.env;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EnvProbe {
    public static void notifyCalendarAndPackage() {
        Calendar.getInstance().clear(123); Package.getPackages();
    }

    public static void probeSystem() {
        Objects.toString("probeSystem");
    }
}
