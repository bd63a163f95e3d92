/*
 * Starts the SDK in two phases that share the static channel and the application stored in
 * ActivityStackManager. initSdk sets local state: debug overrides, logging, channel, API client,
 * OAID, activity tracking, the upgrade report and plugin config. initServices then starts the
 * network fetches, the third-party SDKs and the ad display. initServices reads the channel chosen
 * by initSdk, so initSdk must run first.
 */
package com.to.tosdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.lib.sensors.SensorsTracker;
import com.tasdk.api.TASDK;
import com.tasdk.api.TaSdkConfig;
import com.to.base.common.DebugTool;
import com.to.base.common.DensityUtil;
import com.to.base.common.DeviceInfo;
import com.to.base.common.LogUtil;
import com.to.base.common.MachineUtils;
import com.to.base.common.SharedPrefs;
import com.to.base.network2.HttpClient;
import com.to.base.network2.EventData;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.debug.info.DebugInfo;
import com.to.tosdk.delegate.AdDelegateHolder;
import com.to.tosdk.splash.ProcessAliveUploader;
import com.to.tosdk.splash.SplashAdHelper;

import org.json.JSONException;
import org.json.JSONObject;

import action.bridge.AttributionConfig;
import action.bridge.ActionManager;
import ad.topon.captor.AdRequestDispatcher;
import app.ad.sdk.ActivityStackManager;
import app.ad.sdk.lifecycle.AdConfigHelper;
import app.ad.sdk.lifecycle.ConfigLoader;
import app.ad.sdk.lifecycle.HeartBeat;
import app.ad.sdk.lifecycle.InitTimeTracker;
import sdk.wxconfig.ReportLogger;
import ad.config.RemoteConfig;
import ad.config.RemoteConfigValues;
import app.config.timer.ConfigUpdateScheduler;
import sdk.user.UserInfoManager;
import ad.common.data.AdManager;
import ad.banner.request.AdRequestManager;
import sdk.umeng.EventBuilder;
import sdk.umeng.UmengSdk;

public class SdkInitializer {

    /**
     * Written only by initSdk. It is read in initServices when passed to initTaSdk, and is null if
     * initSdk has not run.
     */
    private static String channel;

    /**
     * Fire-and-forget report with an empty first argument and no callback. It is reached only
     * through reportInstall, and only for users the server marks as new.
     */
    private static void reportInstallEvent() {
        EventData eventData = new EventData.Builder()
                .withEventId("1000000038")
                .build();
        SdkApiClient.reportDotAction("", eventData, null);
    }

    /**
     * Sent after every init-info response that parses without error, whether or not the user is
     * new.
     */
    private static void reportActiveEvent() {
        EventData eventData = new EventData.Builder()
                .withEventId("1000000043")
                .build();
        SdkApiClient.reportDotAction("",eventData,null);
    }

    private static void initMonitor(){
        ConfigUpdateScheduler.getInstance().start();
    }

