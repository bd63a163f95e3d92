/*
 * Bridges attribution events to the AppLog SDK. Each event method first calls init(false), so
 * events sent before any successful start still trigger startup. activate and purchase store a
 * flag in the sp_name_action preferences and report at most once while that flag stays set.
 * register reports on every call. A NoClassDefFoundError from missing SDK classes is caught and
 * logged rather than thrown.
 */
package action.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import app.ad.sdk.ActivityStackManager;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.to.base.common.LogUtil;
import com.to.base.common.SharedPrefs;

public final class JrttAction extends ActionBase {
    private static final String tag = "ACTION_SDK_JRTT";

    public JrttAction(AttributionConfig config) {
        super(config);
    }

    @Override
    public void activate() {
        // init only returns early when sdkReady is set, so every activate retries startup until
        // one succeeds.
        init(false);

        try {
            // 只上报一次
            boolean hasReported = SharedPrefs.getInstance("sp_name_action")
                    .getBoolean("sp_key_event_active_app");
            if (hasReported) {
                LogUtil.d("ToSdk", ActionManager.tag, tag, "onEventActive已经被调用过!");
                return;
            }

            LogUtil.d("ToSdk", ActionManager.tag, tag, "onEventActive");
            GameReportHelper.onEventLogin("", true);

            // The flag is written only after the report call returns; if that call throws
            // NoClassDefFoundError, the flag stays unset and the next activate tries again.
            SharedPrefs.getInstance("sp_name_action")
                    .setBoolean("sp_key_event_active_app", true);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            LogUtil.d("ToSdk", ActionManager.tag, tag, e.getMessage());
        }
    }


    @Override
    public void purchase() {
        init(false);

        // 只上报一次
        boolean hasReported = SharedPrefs.getInstance("sp_name_action")
                .getBoolean("sp_key_event_purchase");
        if (hasReported) {
            LogUtil.d("ToSdk", ActionManager.tag, tag, "onEventPurchase已经被调用过!");
            return;
        }

        try {
            LogUtil.d("ToSdk", ActionManager.tag, tag, "onEventPurchase");
            GameReportHelper.onEventPurchase("gift", "flower", "008", 1, "wechat", "¥", true, 1);
            SharedPrefs.getInstance("sp_name_action")
                    .setBoolean("sp_key_event_purchase", true);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            LogUtil.d("ToSdk", ActionManager.tag, tag, e.getMessage());
        }
    }


    @Override
    public void startApp() {}

    @Override
    public void init(boolean open) {
        // sdkReady makes init run its setup once: after a success, later calls return here without
        // re-initialising AppLog or registering the lifecycle callbacks a second time.
        if (sdkReady) {
            LogUtil.d("ToSdk", ActionManager.tag, tag, "已经初始化!");
            return;
        }

        // Only setConfig passes open as true. There, a missing READ_PHONE_STATE grant postpones
        // startup silently, with no init result posted, and later event calls retry with open
        // false, which skips this check.
        if (open && !hasPhoneStatePermission()) {
            return;
        }

        if (TextUtils.isEmpty(config.jrttAppId)) {
            LogUtil.d("ToSdk", ActionManager.tag, tag, "今日头条appId为空!");
            reportInitResult(false, "今日头条appId为空!");
            return;
        }

        try {
            LogUtil.d("ToSdk", ActionManager.tag, tag, "初始化今日头条回传SDK Begin");

            InitConfig toutiaoSdkConfig = new InitConfig(config.jrttAppId, config.channel);
            toutiaoSdkConfig.setUriConfig(0);
            // The AppLog logger is attached only when LogUtil reports debug, and it forwards each
            // message to LogUtil.
            if (LogUtil.isDebug()) {
                toutiaoSdkConfig.setLogger(new ILogger() {
                    @Override
                    public void log(String msg, Throwable e) {
                        LogUtil.d("AppLog", ActionManager.tag, msg);
                    }
                });
            }
            toutiaoSdkConfig.setAutoStart(true);
            AppLog.init(ActivityStackManager.getApplication(), toutiaoSdkConfig);

            // Callbacks are registered only after AppLog.init has returned, so resume and pause
            // forwarding starts with AppLog already set up.
            registerLifecycleCallbacks(ActivityStackManager.getApplication());

            LogUtil.d("ToSdk", ActionManager.tag, tag, "初始化今日头条回传SDK End");
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            LogUtil.d("ToSdk", ActionManager.tag, tag, e.getMessage());
            reportInitResult(false, "NoClassDefFoundError，请检查[RangersAppLog-Lite-cn-5.3.0.aar]资源文件是否缺失");
            return;
        }

        // Success is set and reported only when the try block completes; every failure path above
        // returns before this point.
        sdkReady = true;
        reportInitResult(true, "");
    }

    private static void registerLifecycleCallbacks(Application application) {
        // A null application skips callback registration, but init still goes on to mark the SDK
        // ready.
        if (application == null) {
            return;
        }

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtil.d("ToSdk", ActionManager.tag, "onActivityResumed");
                // Only resume and pause are forwarded to AppLog; the other callbacks are empty.
                AppLog.onResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtil.d("ToSdk", ActionManager.tag, "onActivityPaused");
                AppLog.onPause(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    public void register() {
        init(false);
        try {
            LogUtil.d("ToSdk", ActionManager.tag, tag, "onEventRegister");
            GameReportHelper.onEventRegister("wechat", true);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            LogUtil.d("ToSdk", ActionManager.tag, tag, e.getMessage());
        }
    }
}
