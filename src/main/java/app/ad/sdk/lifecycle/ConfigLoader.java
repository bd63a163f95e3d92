/*
 * Keeps the app configuration in the static appConfig field. loadConfig first restores it from the
 * JSON saved under "sp_key_app_config_info", then requests fresh config and, on a reply that
 * parses, replaces it and saves it again. Both network outcomes set configLoaded and run
 * NotificationTracker.check before the caller's callback; only success also shows the pending
 * dialog and registers foreground callbacks. The AppId and AppKey getters read whatever appConfig
 * holds at call time, and requestSysUserInfo separately pushes a parsed user into UserInfoManager.
 */
package app.ad.sdk.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ad.sdk.ActivityStackManager;
import sdk.user.UserInfoManager;
import sdk.wxconfig.NotificationTracker;
import com.to.base.network2.AppInfo;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.UserInfo;

/**
 * SDK 初始化配置加载器，负责请求和持久化应用配置信息。
 * <p>
 * 提供以下核心功能：
 * <ul>
 *   <li>从网络请求应用配置信息（{@link #loadConfig(Context, ResultCallback)}）</li>
 *   <li>先读取本地缓存的配置，再以网络返回的配置更新并持久化</li>
 *   <li>获取配置中的 AppId / AppKey</li>
 *   <li>请求系统用户信息</li>
 * </ul>
 */
public class ConfigLoader {

    /** 应用配置信息，通过接口获取或从缓存加载 */
    public static AppInfo appConfig;

    /** 标记配置请求是否已结束（成功或失败） */
    public static boolean configLoaded = false;

    /**
     * 请求系统用户信息并更新到 {@link UserInfoManager}。
     */
    public static void requestSysUserInfo() {
        // Failures and replies that parse to null are ignored, so the current user info stays as
        // it was.
        SdkApiClient.getSysUserInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(int statusCode, String msg) {
                UserInfo user = UserInfo.fromJson(msg);
                if (user != null) {
                    UserInfoManager.getInstance().setUserInfo(user);
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
            }
        });
    }

    /**
     * 获取配置中的 AppId。
     *
     * @return 配置中的值，无配置时返回 null
     */
    public static String getConfigAppId() {
        return appConfig == null ? null : appConfig.getWxAppId();
    }

    /**
     * 获取配置中的 AppKey。
     *
     * @return 配置中的值，无配置时返回 null
     */
    public static String getConfigAppKey() {
        return appConfig == null ? null : appConfig.getWxAppKey();
    }

    /**
     * 加载应用配置信息。
     * <p>
     * 首先尝试从本地缓存加载已持久化的配置数据，然后发起网络请求获取最新配置。
     * </p>
     *
     * @param context  Android 上下文，用于读取 SharedPreferences
     * @param callback 配置加载回调
     */
    public static void loadConfig(Context context, ResultCallback<String> callback) {
        // 1. 尝试从本地缓存加载
        SharedPreferences prefs = context.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE);
        String cachedInfo = prefs.getString("sp_key_app_config_info", null);
        // Restoring before the request lets the getters return the cached values while the request
        // is still pending.
        if (!TextUtils.isEmpty(cachedInfo)) {
            appConfig = AppInfo.fromJson(cachedInfo);
        }

        // 2. 网络请求最新配置
        SdkApiClient.getPayAppConfigInfo(new ResultCallback<String>() {

            @Override
            public void onSuccess(int statusCode, String msg) {
                AppInfo info = AppInfo.fromJson(msg);
                // Only a reply that parses is saved, so a bad reply keeps the previously saved
                // JSON for the next start.
                if (info != null) {
                    appConfig = info;
                    prefs.edit().putString("sp_key_app_config_info", msg)
                            .apply();
                }
                // Set before the caller's callback runs, so a callback that checks configLoaded
                // sees true.
                configLoaded = true;
                ForegroundGuard.showPendingDialog();
                ForegroundGuard.registerForegroundCallbacks(ActivityStackManager.getApplication());
                NotificationTracker.check();
                if (callback != null) {
                    callback.onSuccess(statusCode, msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // On failure the pending dialog and foreground callbacks are skipped; only the
                // notification check still runs.
                configLoaded = true;
                NotificationTracker.check();
                if (callback != null) {
                    callback.onFailure(statusCode, msg);
                }
            }
        });
    }
}
