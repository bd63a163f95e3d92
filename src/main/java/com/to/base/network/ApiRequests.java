/*
 * Builds the JSON body for each backend call and hands it to HttpRequester.postJson, which sends
 * it off the main thread and reports back through the callback. Every JSON key, every endpoint
 * path and the host are held Base64-encoded and decoded on each call, and a request URL is always
 * the decoded host followed by the decoded path. init must run first: it sets the token that
 * HttpRequester reads to derive the request key, and it picks the host.
 */
package com.to.base.network;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口拼装和发送
 *
 */
public class ApiRequests {

    public static String userToken;

    public static boolean useTestHost;

    public static String appChannel;

    public static void init(String userToken, boolean useTestHost, String appChannel) {
        ApiRequests.userToken = userToken;
        ApiRequests.useTestHost = useTestHost;
        ApiRequests.appChannel = appChannel;

        // apiHost is the one host every method below builds its URL from, so switching between
        // test and production only takes effect through init.
        apiHost = useTestHost ? "" : "";
    }

    /**
     * JSON field names, stored encoded; each is decoded just before params.put, so a new key must
     * be added here in Base64 form too.
     */
    private static final String keyName = "";
    private static final String keyExtra = "";
    private static final String keyStatus = "";
    private static final String keyPhone = "";
    private static final String keyUserId = "";
    private static final String keyAccount = "";
    private static final String keyToken = "";
    private static final String keyAmount = "";
    private static final String keyOrderId = "";
    private static final String keyCoinType = "";
    private static final String keyPage = "";
    private static final String keyReason = "";
    private static final String keyNote = "";
    private static final String keyDescription = "";
    private static final String keyRemark = "";
    private static final String keyLabel = "";
    private static final String keyVersion = "";
    private static final String keyCode = "";
    private static final String keyDevice = "";
    private static final String keyTimestamp = "";
    private static final String keyAuth = "";


    /**
     * Endpoint paths, stored encoded and appended after the decoded host.
     */
    private static final String pathCoinOrder = "";
    private static final String pathOrderQuery = "";
    private static final String pathConfig = "";
    private static final String pathPing = "";
    private static final String pathRecharge = "";
    private static final String pathWithdraw = "";

    private static String apiHost = "";


    /**
     * new String(byte[]) uses the platform default charset, so the decoded value is expected to be
     * plain ASCII text.
     */
    private static String decodeBase64(String decodebase64) {
        return new String(Base64.decode(decodebase64, Base64.DEFAULT));
    }

    public static void sendPing() {
        JSONObject params = null;
        HttpRequester.postJson(decodeBase64(apiHost) + decodeBase64(pathPing), params, null);
    }

    public static void submitFeedback(String user, String des, int label, String remark, ResponseCallback callback) {
        JSONObject params = new JSONObject();
        // A JSONException during put prints its stack trace and the request is still sent with the
        // fields that were added before it.
        try {

            params.put(decodeBase64(keyName), user);
            params.put(decodeBase64(keyDescription), des);
            params.put(decodeBase64(keyLabel), label);
            params.put(decodeBase64(keyRemark), remark);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequester.postJson(decodeBase64(apiHost) + decodeBase64(""), params, callback);
    }


    /**
     * Sends an empty info object, so the server receives only the phead header block from
     * HttpRequester.
     */
    public static void fetchConfig(ResponseCallback callback) {
        JSONObject params = new JSONObject();
        HttpRequester.postJson(decodeBase64(apiHost) + decodeBase64(pathConfig), params, callback);
    }

    /**
     * The coin type is sent as its toString form, and the other arguments are sent as given with
     * no checks.
     */
    public static void submitCoinOrder(int amount, CoinBusinessType type, int from, String orderId, String accountNo, String accountName, ResponseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put(decodeBase64(keyAmount), amount);
            params.put(decodeBase64(keyCoinType), type.toString());
            params.put(decodeBase64(keyStatus), from);
            params.put(decodeBase64(keyOrderId), orderId);
            params.put(decodeBase64(keyUserId), accountNo);
            params.put(decodeBase64(keyAccount), accountName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequester.postJson(decodeBase64(apiHost) + decodeBase64(pathCoinOrder), params, callback);
    }

}
