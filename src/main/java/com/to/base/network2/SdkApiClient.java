/*
 * Builds and sends every request this SDK makes to its backend: each public method fills a
 * parameter map with the app id, a persistent device-derived user id, the channel and version
 * fields, then hands it to HttpClient. `init` must run first, because it picks the host and path
 * prefixes for the chosen environment, composes `apiUrl` and installs the process-wide HTTPS
 * socket factory. Most calls go through `enqueueOrPost`, which holds requests in `pendingRequests`
 * while `HttpClient.traceId` is empty. The first `reportCommonUserInfo` response supplies that
 * trace id, drains the queue and starts the login report. Shared static state (`appUserId`,
 * `userStatus`, `isBindingUser`, `userId`) is filled lazily or from server responses and read by
 * later calls.
 */
package com.to.base.network2;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.ad.sdk.ActivityStackManager;
import app.ad.sdk.lifecycle.AdConfigHelper;
import app.ad.sdk.lifecycle.ConfigLoader;
import app.ad.sdk.lifecycle.LocationTracker;
import sdk.user.UserInfoManager;
import com.to.base.common.CryptUtils;
import com.to.base.common.DeviceInfo;
import com.to.base.common.DensityUtil;
import com.to.base.common.MachineUtils;
import com.to.base.common.NetworkUtils;
import com.to.base.common.SharedPrefs;
import com.to.tosdk.AdChannelManager;
import com.to.tosdk.statement.AppStatementHelper;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless apart from static fields: nothing is instantiated, and every method reads `appId`,
 * `channel`, `oaid` and `apiUrl` as set by `init` and `setOaid`.
 */
public class SdkApiClient {
    /**
     * `init` compares the incoming environment against these codes; any value other than 1 or 2,
     * not only 3, falls through to the sandbox branch.
     */
    public static final int ENV_TEST = 2;
    public static final int ENV_OFFICIAL = 1;
    public static final int ENV_SANDBOX = 3;

    /**
     * Stores the raw value passed to `init`; the URL choice is made once in `init`, so changing
     * this field later has no effect on where requests go.
     */
    public static int envType;

    public static String appId;
    public static String channel;
    /**
     * Set through `setOaid`; it is sent as a request field and also serves as the third fallback
     * for `getAppUserId`, but only if that method has not already cached an id.
     */
    public static String oaid;
    /**
     * Chosen together with the host prefix in `init`: official uses the release path prefix, while
     * both test and sandbox use the sandbox path prefix.
     */
    public static String fallbackBaseUrl;
    /**
     * Stays -1 until a `doCommonUserInfo` response arrives; after that it holds the server's
     * `isBindingUser`, or 0 when the field is absent, since `optInt` defaults to 0.
     */
    public static int isBindingUser = -1;
    /**
     * Overwritten by two responses, `doCommonUserInfo` and `checkUserRiskStatus`, so it holds
     * whichever of them arrived last; a missing field gives 0.
     */
    public static int userStatus;
    /**
     * Host part of every request URL; `postCustom` and `postWithPrefix` use it without
     * `pathSuffix`, while the other calls use `apiUrl`.
     */
    private static String baseUrlPrefix;
    /**
     * These six prefixes are resolved once, when the class loads, through `CryptUtils.decrypt`;
     * `init` only picks among the resolved values.
     */
    private static final String pathSuffix = CryptUtils.decrypt("");
    private static final String releaseHostPrefix = CryptUtils.decrypt("");
    private static final String testHostPrefix = CryptUtils.decrypt("");
    private static final String sandboxHostPrefix = CryptUtils.decrypt("");
    private static final String releasePathPrefix = CryptUtils.decrypt("");
    private static final String sandboxPathPrefix = CryptUtils.decrypt("");
    /**
     * FIFO of requests made before a trace id exists; `enqueueOrPost` appends to it and the
     * success handler of `reportCommonUserInfo` empties it in insertion order.
     */
    private static LinkedList<HttpClient.PendingRequest> pendingRequests = new LinkedList<>();
    /**
     * Null until `init` runs, so any request method called earlier passes a null base URL.
     */
    private static String apiUrl;
    /**
     * Guard flag that lets only one `doCommonUserInfo` request be in flight; it is cleared in both
     * the success and failure callbacks.
     */
    private static boolean commonUserInfoLoading;
    /**
     * Cache for `getAppUserId`; once it is non-empty, the process keeps returning the same value.
     */
    private static String appUserId;
    /**
     * Filled only from the `userId` field of the `doCommonUserInfo` response; it is 0 before that
     * response or when the field is missing.
     */
    private static long userId;

