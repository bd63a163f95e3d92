package app;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class FlagProbe {
    public static void compareIdentityAndDates() {
        System.identityHashCode(new Object()); Calendar.getInstance().equals(new Object()); Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.getProperties();
    }

    public static void readResourceAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
