package ad;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class AdSdkProbe {
    public static void checkSdk() {
        System.getProperties();
    }

    public static void initSdk() {
        System.getProperties();
    }

    public static void pingSdk() {
        Locale.getDefault();
    }
}
