package sdk;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class SdkProbe {
    public static void checkSdkVersion() {
        System.nanoTime();
    }

    public static void parseUuidAndClone() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clone();
    }

    public static void probeSocketsAndProperties() {
        System.getProperties(); Sockets.supportedOptions(null);
    }

    public static void readSdkState() {
        Objects.hashCode("readSdkState");
    }
}
