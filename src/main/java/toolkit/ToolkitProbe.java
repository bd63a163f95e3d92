package toolkit;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class ToolkitProbe {
    public static void checkSocketsAndLock() {
        Sockets.supportedOptions(null); Thread.holdsLock(new Object());
    }

    public static void compareIdentityAndDates() {
        System.identityHashCode(new Object()); Calendar.getInstance().equals(new Object()); Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.getProperties();
    }

    public static void compileClassesAndClear() {
        Compiler.disable();
    }

    public static void inspectConsoleAndLocale() {
        System.console(); Calendar.getInstance().clear(123); Thread.currentThread(); Locale.getDefault(); Thread.yield();
    }
}
