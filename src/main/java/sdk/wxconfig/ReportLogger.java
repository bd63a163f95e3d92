package sdk.wxconfig;

import com.to.base.common.Logger;

public class ReportLogger {
    private static final String TAG = "ToSdkChecking";

    private static boolean enabled = Logger.isDebug();

    private static void logReport(ReportBase report) {
        Logger.i(TAG,
                new StringBuilder()
                        .append(String.format("\n********************************** TOSDK【%s】Checking *************************************\n", report.tag))
                        .append(report.describe())
                        .append(String.format("\n********************************** TOSDK【%s】Checking *************************************", report.tag)));
    }

    public static void log(ReportBase report) {
        if (!enabled) return;
        logReport(report);
    }
}