    /**
     * 完成sdk的初始化工作
     * @param context the context
     * @param dialogConfig the config
     */
    public static void initSdk(Application context, DialogConfig dialogConfig) {
        LogUtil.d("ToSdk", "initBase");
        // Stored first because reportAppUpgrade later reads the application back through
        // ActivityStackManager.getApplication().
        ActivityStackManager.getInstance().setApplication(context);

        //debug模式下替换默认参数
        int serverType;
        int logType;
        String channelFromSp;
        // Stored overrides apply only in debuggable builds. Release builds start from zeros and a
        // null channel, so dialogConfig decides everything.
        if (MachineUtils.isDebuggable(context)) {
            serverType = SharedPrefs.getInstance("sp_name_debug").getIntOrDefault("sp_key_debug_server_type", 0);
            logType = SharedPrefs.getInstance("sp_name_debug").getIntOrDefault("sp_key_debug_log_type", 0);
            channelFromSp = SharedPrefs.getInstance("sp_name_debug").getString("sp_key_debug_channel");
        } else {
            channelFromSp = null;
            serverType = 0;
            logType = 0;
        }

        //1.修改渠道
        //2.修改日志打印模式
        //3.修改服务地址
        if (serverType <= 0) {
            // Example: a stored value of 0 with cancelable true gives 1, and with cancelable false
            // gives 3. A stored debug value of 2 is kept as it is.
            serverType = dialogConfig.cancelable ? 1 : 3;
        }
        // A logType of 0 or below defers to dialogConfig.autoClose. 1 turns logging on, and any other
        // positive value turns it off.
        boolean isDebug = logType <= 0 ? dialogConfig.autoClose : logType == 1;
        LogUtil.setDebug(isDebug);

        String appId = dialogConfig.appKey;

        if (dialogConfig.autoClose) {
            // The same autoClose flag also sets the default logging mode above and the TA SDK's
            // logEnable.
            DebugTool.with(context).enable();
        }

        DensityUtil.init(context);


        //设置user-id
        UserInfoManager.getInstance().setAppId(appId);

        //注册acitivty生命周期，记录最新的activity
        registerActivityTracker(context);

        // Channel priority: the debug SharedPrefs channel, then dialogConfig.channelName, then
        // AdChannelManager. Only the first two are pushed to ChannelHelper.
        AdChannelManager.loadCache();
        if (!TextUtils.isEmpty(channelFromSp)) {
            channel = channelFromSp;
            ChannelHelper.setChannel(channelFromSp);
        } else if (!TextUtils.isEmpty(dialogConfig.channelName)) {
            channel = dialogConfig.channelName;
            ChannelHelper.setChannel(channel);
        } else {
            // This fallback value sets only the static field and is not passed to ChannelHelper.
            channel = AdChannelManager.getChannel(context);
        }

        // Runs before fetchOaid, whose callback writes the OAID into this client.
        SdkApiClient.init(appId, serverType, channel);

        fetchOaid(context);


        if (dialogConfig.visible) {
            // Splash callbacks are registered only when dialogConfig.visible is set.
            SplashAdHelper.registerCallbacks(context);
        }

        //App升级上报
        reportAppUpgrade();

        initPlugins(context);
        // Logged last, once every step of initSdk has been issued.
        ReportLogger.log(new DebugInfo(appId));
    }

    private static void initCommonModules() {
        AdManager.getInstance().init();
    }

    /**
     * App版本升级上报
     */
    private static void reportAppUpgrade() {
        // Any change of stored version is recorded, including a downgrade. The event is reported
        // only when the stored value was above 0. Example: stored 12 and current 13 stores 13 and
        // reports lastVersion=12, curVersion=13. A stored 0 is overwritten without a report.
        int curVersion = DeviceInfo.getVersionCode(ActivityStackManager.getApplication());
        SharedPrefs sp = SharedPrefs.getInstance("sp_name_sdk");
        int lastVersion = sp.getInt("sp_key_app_version_code");
        if (lastVersion != curVersion) {
            sp.setInt("sp_key_app_version_code", curVersion);
            if (lastVersion > 0) { // 升级
                EventBuilder.create("info_app_upgrade")
                        .putParam("lastVersion", String.valueOf(lastVersion))
                        .putParam("curVersion", String.valueOf(curVersion))
                        .report();
            }
        }
    }
    /**
     * Package-visible wrapper so other classes in this package can trigger the install event.
     */
    static void reportInstall(){
        reportInstallEvent();
    }

