package app.ad.action.bean.event;

import action.bridge.AttributionConfig;
import sdk.wxconfig.ReportBase;

/**
 * Outcome of one attribution handler's init, shown in the SDK's checking log together with the
 * config it ran with.
 */
public class ActionEventTask extends ReportBase {

    private final AttributionConfig config;

    public boolean success;

    public String message;

    public ActionEventTask(AttributionConfig config) {
        this.tag = "ACTION";
        this.config = config;
    }

    @Override
    public String describe() {
        return "【" + tag + "】" + "\n" +
                config + "\n" +
                "init status：" + (success ? "SUCCESS" : "FAIL") +
                (message == null || message.isEmpty() ? "" : "\n" + message);
    }
}
