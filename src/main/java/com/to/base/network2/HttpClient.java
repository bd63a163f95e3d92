/*
 * Sends signed JSON POST requests to the server and returns the decrypted response data.
 * sendRequest builds an envelope of fixed fields, signs those fields together with the business
 * parameters, and nests the parameters under "param". When the HTTP code is 200 and the body
 * status is 200, it AES-decrypts the data field with the shared key and IV. postSync runs this on
 * the caller's thread. postAsync wraps it in a PendingRequest on a shared pool, which retries
 * failed transports on a main-thread timer and delivers callbacks on the main thread. The keys,
 * traceId, request counter, pool and handler are static and shared by every request.
 */
package com.to.base.network2;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import com.to.base.common.LogUtil;
import com.to.base.common.RandomStrings;

public final class HttpClient {
    public static boolean debug;
    /**
     * 数据加密key
     */
    private static String aesRespKey = "AES_RESP_KEY";
    /**
     * 数据加密向量
     */
    private static String aesRespIvKey = "AES_RESP_IV";

    /**
     * Both values are static and are read at each decryption, so a change applies to every
     * response decrypted afterwards, including responses for requests already queued.
     */
    public static void setResponseAesKey(String aesRespKey, String aesRespIvKey) {
        HttpClient.aesRespKey = aesRespKey;
        HttpClient.aesRespIvKey = aesRespIvKey;
    }

    /**
     * 请求标志位
     */
    private static AtomicInteger requestCounter = new AtomicInteger();
    private static Handler mainHandler;
    private static ExecutorService executor;
    /**
     * Sent in every envelope and covered by the signature. It stays empty until something assigns
     * it.
     */
    public static String traceId = "";
    /**
     * Whether the server reported this install as a new user (getInitInfo's isNewUser).
     */
    public static boolean enabled;

    /**
     * Network, JSON and decryption errors are caught. On HTTP 200 the result carries the body's
     * status and msg, and carries decrypted data only when that status is 200. Any other HTTP code
     * gives that code and its reason phrase with status -1. An exception gives code -1 and the
     * exception message.
     */
    private static final ApiResult sendRequest(String requestTag, String url, String api, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Null values become "" because JSONObject.put with a null value drops the key; this keeps
        // the key in both the signed map and the sent body. The caller's own map is changed in
        // place.
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String key = e.getKey();
            if (e.getValue() == null) {
                params.put(key, "");
            }
        }
        // Put after the caller's values, so it overwrites any linkFlag the caller passed. A
        // retried request finds it already present.
        params.put("linkFlag", "1");

        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            LogUtil.log(logTag, requestTag, "URL", url);
            JSONObject fullParam = new JSONObject();
            fullParam.put("api", api);
            fullParam.put("caller", SdkApiClient.appId);
            fullParam.put("requestId", RandomStrings.randomAlphanumeric(8).toUpperCase());
            fullParam.put("time", String.valueOf(System.currentTimeMillis()));
            fullParam.put("traceId", traceId);
            // The signature is taken while fullParam holds only api, caller, requestId, time and
            // traceId. "sign" and "param" are added afterwards and are not signed. requestId and
            // time are new on every call, so each retry is signed afresh.
            fullParam.put("sign", signParams(fullParam, params));