    public static void initServices(Application context, DialogConfig dialogConfig){
        // Runs before every other service step here.
        initTime(dialogConfig);
        trackAppInstallSensors();   //此方法里面会上报AppInstall事件到神策
        // Asynchronous; install and active reporting plus the heartbeat happen later, in its
        // callback.
        fetchUserInfo(dialogConfig.appKey);
        initCommonModules();
        // Called with appName, although the method's parameter is named appKey.
        fetchAdIdInfo(dialogConfig.appName);
        initMonitor();
        initActionTracking(context,dialogConfig);
        AdConfigHelper.getInstance().fetchAdConfig(false);
        initToponSdk(context, dialogConfig.toponAppId, dialogConfig.toponAppKey);
        // Uses the static channel chosen in initSdk, not a fresh AdChannelManager lookup.
        initTaSdk(context, channel, dialogConfig);
        initUmengSdk(context, dialogConfig.umengAppKey);
        //初始化神策
        if(dialogConfig.dismissible){
            // Sensors start only when dismissible is set. The cancelable flag, which also chose
            // the server type, is passed as the debug flag.
            initSensors(context, dialogConfig.appKey, dialogConfig.cancelable);
        }
        // WebView.setDataDirectorySuffix throws if a WebView was already used in this process, so
        // this must run before any WebView is created.
        setWebViewProcessSuffix(context);
        //初始化adRequestManager
        AdRequestManager.getInstance().setRequester(new AdRequestDispatcher());
        //展示
        AdDelegateHolder.showAd(context, dialogConfig);
    }

    private static void initTime(DialogConfig dialogConfig){
        InitTimeTracker.initialize(dialogConfig);
    }

    private static void initPlugins(Context context) {
       // Loads the config with a null second argument.
       ConfigLoader.loadConfig(context,null);
    }

    private static void fetchOaid(Application context) {
        OaidHelper.fetchOaid(context, new OaidHelper.OaidCallback() {
            @Override
            public void onGetOaid(String oaid) {
                SdkApiClient.setOaid(oaid);
            }
        });
    }

