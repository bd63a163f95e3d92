/*
 * Static wrappers around SdkApiClient for binding a user account, submitting feedback and fetching
 * server time, plus an init-status check that delegates to InitTimeTracker. Results arrive through
 * callbacks. The account-bind and server-time methods adapt SdkApiClient's ResultCallback to this
 * class's own interfaces and skip delivery when the callback is null. The feedback method passes
 * the caller's ResultCallback straight through.
 */
package com.to.tosdk;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.sdk.lifecycle.InitTimeTracker;
import com.to.base.network2.SdkApiClient;

public class TosApi {
    public interface RequestCallback {

        void onSuccess(int code, String response);


        void onFailure(int code, String message);
    }
    public interface TimeCallback {
        void onServerTime(long timestamp); // 返回服务器时间

        void onFailure(int code, String message);
    }

    /**
     * True when InitTimeTracker reports an init within the last day; ToSdk logs the same check
     * after agreement.
     */
    public static boolean isInit() {
        return InitTimeTracker.isInitWithinDay();
    }

    public static void postRequest(
            String cpAppUserId,
            String phoneNum,
            RequestCallback callback
    ) {
        SdkApiClient.doUserAccountInfoBind(

                cpAppUserId,
                phoneNum,
                new com.to.base.network2.ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String response) {
                        if (callback != null) {
                            callback.onSuccess(code, response);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (callback != null) {
                            callback.onFailure(code, message);
                        }
                    }
                }
        );
    }


    /**
     * This overload is chosen by its five arguments. It passes a fixed first argument ahead of the
     * caller's values and hands the callback over unwrapped, so null handling is left to
     * SdkApiClient.
     */
    public static void postRequest(
            String problemType,
            String contact,
            String problem,
            String pictures,
            com.to.base.network2.ResultCallback<String> callback
    ) {
        SdkApiClient.submitFeedback(
                "",
                problemType,
                contact,
                problem,
                pictures,
                callback
        );
    }

    /**
     * 请求服务器时间，结果中没有有效的serverTime时回调失败
     */
    public static void fetchServerTime( TimeCallback callback) {
        SdkApiClient.getServerTime(new com.to.base.network2.ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                // optLong yields 0 when serverTime is missing or not numeric, and a JSON parse
                // error also leaves 0. Those cases, and any value at or below 0, end in
                // onFailure(-999, "no serverTime"). For example, {"serverTime":0} fails the same
                // way as malformed text.
                long serverTime = 0;
                try {
                    serverTime = new JSONObject(response).optLong("serverTime");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    if (serverTime > 0) {
                        callback.onServerTime(serverTime);
                    } else {
                        callback.onFailure(-999, "no serverTime");
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Request failures keep their original code, which keeps them apart from the -999
                // used for a missing serverTime.
                if (callback != null) {
                    callback.onFailure(code, message);
                }
            }
        });
    }

    public static void noop() {}
    /**
     * Hard-coded as 530; it is not read from BuildConfig or the package manager.
     */
    public static int getVersionCode() { return 530; }


}
