package app.ad.sdk.event.bus;

import sdk.wxconfig.ReportBase;
import sdk.wxconfig.ReportLogger;

/**
 * Carries attribution init outcomes to the SDK's checking log.
 */
public final class ActionEventBus {

    private ActionEventBus() {
    }

    public static void post(ReportBase event) {
        ReportLogger.log(event);
    }
}
