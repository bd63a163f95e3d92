package clean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CleanHooks {
    public static void onActivityFetched() {
        Objects.toString("onActivityFetched");
    }

    public static void onArgumentsAvailable() {
        Objects.hashCode("onArgumentsAvailable");
    }

    public static void onEyeIconUpdated() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void onInputValidated() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void onShowFinished() {
        Objects.toString("onShowFinished");
    }
}
