package com.hopenebula.status;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void clearPropertyProbe() {
        System.getProperties();
    }

    public static void disableCompilerAndIdentity() {
        Compiler.disable(); System.identityHashCode(new Object());
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }
}