    private static void fetchUserInfo(String appId) {
        // Sends an empty sys user ID when UserInfoManager has no user info yet.
        SdkApiClient.getInitInfo(appId, UserInfoManager.getInstance().getUserInfo() != null ? UserInfoManager.getInstance().getUserInfo().getSysUserId() : "", new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                try {
                    // A malformed response throws here and skips every step below. A failure
                    // response is ignored entirely.
                    JSONObject jsonObject = new JSONObject(response);

                    // optInt returns 0 for a missing or non-numeric key. A response without
                    // isNewUser therefore counts as an existing user, and userOnlineTime falls
                    // back to 0.
                    boolean isNewUser = jsonObject.optInt("isNewUser") == 1;
                    int userOnlineTime = jsonObject.optInt("userOnlineTime");

                    // Set on every successful parse, so HttpClient.enabled ends up true only for
                    // new users.
                    HttpClient.enabled = isNewUser;
                    if(isNewUser){
                        reportInstall();
                    }

                    HeartBeat.getInstance().startHeartBeat(userOnlineTime);
                    reportActiveEvent();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private static void initActionTracking(Application context, DialogConfig dialogConfig) {
        LogUtil.d("ToSdk", "initAction", dialogConfig.type);
        // The attribution config is set only for a positive type, but startApp runs in every case.
        if (dialogConfig.type>0) {
            // Reads AdChannelManager directly, so a debug or dialogConfig channel chosen in
            // initSdk is not used here.
            String channel = AdChannelManager.getChannel(context);
            AttributionConfig config = AttributionConfig.ActionConfigBuilder
                    .create()
                    .setActionType(dialogConfig.type)
                    .setChannel(channel)
                    .setJrttAppId(dialogConfig.jrttAppId)
                    .setGdt(dialogConfig.userUrl, dialogConfig.closeLabel)
                    .setKuaishou(dialogConfig.dialogTitle, dialogConfig.iconUrl)
                    .setPdd(dialogConfig.disagreeText, dialogConfig.linkText)
                    .build();
            ActionManager.getInstance().setConfig(config);

        }
        ActionManager.getInstance().startApp();
    }

    private static void initUmengSdk(Application context, String appKey) {
        LogUtil.d("ToSdk", "UMAgent", "initUMSDK", appKey);
        // An empty key skips the analytics SDK init; only a log records it.
        if (TextUtils.isEmpty(appKey)) {
            LogUtil.d("ToSdk", "UMAgent", "initUMSDK unfinished", "appKey is empty");
            return;
        }
        UmengSdk.init(context, appKey, AdChannelManager.getChannel(context));
    }

    private static void initSensors(Application context, String sdkSecret, boolean debug) {
        // The app key from initServices arrives here as sdkSecret.
        SensorsTracker.getInstance().init(context, sdkSecret, TosApi.getVersionCode(), debug);
    }
    /**
     * 设置webview的进程后缀
     *
     * @param context application
     */
    private static void setWebViewProcessSuffix(Application context) {
        // Application.getProcessName exists only from API 28, so older devices skip the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = Application.getProcessName();
                // The main process keeps the default WebView directory. Other processes get their
                // own process name as the suffix, which keeps them from sharing one data
                // directory.
                if (!context.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            }
        }
    }

    private static void initToponSdk(Application context, String appId, String appKey) {
        LogUtil.d("ToSdk", "initToponSDK", appId, appKey);
        // Both the ID and the key are required; if either is empty the ad SDK is not initialised.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            LogUtil.d("ToSdk", "initToponSDK unfinished", "appId or appKey is empty");
            return;
        }
        ATSDK.init(context, appId, appKey);
        // Network logging and the integration check are turned on only in debuggable builds.
        if (MachineUtils.isDebuggable(context)) {
            ATSDK.setNetworkLogDebug(true);
            ATSDK.integrationChecking(context);
        }
        LogUtil.d("ToSdk", "initToponSDK DONE!");
    }

    private static void fetchAdIdInfo(String appKey) {
        RemoteConfig.init();
        RemoteConfig.loadConfig(appKey, new RemoteConfig.ConfigListener() {
            @Override
            public void onLoaded(RemoteConfigValues config) {
                // A null config gives a delay of 0. On error the uploader is never started.
                int delaySeconds = config != null ? config.timeoutSeconds : 0;
                ProcessAliveUploader.getInstance().start(delaySeconds);
            }

            @Override
            public void onError() {
            }
        });
    }

    private static void initTaSdk(Application context, String channel, DialogConfig dialogConfig) {
        // The TA SDK is only initialised when dialogConfig.fullScreen is set. Its logging follows
        // dialogConfig.autoClose.
        if (dialogConfig.fullScreen) {
            TaSdkConfig taSdkConfig = new TaSdkConfig.Builder()
                    .appId(dialogConfig.appKey)
                    .appUserId(SdkApiClient.getAppUserId())
                    .channel(channel)
                    .logEnable(dialogConfig.autoClose)
                    .build();

            TASDK.init(context, taSdkConfig);
        }
    }

    /**
     * 注册APP的生命周期监听器，用于确定当前正在前台的activity
     */
    private static void registerActivityTracker(Application context) {
        // Keeps ActivityStackManager's stack in line with activity creation and destruction.
        // Started and stopped notices let it judge foreground state.
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityStackManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ActivityStackManager.getInstance().notifyActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                ActivityStackManager.getInstance().notifyActivityStopped(activity);
                // The background check follows the stop notice, so it already sees this activity
                // as stopped.
                ActivityStackManager.getInstance().checkAppBackground();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().removeActivity(activity);
            }
        });
    }

    private static void trackAppInstallSensors() {
        // Install is tracked after the report answers, whether it succeeds or fails; it is skipped
        // only if neither callback fires.
        SdkApiClient.reportCommonUserInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                SensorsTracker.getInstance().trackAppInstall();
            }

            @Override
            public void onFailure(int code, String msgId) {
                SensorsTracker.getInstance().trackAppInstall();
            }
        });
    }
}