            JSONObject realParam = new JSONObject();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                realParam.put(entry.getKey(), entry.getValue());
            }
            fullParam.put("param", realParam);
            String json = fullParam.toString();
            LogUtil.log(logTag, requestTag, "request", json);


            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            // 设置通用的请求属性
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestMethod("POST");// 提交模式
            // Allows 5 s to connect and 8 s per read wait before the attempt ends as a -1 result.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(8000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            PrintWriter writer = new PrintWriter(connection.getOutputStream());
            writer.write(json);
            writer.flush();
            writer.close();
            int code = connection.getResponseCode();
            if (code == 200) {
                in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                StringBuffer buffer = new StringBuffer();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
                in.close();

                JSONObject response = new JSONObject(buffer.toString());
                int responseStatus = response.optInt("status");
                String msg = response.optString("msg");
                String decryptData = null;
                // Only a body status of 200 carries encrypted data. For any other status, data
                // stays null and msg is what the caller receives.
                if (responseStatus == 200) {
                    String data = response.optString("data");
                    decryptData = AesDecryptor.decrypt(data, aesRespKey, aesRespIvKey);
                }
                return new ApiResult(code, null, responseStatus, msg, decryptData);
            } else {
                return new ApiResult(code, connection.getResponseMessage(), -1, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResult(-1, e.getMessage(), -1, null, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Retry is on for this overload. The endpoint is url and apiName joined with no separator, so
     * url must already end where apiName starts.
     */
    public static final void postAsync(String url, String apiName, Map<String, Object> params, ResultCallback<String> callback) {
        PendingRequest request = new PendingRequest(url + apiName, apiName, params, true, callback);
        enqueue(request);
    }

    public static final void postAsync(String url, String apiName, boolean isSupportRetry, Map<String, Object> params, ResultCallback<String> callback) {
        PendingRequest request = new PendingRequest(url + apiName, apiName, params, isSupportRetry, callback);
        enqueue(request);
    }

    /**
     * The pool queues at most 1024 tasks. Once the queue and all 200 threads are busy, execute
     * throws RejectedExecutionException into the caller.
     */
    public static final void enqueue(PendingRequest request) {
        executor.execute(request);
    }

    /**
     * Blocks the calling thread for the whole exchange and never retries or posts to the main
     * thread. It still takes a new request number from the shared counter.
     */
    public static final ApiResult postSync(String url, String apiName, Map<String, Object> params) {
        return sendRequest("【" + requestCounter.incrementAndGet() + "】", url + apiName, apiName, params);
    }

    /**
     * The same instance is resubmitted for every retry, so its tag, params and callback carry over
     * while retryCount grows.
     */
    public static final class PendingRequest implements Runnable {
        private String url;
        private String apiName;
        /**
         * 上传的参数
         */
        private Map<String, Object> params;

        /**
         * Delays before the first, second and third retry. The array length caps retries at three,
         * so a request that always fails runs four times, with 45 s of waiting in total.
         */
        static final int[] retryDelaysMs = new int[]{5 * 1000, 10 * 1000, 30 * 1000};
        static final int retryDelayCount = retryDelaysMs.length;

        /**
         * 已经重试过的次数
         */
        int retryCount;
        private boolean retryEnabled;
        /**
         * 请求的tag标志
         */
        private String requestTag;
        private ResultCallback<String> callback;

        public PendingRequest(String url, String api, Map<String, Object> params, boolean retryEnabled, ResultCallback<String> callback) {
            this.url = url;
            this.apiName = api;
            this.params = params;
            this.retryEnabled = retryEnabled;
            this.callback = callback;
            requestTag = "【" + requestCounter.incrementAndGet() + "】";
        }

        /**
         * A reply that isSuccess accepts but whose body status is not 200 is reported at once,
         * with no retry. Only results that isSuccess rejects go to retryOrFail.
         */
        @Override
        public void run() {
            ApiResult result = sendRequest(requestTag, url, apiName, params);
            if (result.isSuccess()) {
                int status = result.status;
                if (status == 200) {
                    notifySuccess(status, result.data);
                } else {
                    notifyFailure(status, result.bodyMessage);
                }
            } else {
                retryOrFail(result.code, result.message);
            }
        }

        /**
         * onFailure runs on the main thread. status is the body status, the HTTP code, or -1 after
         * an exception.
         */
        private void notifyFailure(final int status, final String msg) {
            LogUtil.log(logTag, requestTag, "response", "fail", status, msg);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailure(status, msg);
                    }
                }
            });
        }

        private void notifySuccess(final int status, final String data) {
            LogUtil.log(logTag, requestTag, "response(decrypt)", "success", data);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(status, data);
                    }
                }
            });
        }

        public Map<String, Object> getParams() {
            return params;
        }

        /**
         * Trace: the first failure, with retryCount 0, waits 5000 ms; the delayed task raises
         * retryCount to 1 and resubmits. Failures at counts 1 and 2 wait 10 s and 30 s. At count 3
         * the check fails, and the last code and message go to the callback.
         */
        private void retryOrFail(int status, String message) {
            if (retryEnabled && retryCount < retryDelayCount) {
                int delay = retryDelaysMs[retryCount];
                LogUtil.log(logTag, requestTag, status, message, (delay / 1000) + "秒后进行第" + (retryCount + 1) + "次重试");
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryCount++;
                        LogUtil.log(logTag, requestTag, "开始第" + retryCount + "次重试");
                        executor.execute(PendingRequest.this);
                    }
                }, delay);
            } else {
                notifyFailure(status, message);
            }
        }


    }

    /**
     * Merges the envelope fields and the business params into one map for signing. Params are
     * added last, so on a clashing key the param value is the one signed.
     */
    private static String signParams(JSONObject fullParam, Map<String, Object> param) {
        Map<String, Object> allParam = new HashMap<>();
        Iterator<String> iterator = fullParam.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            allParam.put(key, fullParam.opt(key));
        }
        if (param != null && !param.isEmpty()) {
            allParam.putAll(param);
        }
        String sign = ParamSigner.sign(allParam, SdkApiClient.fallbackBaseUrl);
        return sign;
    }

    public static String logTag = "http_post2";

    static {
        // Runs once at class load. logTag is declared above this block, so it is already set here.
        // The Handler sends callbacks and retry timers to the main thread. The pool keeps 5 core
        // threads, adds threads up to 200 only when 1024 tasks are already queued, and ends each
        // extra thread as soon as it is idle.
        mainHandler = new Handler(Looper.getMainLooper());
        executor = new ThreadPoolExecutor(5, 200, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1024),
                new ad.common.core.util.ThreadFactoryBuilder()
                        .setNameFormat("http-pool-%d").build());

    }

    private HttpClient() {
    }
}
