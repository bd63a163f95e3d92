/*
 * A process-wide singleton that routes attribution events to one handler chosen by setConfig.
 * setConfig must run first: until it creates a handler, activate, startApp, register, purchase and
 * initSdk do nothing. actionType 1 picks ApiAction, and actionType 2 picks a handler by channel
 * through ChannelHelper. Any other actionType, or a channel that matches no helper check, leaves
 * any earlier handler in place.
 */
package action.bridge;

import app.ad.sdk.ActivityStackManager;
import com.to.base.common.LogUtil;
import com.to.base.common.MachineUtils;
import com.to.tosdk.ChannelHelper;

public final class ActionManager {
    public static final String tag = "TO_ACTION";
    private ActionBase current;

    public static ActionManager getInstance() {
        return ActionManagerHolder.instance;
    }

    public void activate() {
        if (current != null) {
            current.activate();
        }
    }

    public void startApp() {
        if (current != null) {
            current.startApp();
        }
    }

    public void register() {
        if (current != null) {
            current.register();
        }
    }

    public void purchase() {
        if (current != null) {
            current.purchase();
        }
    }

    /**
     * initSdk passes false, so the handler skips the READ_PHONE_STATE check that setConfig's
     * init(true) applies.
     */
    public void initSdk() {
        if (current != null) {
            current.init(false);
        }
    }

    public void setConfig(AttributionConfig config) {
        String processName = MachineUtils.getProcessName(ActivityStackManager.getApplication());
        LogUtil.d("ToSdk", tag, "curProcessName = " + processName);

        if (config == null) {
            LogUtil.d("ToSdk", tag, "config为空!");
            return;
        }

        LogUtil.d("ToSdk", tag, "归因config = " + config.toString());
        String channel = config.channel;
        int actionType = config.actionType;
        if (actionType == 1) {
            // Api 模式
            this.current = new ApiAction(config);
        } else if (actionType == 2) {
            // SDK 模式
            if (ChannelHelper.isJrtt(channel)) {
                this.current = new JrttAction(config);
            } else if (ChannelHelper.isGdt(channel)) {
                this.current = new GdtAction(config);
            } else if (ChannelHelper.isKshou(channel)) {
                this.current = new KuaishouAction(config);
            } else if (ChannelHelper.isPdd(channel)) {
                this.current = new PddAction(config);
            } else {
                LogUtil.d("ToSdk", tag, "channel不合法");
            }
        }
        // This runs for whichever handler is current, so a rejected channel re-inits the previous
        // handler, which returns at once if its sdkReady is already set.
        if (current != null) {
            current.init(true);
        }
    }

    private ActionManager() {}

    /**
     * Holder idiom: the JVM creates the instance lazily and exactly once, when getInstance first
     * touches this class, so no locking is needed.
     */
    private static class ActionManagerHolder {
        private static final ActionManager instance = new ActionManager();
    }
}