    /**
     * Must be called before any request method, because it alone sets `apiUrl` and
     * `baseUrlPrefix`.
     */
    public static void init(String appId, int envType, String channel) {
        SdkApiClient.appId = appId;
        SdkApiClient.channel = channel;
        SdkApiClient.envType = envType;

        // Example: `init(id, 1, ch)` yields the release host and the release path fallback;
        // `init(id, 2, ch)` yields the test host but the sandbox path fallback; `init(id, 7, ch)`
        // is treated as sandbox.
        if (envType == ENV_OFFICIAL) {
            baseUrlPrefix = releaseHostPrefix;
            fallbackBaseUrl = releasePathPrefix;
        } else if (envType == ENV_TEST) {
            baseUrlPrefix = testHostPrefix;
            fallbackBaseUrl = sandboxPathPrefix;
        } else {
            baseUrlPrefix = sandboxHostPrefix;
            fallbackBaseUrl = sandboxPathPrefix;
        }
        // A JVM system property named `wifibox.api.base`, when set, replaces the chosen host;
        // `isSandboxEnv` then reports false unless the override happens to equal the sandbox
        // prefix.
        baseUrlPrefix = System.getProperty("wifibox.api.base", baseUrlPrefix);
        // Composed once here, so later changes to `baseUrlPrefix` do not reach calls that use
        // `apiUrl`.
        apiUrl = baseUrlPrefix + pathSuffix;

        // Installed last, after the URLs are chosen; a failure inside is caught there, so `init`
        // still completes.
        installTrustManager();
    }

    public static long getUserId() {
        return userId;
    }

    public static void setOaid(String sOaid) {
        oaid = sOaid;
    }

    /**
     * Lazily resolves a stable user id in priority order: the stored preference, the Android id,
     * `oaid`, the device MAC, then a random UUID. The result is written back to preferences, so
     * the same id survives restarts.
     */
    public static String getAppUserId() {
        if (TextUtils.isEmpty(appUserId)) {
            // Read only when the in-memory cache is empty; a stored value skips every device
            // lookup below.
            SharedPrefs sharedPrefs = SharedPrefs.getInstance("sp_name_sdk");
            appUserId = sharedPrefs.getString("sp_key_app_user_id");
            if (TextUtils.isEmpty(appUserId)) {
                String androidId = DeviceInfo.getAndroidId(ActivityStackManager.getApplication());
                // Only the literal empty string is rejected here, but the later `isEmpty` checks
                // also catch a null Android id.
                if (!"".equals(androidId)) {
                    appUserId = androidId;
                }
            }
            if (TextUtils.isEmpty(appUserId)) {
                // This depends on `setOaid` having run before the first call; after an id is
                // cached, a later `oaid` never replaces it.
                appUserId = oaid;
            }
            if (TextUtils.isEmpty(appUserId)) {
                appUserId = DeviceInfo.getDeviceMac(ActivityStackManager.getApplication());
            }
            if (TextUtils.isEmpty(appUserId)) {
                // Last resort: a random UUID differs on each fresh install, but the write below
                // keeps it stable afterwards.
                appUserId = UUID.randomUUID().toString();
            }
            // Also runs when the id was just read from preferences, rewriting the same value.
            sharedPrefs.setString("sp_key_app_user_id", appUserId);
        }
        return appUserId;
    }

    /**
     * Compares strings against the sandbox host prefix, so it reflects the system-property
     * override in `init` rather than `envType`.
     */
    public static boolean isSandboxEnv() {
        return sandboxHostPrefix.equals(baseUrlPrefix);
    }

    // Installs a default HTTPS socket factory that validates certificates against the system trust store
    private static void installTrustManager() {
        // Sets the default factory for every `HttpsURLConnection` in the process, not only for
        // this client. If `SystemTrustManager` construction fails, the exception is printed and
        // the previous default stays.
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new SystemTrustManager()}, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts immediately through `HttpClient.postAsync` instead of `enqueueOrPost`, so it does not
     * wait for a trace id; the same resolved user id fills both `appUserId` and `deviceId`.
     */
    public static void getInitInfo(String appId, String sysUserId, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("deviceId", getAppUserId());
        params.put("sysUserId", sysUserId);
        HttpClient.postAsync(apiUrl, "getInitInfo", params, callback);
    }

    // 获取json参数
    public static void requestJsonParam(String appId, ResultCallback<String> callback) {
        // Like `getInitInfo`, this bypasses the pending queue and is sent even before
        // `doCommonUserInfo` has answered.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        HttpClient.postAsync(apiUrl, "getJsonParam", params, callback);
    }

    public static void getAdConfig(ResultCallback<String> callback) {
        // Delegates with a null A/B tag, so the request carries no `abTest` key at all.
        getExternalAdConfig(null, callback);
    }

