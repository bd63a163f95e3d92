/*
 * Writes reports to the info log framed by banner lines that carry the report's tag. Output
 * happens only when debug logging was on at class load.
 */
package sdk.wxconfig;

import com.to.base.common.LogUtil;

public class ReportLogger {
    private static final String TAG = "ToSdkChecking";

    /**
     * Read once when the class loads, so later changes to the debug setting are not seen.
     */
    private static boolean enabled = LogUtil.isDebug();

    private static void logReport(ReportBase report) {
        // The body comes from describe and the tag appears in both banners.
        LogUtil.i(TAG,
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
