/*
 * Bridges attribution events to the TurboAgent SDK. activate, purchase and register call
 * init(false) and then report through TurboAgent on every call, with no once-only flag. startApp
 * sends a next-day retention event at most once, based on a first-init time read from the
 * sp_name_sdk preferences. init needs both kuaishouAppId and kuaishouAppName, and sdkReady makes
 * its setup run only once. A NoClassDefFoundError from missing SDK classes is logged rather than
 * thrown.
 */
package action.bridge;

import android.text.TextUtils;

import app.ad.sdk.ActivityStackManager;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.to.base.common.LogUtil;
import com.to.base.common.SharedPrefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class KuaishouAction extends ActionBase {
    private static final String tag = "ACTION_SDK_KSHOU";

    public KuaishouAction(AttributionConfig config) {
        super(config);
    }

    @Override
    public void activate() {
        init(false);
        try {
            LogUtil.d("ToSdk", ActionManager.tag, tag, "onEventActive");
            TurboAgent.onAppActive();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            LogUtil.d("ToSdk", ActionManager.tag, tag, e.getMessage());
        }
    }

    @Override
    public void purchase() {
        init(false);
        try {
            LogUtil.d("ToSdk", ActionManager.tag, tag, "onEventPurchase");
            TurboAgent.onGameWatchRewardVideo();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            LogUtil.d("ToSdk", ActionManager.tag, tag, e.getMessage());
        }
    }

    @Override
    public void startApp() {
        // startApp does not call init, so it can only report if an earlier init succeeded; the
        // condition below checks sdkReady.
        try {
            LogUtil.d("ToSdk", ActionManager.tag, tag, "onEventStartApp");
            // 首次初始化后的次日上报一次次留
            Calendar firstInitDay = Calendar.getInstance();
            firstInitDay.setTimeInMillis(SharedPrefs.getInstance("sp_name_sdk")
                    .getLong("sp_key_first_init_time"));
            // Adding one DAY_OF_MONTH rolls over month and year ends, so a month's last day is
            // followed by the first of the next month. Comparing the yyyyMMdd integers then
            // ignores the time of day.
            firstInitDay.add(Calendar.DAY_OF_MONTH, 1);
            int nextDay = toDateInt(firstInitDay.getTimeInMillis());
            int today = toDateInt(System.currentTimeMillis());
            boolean hasHandle = SharedPrefs.getInstance("sp_name_action")
                    .getBoolean("sp_key_next_day_stay");
            // Sent only when today is the calendar day after first init, the flag is
            // unset, and init has succeeded here.
            if (today == nextDay && !hasHandle && sdkReady) {
                LogUtil.d("ToSdk", ActionManager.tag, tag, "onNextDayStay");
                TurboAgent.onNextDayStay();
                // The flag is set only after onNextDayStay returns, so a NoClassDefFoundError
                // leaves it unset for the next startApp on that same day.
                SharedPrefs.getInstance("sp_name_action")
                        .setBoolean("sp_key_next_day_stay", true);
            }
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            LogUtil.d("ToSdk", ActionManager.tag, tag, e.getMessage());
        }
    }

    @Override
    public void init(boolean isOpen) {
        if (sdkReady) {
            LogUtil.d("ToSdk", ActionManager.tag, tag, "已经初始化!");
            return;
        }

        if (isOpen && !hasPhoneStatePermission()) {
            return;
        }

        // An empty value for either field posts a failed init result and leaves sdkReady false, so
        // each later event call retries and posts the failure again.
        if (TextUtils.isEmpty(config.kuaishouAppId) || TextUtils.isEmpty(config.kuaishouAppName)) {
            LogUtil.d("ToSdk", ActionManager.tag, tag, "快手appId或appName为空!");
            reportInitResult(false, "快手appId或appName为空!");
            return;
        }

        try {
            // init sdk
            LogUtil.d("ToSdk", ActionManager.tag, tag, "初始化快手回传SDK Begin");
            TurboConfig kuaishouConfig = TurboConfig.TurboConfigBuilder
                    .create(ActivityStackManager.getApplication())
                    .setAppId(config.kuaishouAppId)
                    .setAppName(config.kuaishouAppName)
                    .setAppChannel(config.channel)
                    .setEnableDebug(true)
                    .build();

            TurboAgent.init(kuaishouConfig);

            LogUtil.d("ToSdk", ActionManager.tag, tag, "初始化快手回传SDK End");
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            LogUtil.d("ToSdk", ActionManager.tag, tag, e.getMessage());
            reportInitResult(false, "NoClassDefFoundError，请检查[monitorsdk-xxx.aar]资源文件是否缺失");
            return;
        }

        // This line is reached only when TurboAgent.init returns without a NoClassDefFoundError;
        // the empty-field and missing-class paths return earlier.
        sdkReady = true;
        reportInitResult(true, "");
    }

    @Override
    public void register() {
        init(false);
        try {
            LogUtil.d("ToSdk", ActionManager.tag, tag, "onEventRegister");
            TurboAgent.onRegister();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            LogUtil.d("ToSdk", ActionManager.tag, tag, e.getMessage());
        }
    }


    /**
     * The time is formatted in the device time zone as yyyyMMdd and then parsed, so two times give
     * equal ints exactly when they fall on the same calendar day. Locale.ENGLISH keeps the digits
     * ASCII so that parseInt accepts them.
     */
    private static int toDateInt(long timeMillis) {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                .format(new Date(timeMillis)));
    }
}
