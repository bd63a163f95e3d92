/*
 * Decides whether the install/open app dialog may be shown. It checks the config switch, a show
 * count stored through SpUtils and a minimum gap since the last showing, and any rejection reports
 * RESULT_NONE to the listener. Otherwise it passes the listener to
 * InstallOpenDialogActivity.scheduleDialog, which updates both limits after a dialog appears.
 */
package app.ad.common.install;

import app.ad.sdk.ActivityStackManager;
import ad.config.DialogConfig;

import com.to.base.common.LogUtil;
import com.to.base.common.SpUtils;

/**
 * 用于控制应用安装/启动弹窗
 */
public class InstallOpenController {
    public static final String TAG = "ToAdInstallOpenController";

    /**
     * Held only in memory, so it is 0 after a process restart and the interval check is skipped
     * until the next showing.
     */
    public static long lastShownTime;

    public static void showIfAllowed(InstallOpenListener pendingListener) {
        LogUtil.d(TAG, "showOpenOrInstallAppDialog");
        if (!DialogConfig.isEnabled()) {
            LogUtil.d(TAG, "开关关闭");
            if (pendingListener != null) {
                pendingListener.onDialogFinished(InstallOpenListener.RESULT_NONE);
            }
            return;
        }
        // 次数限制
        int showTimes = SpUtils.getInt("sp_key_ad_installopen_dialog_show_times", 0);
        if (DialogConfig.getLimitCount() != 0 && showTimes >= DialogConfig.getLimitCount()) {
            LogUtil.d(TAG, "次数限制", showTimes, DialogConfig.getLimitCount());
            if (pendingListener != null) {
                pendingListener.onDialogFinished(InstallOpenListener.RESULT_NONE);
            }
            return;
        }
        // 时间间隔
        if (DialogConfig.getLimitIntervalMins() != 0 && lastShownTime != 0) {
            long duration = System.currentTimeMillis() - lastShownTime;
            // Minutes become milliseconds here: a 5-minute limit needs 300000 ms to pass since
            // lastShownTime.
            if (duration < DialogConfig.getLimitIntervalMins() * 60 * 1000) {
                LogUtil.d(TAG, "时间间隔限制");
                if (pendingListener != null) {
                    pendingListener.onDialogFinished(InstallOpenListener.RESULT_NONE);
                }
                return;
            }
        }
        
        InstallOpenDialogActivity.scheduleDialog(ActivityStackManager.getApplication(), pendingListener);
    }
}