    // 获取外部广告配置
    public static void getExternalAdConfig(String abTest, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The `abTest` key is added only for a non-empty tag; null and "" are both omitted.
        if (!TextUtils.isEmpty(abTest)) {
            params.put("abTest", abTest);
        }
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("channel", channel);
        // Every request that reports an SDK version sends the same literal code 530.
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "getExternalAdConfig", params, callback);
    }

    /**
     * Same fields as `getExternalAdConfig`, with the optional `abTest` taken from `source`; the
     * raw `ResultCallback` is passed on unchanged.
     */
    public static void getPayOldClientConfig(String source, ResultCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("channel", channel);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("sdkVersionCode", 530);
        if (!TextUtils.isEmpty(source)) {
            params.put("abTest", source);
        }
        enqueueOrPost(apiUrl, "getPayOldClientConfig", params, callback);
    }

    public static void getExitAdConfig(ResultCallback<String> callback) {
        Application application = ActivityStackManager.getApplication();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(application)));
        params.put("channel", channel);
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "getExitAdConfig", params, callback);
    }

    /**
     * `scenceId` is sent under `sysUserId`, and `typeValue` is fixed at 1; the withdraw lists
     * elsewhere use 2 or 3 in the same field.
     */
    public static void getWithdrawWidgetsConfig(String scenceId, ResultCallback<String> callback) {
        Application application = ActivityStackManager.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(application)));
        params.put("channel", channel);
        params.put("sdkVersionCode", 530);
        params.put("sysUserId", scenceId);
        params.put("typeValue", 1);
        enqueueOrPost(apiUrl, "getWithdrawWidgetsConfig", params, callback);
    }

    /**
     * Sends the device identifiers and `mobilePhone` as `deviceToken`, then wraps the caller's
     * callback so that `userStatus` is updated before it is notified.
     */
    public static void checkUserRiskStatus(String mobilePhone, ResultCallback<String> callback) {
        Application application = ActivityStackManager.getApplication();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("deviceToken", mobilePhone);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(application)));
        params.put("channel", channel);
        params.put("imei", DeviceInfo.getImei(application));
        params.put("mac", DeviceInfo.getDeviceMac(application));
        params.put("oaid", oaid);
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "checkUserRiskStatus", params, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                try {
                    JSONObject join = new JSONObject(data);
                    // A missing `userStatus` field sets the field to 0; if the body is not JSON,
                    // the field keeps its previous value.
                    userStatus = join.optInt("userStatus");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The caller is notified of success even when parsing failed, so it receives the
                // raw body either way.
                if (callback != null) {
                    callback.onSuccess(code, data);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (callback != null) {
                    callback.onFailure(code, error);
                }
            }
        });
    }

    /**
     * Same fields as `checkUserRiskStatus` minus `deviceToken`, but the response is not parsed
     * here, so `userStatus` is left untouched.
     */
    public static void getUserRiskStatus(ResultCallback<String> callback) {
        Application application = ActivityStackManager.getApplication();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(application)));
        params.put("channel", channel);
        params.put("imei", DeviceInfo.getImei(application));
        params.put("mac", DeviceInfo.getDeviceMac(application));
        params.put("oaid", oaid);
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "getUserRiskStatus", params, callback);
    }

    // 获取服务器时间
    public static void getServerTime(ResultCallback callback) {
        // Sends null parameters and skips the trace-id queue; what HttpClient does with a null map
        // is decided there.
        HttpClient.postAsync(apiUrl, "getServerTime", null, callback);
    }

    /**
     * `typeValue` 3 marks this list request; the appId comes from the argument rather than the
     * static field.
     */
    public static void listPayWithdrawConfigList(String appId, String sysUserId, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("sysUserId", sysUserId);
        params.put("typeValue", 3);
        params.put("appUserId", getAppUserId());
        params.put("channel", channel);
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "listPayWithdrawConfigList", params, callback);
    }

    /**
     * Sent directly, without `appUserId`, and not held back by the trace-id queue.
     */
    public static void getPayAppConfigInfo(ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("sdkVersionCode", 530);
        params.put("channel", channel);
        HttpClient.postAsync(apiUrl, "getPayAppConfigInfo", params, callback);
    }

    /**
     * Carries only `orderId`: no appId or user id is added here.
     */
    public static void getPayWithdrawDetails(String orderId, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderId", orderId);
        enqueueOrPost(apiUrl, "getPayWithdrawDetails", params, callback);
    }

    /**
     * `changeType` is fixed at 1; the path contains a slash, and it is appended to `apiUrl` like
     * the flat method names.
     */
    public static void addDrawChange(int activityId, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("changeType", 1);
        enqueueOrPost(apiUrl, "draw/addChange", params, callback);
    }

    // 获取抽奖进度
    public static void getDrawProgress(int activityId, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        enqueueOrPost(apiUrl, "draw/getProgress", params, callback);
    }

    public static void getCheckInConfig(int activityId, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        enqueueOrPost(apiUrl, "draw/getCheckInConfig", params, callback);
    }

    // 获取奖励配置
    public static void getPrizeConfig(int activityId, ResultCallback<String> callback) {
        // Unlike the other draw calls, this one sends no `appUserId`.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        enqueueOrPost(apiUrl, "draw/getPrizeConfig", params, callback);
    }

    public static void getDrawConfig(ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        enqueueOrPost(apiUrl, "draw/getConfig", params, callback);
    }

    public static void getListPayCostConfig(ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("channel", channel);
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "getListPayCostConfig", params, callback);
    }

    // 进行抽奖
    public static void doDraw(int activityId, boolean hasAd, ResultCallback<String> callback) {
        // The boolean `hasAd` is sent as-is under `adDraw`.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("adDraw", hasAd);
        enqueueOrPost(apiUrl, "draw/doDraw", params, callback);
    }

    // 进行签到
    public static void doDrawCheckIn(int activityId, int prizeConfigId, ResultCallback<String> callback) {
        // The caller's `prizeConfigId` travels under the key `checkInId`.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("checkInId", prizeConfigId);
        enqueueOrPost(apiUrl, "draw/doCheckIn", params, callback);
    }

    public static void getPrizeMsgList(int activityId, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        enqueueOrPost(apiUrl, "draw/getPrizeMsgList", params, callback);
    }

    public static void getChangeCount(int activityId, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        enqueueOrPost(apiUrl, "draw/getChangeCount", params, callback);
    }

    /**
     * The first two arguments land in the `appId` and `sysUserId` fields of
     * `getWithdrawConfigList`, and the type defaults to 1.
     */
    public static void getWithdrawConfigListDefault(String positionId, String scenceId, ResultCallback<String> callback) {
        getWithdrawConfigList(positionId, scenceId, 1, callback);
    }

    public static void getWithdrawConfigList(String appId, String sysUserId, int type, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("sysUserId", sysUserId);
        params.put("typeValue", type);
        params.put("appUserId", getAppUserId());
        params.put("channel", channel);
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "getWithdrawConfigList", params, callback);
    }

    /**
     * `typeValue` 2 distinguishes this request from the withdraw lists, which use 1 or 3.
     */
    public static void getRedPacketConfigList(String appId, String sysUserId, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("sysUserId", sysUserId);
        params.put("typeValue", 2);
        params.put("appUserId", getAppUserId());
        enqueueOrPost(apiUrl, "getRedPacketConfigList", params, callback);
    }

    // 用户领取红包
    public static void doRedPacketAward(String scenceId, String value, int configId, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        // `awardValue` is sent only when it parses to a positive number, so "0", negative or
        // unparsable text lets the server choose the value.
        if (DeviceInfo.parseFloatSafe(value) > 0) {
            params.put("awardValue", value);
        }
        // A `configId` of 0 or less is omitted rather than sent.
        if (configId > 0) {
            params.put("configId", configId);
        }
        params.put("sysUserId", scenceId);
        // The only caller in this class, besides `doCommonUserInfo`, that passes `iscp` as false
        // to HttpClient.
        enqueueOrPost(apiUrl, "doRedPacketAward", false, params, callback);
    }

    /**
     * Sends only the app, user and scene ids; no award value is attached.
     */
    public static void doRedPacketAwardByThere(String scenceId, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("sysUserId", scenceId);
        enqueueOrPost(apiUrl, "doRedPacketAwardByThere", params, callback);
    }

    // 查询用户拥有红包
    public static void getUserRedPacketInfo(ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        enqueueOrPost(apiUrl, "getUserRedPacketInfo", params, callback);
    }

    /**
     * Posts directly, so it is not queued behind the trace id.
     */
    public static void getPayPlanScene(ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("channel", channel);
        params.put("sdkVersionCode", 530);
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        HttpClient.postAsync(apiUrl, "getPayPlanScene", params, callback);
    }

    /**
     * `appId` here is the argument, not the static field, so the caller decides which app the
     * withdrawal belongs to.
     */
    public static void doWithdrawApply(String appId, String gvalue, String id, String inValue, String sysUserId, String wid, int grade, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("gvalue", gvalue);
        params.put("id", id);
        params.put("inValue", inValue);
        params.put("sysUserId", sysUserId);
        params.put("wid", wid);
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("sdkVersionCode", 530);
        // A negative grade leaves the key out; 0 and above are sent.
        if (grade >= 0) {
            params.put("grade", grade);
        }
        enqueueOrPost(apiUrl, "doWithdrawApply", params, callback);
    }

    public static void doWithdrawApplyByThere(String id, String income, String sysUserId, String wid, int grade, int withdrawType, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("id", id);
        params.put("income", income);
        params.put("sysUserId", sysUserId);
        params.put("wid", wid);
        // Unlike `doWithdrawApply`, the grade is always sent, negative values included.
        params.put("grade", grade);
        params.put("withdrawType", withdrawType);
        enqueueOrPost(apiUrl, "doWithdrawApplyByThere", params, callback);
    }

    /**
     * `current` carries the page position the caller asks for.
     */
    public static void getWithdrawList(String appId, String sysUserId, int current, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("sysUserId", sysUserId);
        params.put("current", current);
        params.put("appUserId", getAppUserId());
        enqueueOrPost(apiUrl, "getWithdrawList", params, callback);
    }

    //  获取用户活跃度
    public static void getUserActiveValue(String sceneId, ResultCallback<String> callback) {
        // The scene id is sent under `sysUserId`, the same key the other scene-based calls use.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("channel", channel);
        params.put("sdkVersionCode", 530);
        params.put("sysUserId", sceneId);
        enqueueOrPost(apiUrl, "getUserActiveValue", params, callback);
    }

    /**
     * When `isSandboxEnv` is true, the callback gets failure code -1 with a fixed message and
     * nothing is sent.
     */
    public static void doUpdateCheckIn(ResultCallback<String> callback) {
        if (isSandboxEnv()) {
            if (callback != null) {
                callback.onFailure(-1, "正式环境不允许调用!");
            }
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appUserId", getAppUserId());
        enqueueOrPost(apiUrl, "doUpdateCheckIn", params, callback);
    }

    /**
     * Shares the sandbox guard of `doUpdateCheckIn`: code -1, no request.
     */
    public static void doDelBindUser(ResultCallback<String> callback) {
        if (isSandboxEnv()) {
            if (callback != null) {
                callback.onFailure(-1, "正式环境不允许调用!");
            }
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        enqueueOrPost(apiUrl, "doDelBindUser", params, callback);
    }

    public static void getAgreementConfig(ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("channel", channel);
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "getAgreementConfig", params, callback);
    }

    /**
     * All WeChat profile fields are forwarded as given; nulls are put in the map as null values.
     */
    public static void doBindingUser(String appId, String originGoldValue, String wechatHeadImgurl, String wechatNickname,
                                     String wechatOpenId, String wechatUnionId, int sex, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("originGoldValue", originGoldValue);
        params.put("wechatHeadImgurl", wechatHeadImgurl);
        params.put("wechatNickname", wechatNickname);
        params.put("wechatOpenId", wechatOpenId);
        params.put("wechatUnionId", wechatUnionId);
        params.put("sex", sex);
        enqueueOrPost(apiUrl, "doBindingUser", params, callback);
    }

    /**
     * `type` is sent under the key `value`.
     */
    public static void reportUserActiveValue(String scenceId, int type, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("channel", channel);
        params.put("sdkVersionCode", 530);
        params.put("sysUserId", scenceId);
        params.put("value", type);
        enqueueOrPost(apiUrl, "reportUserActiveValue", params, callback);
    }

    // 用户反馈
    public static void submitFeedback(String scenceId, String questionType, String info, String sceneInfo, String imgUrl, ResultCallback<String> callback) {
        // `questionType`, `info` and `sceneInfo` map to `feedBackType`, `phoneMsg` and
        // `questionStr`, and the request goes to `doFeedbackInfo`.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("sysUserId", scenceId);
        params.put("feedBackType", questionType);
        params.put("phoneMsg", info);
        params.put("questionStr", sceneInfo);
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("sdkVersionName", "selftool_5.3.0_7427");
        params.put("imgUrl", imgUrl);
        enqueueOrPost(apiUrl, "doFeedbackInfo", params, callback);
    }

    // 获取cos配置
    public static ApiResult getCosSign() {
        // A synchronous call returns a result at once, so it cannot wait in the pending queue;
        // without a trace id it returns null and the caller must retry later.
        if (TextUtils.isEmpty(HttpClient.traceId)) {
            return null;
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Sends an empty map; the result object is handed straight back to the caller.
        return HttpClient.postSync(apiUrl, "getCosSign", params);
    }

    /**
     * `doublePrize` becomes `isNewUserGold` as 1 or 0, and the request goes to `v2/doGoldAward`.
     */
    public static void doGoldAward(String appId, String sysUserId, boolean doublePrize, Map<String, Object> extraParams, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("sysUserId", sysUserId);
        params.put("isNewUserGold", doublePrize ? 1 : 0);
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("sdkVersionCode", 530);
        // Merged after the defaults, so an extra key such as `appId` overrides the value set
        // above.
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        enqueueOrPost(apiUrl, "v2/doGoldAward", params, callback);
    }

    public static void doGoldConsume(String appId, String scenceId, String value, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("awardValue", value);
        params.put("sysUserId", scenceId);
        enqueueOrPost(apiUrl, "doGoldConsume", params, callback);
    }

    /**
     * Older variant posting to `doGoldAward` without the `v2/` prefix, with an explicit award
     * value and no version fields.
     */
    public static void doGoldAwardByValue(String appId, String scenceId, boolean doublePrize, String value, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("awardValue", value);
        params.put("sysUserId", scenceId);
        params.put("isNewUserGold", doublePrize ? 1 : 0);
        enqueueOrPost(apiUrl, "doGoldAward", params, callback);
    }

    /**
     * `entrance` is passed as the appId, with an empty `id` and type 1.
     */
    public static void doCheckIn(String entrance, String scenceId, String source, ResultCallback<String> callback) {
        doCheckInWithId(entrance, scenceId, source, "", 1, callback);
    }

    /**
     * The `source` argument is sent as `awardValue`.
     */
    public static void doCheckInWithId(String appId, String scenceId, String source, String id, int type, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("awardValue", source);
        params.put("sysUserId", scenceId);
        params.put("id", id);
        params.put("typeValue", type);
        enqueueOrPost(apiUrl, "doCheckIn", params, callback);
    }

    public static void getCommonUserGold(ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("channel", channel);
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "getCommonUserGold", params, callback);
    }

    /**
     * The counter kind `source` is sent under `numType`.
     */
    public static void getCommonUserNum(String source, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("channel", channel);
        params.put("sdkVersionCode", 530);
        params.put("numType", source);
        enqueueOrPost(apiUrl, "getCommonUserNum", params, callback);
    }

    /**
     * Besides the plain fields, the counter change is packed as a JSON payload with a millisecond
     * timestamp and sent as `encryptStr`.
     */
    public static void handleCommonUserNum(String source, double type, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("channel", channel);
       // If building or encrypting the payload throws, the stack trace is printed and the request
       // still goes out, just without `encryptStr`.
       try {
            JSONObject object  = new JSONObject();
            object.put("appUserId",getAppUserId());
            object.put("numType",source);
            // `num` is a double, so a value such as 1.5 is serialized with its fraction.
            object.put("num",type);
            object.put("timestamp",System.currentTimeMillis());
            String encrytStr = AesDecryptor.encrypt(object.toString(), "", "");
            params.put("encryptStr",encrytStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "handleCommonUserNum", params, callback);
    }

    /**
     * Same encrypted-payload pattern as `handleCommonUserNum`; the amount goes under `gold` in the
     * payload.
     */
    public static void handleCommonUserGold(int source, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("channel", channel);
        try {
            JSONObject object  = new JSONObject();
            object.put("appUserId",getAppUserId());
            object.put("gold",source);
            object.put("timestamp",System.currentTimeMillis());
            String encrytStr = AesDecryptor.encrypt(object.toString(), "", "");
            params.put("encryptStr",encrytStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "handleCommonUserGold", params, callback);
    }

    // cpa配置
    public static void getCpaConfig(String amount, String sysUserId, String id, ResultCallback<String> callback) {
        // The `amount` string is forwarded as-is; the scene id travels under `sysUserId`.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("amount", amount);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("id", id);
        params.put("sysUserId", sysUserId);
        params.put("channel", channel);
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "getCpaConfig", params, callback);
    }

    /**
     * The single `id` argument is sent as `sysUserId`.
     */
    public static void doCostAward(String id, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("sysUserId", id);
        enqueueOrPost(apiUrl, "doCostAward", params, callback);
    }

    /**
     * Links the SDK user to the host app's own user id and phone number.
     */
    public static void doUserAccountInfoBind(String cpAppUserId, String phoneNum, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("cpAppUserId", cpAppUserId);
        params.put("phoneNum", phoneNum);
        enqueueOrPost(apiUrl, "doUserAccountInfoBind", params, callback);
    }

    // 用户登录上报事件
    public static void doCommonLoginHis(ResultCallback<String> callback) {
        // Falls back to an empty sysUserId when no user info is loaded; `getUserInfo` is called
        // twice, once for the null check and once for the value.
        String sysUserId = UserInfoManager.getInstance().getUserInfo() != null
                ? UserInfoManager.getInstance().getUserInfo().getSysUserId() : "";
        // Boxed `Double` values from the tracker are put into the map as they are, null included.
        Double latitude = LocationTracker.getInstance().getLatitude();
        Double longitude = LocationTracker.getInstance().getLongitude();
        String province = LocationTracker.getInstance().getAdminArea();
        String city = LocationTracker.getInstance().getLocality();
        String position = LocationTracker.getInstance().getAddressLine();

        Context application = ActivityStackManager.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("androidID", DeviceInfo.getAndroidId(application));
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        // Always sends the fixed placeholder "no_need" instead of a package list.
        params.put("installedList", "no_need");
        params.put("isRoot", DeviceInfo.isRooted() ? "1" : "0");
        params.put("sysUserId", sysUserId);
        // When this runs from the `reportCommonUserInfo` drain, the trace id has just been set, so
        // the request is posted directly with that value.
        params.put("traceId", HttpClient.traceId);

        params.put("appPackageName", application.getPackageName());
        params.put("appReqType", "android");
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(application)));
        params.put("appVersionName", DeviceInfo.getAppVersionName(application));

        params.put("channel", channel);
        params.put("city", city);
        params.put("highScreen", String.valueOf(DensityUtil.screenHeight));
        params.put("imei", DeviceInfo.getImei(application));
        params.put("internetType", NetworkUtils.getNetworkType(application));

        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // The same MAC is sent twice, as `mac` and as `wifiMac`.
        String mac = DeviceInfo.getDeviceMac(application);
        params.put("mac", mac);

        params.put("phoneBrand", Build.BRAND);
        params.put("phoneModel", Build.MODEL);
        params.put("position", position);
        params.put("province", province);
        params.put("sdkVersionCode", 530);
        params.put("sdkVersionName", "selftool_5.3.0_7427");
        params.put("systemLang", DeviceInfo.getLocaleTag());
        params.put("systemVersion", DeviceInfo.getOsVersion());
        params.put("wideScreen", String.valueOf(DensityUtil.screenWidth));
        params.put("wifiMac", mac);

        // The IP and WiFi name keys are added only when non-empty, so the server sees them missing
        // rather than blank.
        String ipAddress = MachineUtils.getIpAddress(application);
        if (!TextUtils.isEmpty(ipAddress)) {
            params.put("ip", ipAddress);
        }
        String wifiSsid = DeviceInfo.getWifiSsid(application);
        if (!TextUtils.isEmpty(wifiSsid)) {
            params.put("wifiName", wifiSsid);
        }
        enqueueOrPost(apiUrl, "doCommonLoginHis", params, callback);
    }

    /**
     * The advertiser fields come from `info.toMap()`; `appId` and `appUserId` are put afterwards,
     * so they win over any same-named entries.
     */
    public static void reportAdvertiserInfo(AdvertiserInfo info, ResultCallback<String> callback) {
        Map<String, Object> params = info.toMap();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        enqueueOrPost(apiUrl, "reportAdvertiserInfo", params, callback);
    }

    /**
     * The `path` argument is sent as `sysUserId`, next to device, version and network fields
     * shared with the login report.
     */
    public static void reportDotAction(String path, EventData data, ResultCallback<String> callback) {
        Context application = ActivityStackManager.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appReqType", "android");
        params.put("mac", DeviceInfo.getDeviceMac(application));
        params.put("appUserId", getAppUserId());
        params.put("cip", MachineUtils.getIpAddress(application));
        params.put("cliTimestamp", String.valueOf(System.currentTimeMillis()));
        params.put("deviceId", DeviceInfo.getAndroidId(application));
        params.put("traceId", HttpClient.traceId);

        params.put("appPackageName", application.getPackageName());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(application)));
        params.put("appVersionName", DeviceInfo.getAppVersionName(application));
        params.put("channel", channel);
        params.put("oaid", oaid);

        params.put("imei", DeviceInfo.getImei(application));
        params.put("sdkVersionCode", 530);
        params.put("sdkVersionName", "selftool_5.3.0_7427");
        params.put("sysUserId", path);
        params.put("internetType", NetworkUtils.getNetworkType(application));

        // Event fields are merged last, so a key in `data.toMap()` replaces any default set above.
        if (data != null) {
            params.putAll(data.toMap());
        }
        enqueueOrPost(apiUrl, "doDotAction", params, callback);
    }

    public static void reportEvent(String eventId, Map<String, Object> extraParams, ResultCallback<String> callback) {
        // `extraParams` is serialized to a JSON string and attached as the event's json parameter;
        // null extras give a null parameter.
        EventData data = new EventData.Builder()
                .withEventId(eventId)
                .withJsonParam(extraParams != null ? new JSONObject(extraParams).toString() : null)
                .build();
        // The user token is what ends up in the `sysUserId` field of `reportDotAction`.
        reportDotAction(UserInfoManager.getInstance().getToken(), data, callback);
    }

    /**
     * `entrance` becomes `eventName`; the device identifiers match the risk-status requests.
     */
    public static void callbackEvent(String entrance, ResultCallback<String> callback) {
        Application application = ActivityStackManager.getApplication();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(application)));
        params.put("channel", channel);
        params.put("imei", DeviceInfo.getImei(application));
        params.put("mac", DeviceInfo.getDeviceMac(application));
        params.put("oaid", oaid);
        params.put("sdkVersionCode", 530);
        params.put("eventName", entrance);
        enqueueOrPost(apiUrl, "callbackEvent", params, callback);
    }

    /**
     * Posts a caller-named method against `baseUrlPrefix` without `pathSuffix`. Example: method
     * "foo" goes to the host prefix followed by "foo", not to `apiUrl` + "foo".
     */
    public static void postCustom(String method, Map<String, Object> extraParams, ResultCallback<String> callback) {
        Application application = ActivityStackManager.getApplication();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(application)));
        params.put("channel", channel);
        params.put("sdkVersionCode", 530);
        // Extras are merged last and can override the default keys.
        if (extraParams != null && !extraParams.isEmpty()) {
            params.putAll(extraParams);
        }
        enqueueOrPost(baseUrlPrefix, method, params, callback);
    }

    public static void clearCommonUserGoldCoin(ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        enqueueOrPost(apiUrl, "clearCommonUserGoldCoin", params, callback);
    }

    // 批处理请求
    public static <T> ParallelLoader newBatchRequest(ResultListener<T>... loaders) {
        // The loader only wraps the given listeners; when they run and how their results are
        // combined is up to `ParallelLoader`.
        return new ParallelLoader<>(loaders);
    }

    /**
     * The config kind `source` is sent under `configType`.
     */
    public static void getCommonUserConfig(String source, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("channel", channel);
        params.put("sdkVersionCode", 530);
        params.put("configType", source);
        enqueueOrPost(apiUrl, "getCommonUserConfig", params, callback);
    }

    /**
     * The config kind and value travel only inside the encrypted payload (`configType`, `config`),
     * alongside the plain app and user fields.
     */
    public static void setCommonUserConfig(String source, String type, ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("channel", channel);
        try {
            JSONObject object  = new JSONObject();
            object.put("appUserId",getAppUserId());
            object.put("configType",source);
            object.put("config",type);
            object.put("timestamp",System.currentTimeMillis());
            // If encryption throws, the stack trace is printed and the request is still sent,
            // without `encryptStr`.
            String encrytStr = AesDecryptor.encrypt(object.toString(), "", "");
            params.put("encryptStr",encrytStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "setCommonUserConfig", params, callback);
    }

    public static void getSysUserInfo(ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        enqueueOrPost(apiUrl, "getSysUserInfo", params, callback);
    }

    /**
     * Same identifier set as `getUserRiskStatus`; the response is passed to the caller without
     * being parsed here.
     */
    public static void checkAdAbnormalUser(ResultCallback<String> callback) {
        Application application = ActivityStackManager.getApplication();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(application)));
        params.put("channel", channel);
        params.put("imei", DeviceInfo.getImei(application));
        params.put("mac", DeviceInfo.getDeviceMac(application));
        params.put("oaid", oaid);
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "checkAdAbnormalUser", params, callback);
    }

    /**
     * Plain app, user, channel and version fields; queued like the others until a trace id exists.
     */
    public static void getAdsRedpacketConfig(ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("channel", channel);
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(ActivityStackManager.getApplication())));
        params.put("sdkVersionCode", 530);
        enqueueOrPost(apiUrl, "getAdsRedpacketConfig", params, callback);
    }

    /**
     * Default overload that passes `iscp` as true; only `doRedPacketAward` uses the explicit false
     * form.
     */
    private static void enqueueOrPost(String positionId, String scenceId,
                                      Map<String, Object> params,
                                      ResultCallback<String> callback) {
        enqueueOrPost(positionId, scenceId, true, params, callback);
    }

    // Requests are queued until doCommonUserInfo has returned a traceId
    private static void enqueueOrPost(String positionId, String scenceId, boolean iscp,
                                      Map<String, Object> params,
                                      ResultCallback<String> callback) {
        // Routing point for queued calls: without a trace id, the request is stored; with one, it
        // is sent at once.
        if (TextUtils.isEmpty(HttpClient.traceId)) {
            // The stored URL is the base and method concatenated, for example `apiUrl` +
            // "getSysUserInfo", while the method name is also kept on its own.
            pendingRequests.add(new HttpClient.PendingRequest(positionId + scenceId, scenceId, params, iscp, callback));
            // The trace-id request starts only after `AppStatementHelper.statementReady` is true;
            // before that, requests accumulate and nothing asks for a trace id. The loading flag
            // in `reportCommonUserInfo` turns repeated triggers into no-ops.
            if (AppStatementHelper.statementReady) {
                reportCommonUserInfo(null);
            }
        } else {
            HttpClient.postAsync(positionId, scenceId, iscp, params, callback);
        }
    }

    /**
     * Prepends the host prefix to the caller's path. For example, a path "x/" and method "y" give
     * a URL of the host prefix followed by "x/y", without `pathSuffix`.
     */
    public static void postWithPrefix(String positionId, String scenceId,
                                      Map<String, Object> params, ResultCallback<String> callback) {
        enqueueOrPost(baseUrlPrefix + positionId, scenceId, params, callback);
    }

    /**
     * Registers the device and user ids to obtain the trace id that unblocks the queue. While a
     * call is in flight, another call returns at once and its callback is never invoked.
     */
    public static void reportCommonUserInfo(ResultCallback<String> callback) {
        if (commonUserInfoLoading) return;
        commonUserInfoLoading = true;
        Map<String, Object> params = new HashMap<String, Object>();
        Context context = ActivityStackManager.getApplication();
        params.put("appId", appId);
        params.put("channel", channel);
        params.put("oaid", oaid);
        params.put("androidID", DeviceInfo.getAndroidId(context));
        params.put("mac", DeviceInfo.getDeviceMac(context));
        params.put("appUserId", getAppUserId());
        params.put("appPackageName", context.getPackageName());
        params.put("imei", DeviceInfo.getImei(context));
        params.put("systemVersion", DeviceInfo.getOsVersion());
        params.put("phoneBrand", Build.BRAND);
        params.put("phoneModel", Build.MODEL);
        params.put("appVersion", String.valueOf(DeviceInfo.getVersionCode(context)));
        params.put("sdkVersionCode", 530);
        // Sent directly, with `iscp` false, because this is the request that produces the trace id
        // and so cannot itself wait for one.
        HttpClient.postAsync(apiUrl, "doCommonUserInfo", false, params, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                // Cleared before parsing, so a malformed body still allows a later retry.
                commonUserInfoLoading = false;
                try {
                    JSONObject join = new JSONObject(data);
                    // `optString` returns "" for a missing field, which leaves requests queued
                    // until a later response carries a real trace id.
                    HttpClient.traceId = join.optString("traceId");
                    boolean isMatched = join.optBoolean("isMatched");
                    String channelCode = join.optString("channel");
                    String adPlatform = join.optString("adPlatform");
                    String adChannel = join.optString("adChannel");
                    String unionSite = join.optString("unionSite");
                    // Cached for `getUserId`; a missing field resets it to 0.
                    userId = join.optLong("userId");
                    isBindingUser = join.optInt("isBindingUser");
                    userStatus = join.optInt("userStatus");
                    AdChannelManager.updateChannelInfo(isMatched, channelCode, adChannel, adPlatform, unionSite);
                    AdConfigHelper.getInstance().fetchAdConfig(isMatched);

                    // Set before draining, so requests made from here on, including
                    // `doCommonLoginHis` below, skip the queue and post directly.
                    if (!TextUtils.isEmpty(HttpClient.traceId)) {
                        HttpClient.PendingRequest task;
                        // Empties the queue in FIFO order and hands each stored request to
                        // `HttpClient.enqueue`.
                        while ((task = pendingRequests.poll()) != null) {
                            Map<String, Object> params = task.getParams();
                            // Only maps that already hold a `traceId` key are updated, such as
                            // those from `doCommonLoginHis` or `reportDotAction` queued with an
                            // empty id. A key present with a null value counts too.
                            if (params != null && params.containsKey("traceId")) {
                                params.put("traceId", HttpClient.traceId);
                            }
                            HttpClient.enqueue(task);
                        }
                        // Runs once per successful registration, after the queued requests have
                        // been dispatched.
                        ConfigLoader.requestSysUserInfo();
                        doCommonLoginHis(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The caller learns of success even when the body failed to parse; it receives the
                // raw body.
                if (callback != null) {
                    callback.onSuccess(code, data);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // Clears the guard so the next `enqueueOrPost` while statements are ready can try
                // again; queued requests stay in place.
                commonUserInfoLoading = false;
                if (callback != null) {
                    callback.onFailure(code, error);
                }
            }
        });
    }

    /**
     * Forwards every check to the platform's default X509 trust manager, so certificate checks
     * follow the system CA store.
     */
    public static class SystemTrustManager implements X509TrustManager {
        private final X509TrustManager delegate;

        /**
         * Can throw if no trust manager factory is available; `installTrustManager` catches that
         * and leaves the HTTPS default unchanged.
         */
        public SystemTrustManager() throws GeneralSecurityException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore tells the factory to load the platform's default trusted
            // certificates.
            factory.init((KeyStore) null);
            // Takes the first manager the factory returns and casts it; a manager of another type
            // would raise a ClassCastException, which `installTrustManager` also catches.
            delegate = (X509TrustManager) factory.getTrustManagers()[0];
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Any untrusted or invalid server chain makes the delegate throw CertificateException,
            // which aborts the TLS handshake.
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }
}
