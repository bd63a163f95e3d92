/*
 * Sends POST requests on a cached thread pool, wrapping the caller's JSON under "info" next to a
 * "phead" header block, encrypting it and posting it as the form field data. An HTTP 200 reply
 * whose res_status.rpc is 200 has its res_content decrypted and passed to onSuccess; any other
 * outcome goes to onFailure and, when retry is enabled, to scheduleRetry. Callbacks and retry
 * timers all run on the main thread through mainHandler. A retry chain keeps resending until a
 * retry succeeds or RetryRequest.getDelay returns zero or less. getUrl is a plain GET whose body
 * is returned unchanged.
 */
package com.to.base.network;

import android.os.Handler;
import android.os.Looper;

import com.to.base.common.CryptUtils;
import com.to.base.common.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 网络请求
 *
 */
public class HttpRequester {

    /**
     * Used only to decrypt response bodies. Requests are encrypted with a per-call key from
     * RequestKeyProvider, and this field is read on every response, so changing it affects later
     * replies.
     */
    public static String cryptoKey = "YOUR_CRYPTO_KEY";

    public static String logTag = "http_post";

    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * A cached pool creates threads as needed, so slow requests do not hold up new ones.
     */
    private static ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Bound to the main looper, so every callback and every retry timer runs on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Incremented on every attempt, retries included, so each log line's rid identifies one
     * network call.
     */
    private static AtomicInteger requestCounter = new AtomicInteger();

    /**
     * The callback may be null, for example for fire-and-forget calls, and then only the log line
     * is written.
     */
    private static void notifySuccess(final String rid, final ResponseCallback callback, final String msg) {
        LogUtil.d(logTag, rid, "response", "success", msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }
        });
    }

    private static void notifyFailure(final String rid, final ResponseCallback callback, final String msg) {
        LogUtil.d(logTag, rid, "response", "fail", msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }

    /**
     * The CryptUtils output is encoded to UTF-8 bytes and passed through ByteCodec.encode. Those
     * bytes are then mapped one to one onto chars with ISO-8859-1, so every byte value survives
     * inside a String. decryptBody undoes the same steps in reverse order.
     */
    private static String encryptBody(String str, String key) throws IOException {
        byte[] bytes = ByteCodec.encode(CryptUtils.encryptWithKey(str, key).getBytes(UTF8_CHARSET));
        return new String(bytes, "ISO-8859-1");
    }

    private static String decryptBody(String str, String key) throws IOException {
        byte[] bytes = ByteCodec.decode(str.getBytes("ISO-8859-1"));
        return CryptUtils.decryptWithKey(new String(bytes, UTF8_CHARSET), key);
    }

    /**
     * Retry is always enabled for ordinary calls.
     */
    public static void postJson(String url, JSONObject info, ResponseCallback<String> callback) {
        postJsonRaw(url, info, callback, true);
    }

    public static void postJsonRaw(final String url, final JSONObject info, final ResponseCallback callback,
                                   final boolean defaultRetry) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                final String rid = "【old-" + requestCounter.incrementAndGet() + "】";
                try {
                    // The key is derived from the current user token at send time and is also sent
                    // in the AS header.
                    final String realKey = RequestKeyProvider.getKey(ApiRequests.userToken);

                    LogUtil.d(logTag, rid, "URL", url);


                    JSONObject reqJson = new JSONObject();
                    JSONObject headJson = HeadInfoProvider.buildHead();
                    reqJson.put("phead", headJson);
                    reqJson.put("info", info);
                    String raw = reqJson.toString();
                    LogUtil.d(logTag, rid, "request", raw);
                    String paramName = "data";
                    // URL-encoding is needed because the ISO-8859-1 string can contain characters
                    // such as & or =, which would split the form field. The body becomes
                    // data=%xx... and is all ASCII, so the writer's charset does not matter.
                    String content = paramName + "=" + URLEncoder.encode(encryptBody(raw, realKey), UTF8_CHARSET.name());

                    URL u = new URL(url);
                    connection = (HttpURLConnection) u.openConnection();
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    connection.setRequestProperty("AS", realKey);
                    connection.setRequestMethod("POST");
                    // If a connect or read timeout is hit, the exception lands in the catch below
                    // and is treated like any other failure, including the retry.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(8000);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setUseCaches(false);


                    PrintWriter out = new PrintWriter(connection.getOutputStream());
                    out.write(content);
                    out.flush();
                    out.close();

                    int code = connection.getResponseCode();

                    if (code == HttpURLConnection.HTTP_OK) {
                        InputStream is = connection.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                        StringBuffer sb = new StringBuffer();
                        String str = null;
                        // readLine drops line breaks, so a multi-line reply is joined into one
                        // line before it is parsed as JSON.
                        while ((str = br.readLine()) != null) {
                            sb.append(str);
                        }
                        br.close();
                        is.close();

                        JSONObject resJson = new JSONObject(sb.toString());
                        // If res_status is absent, statusJson is null and the next line throws.
                        // The catch then reports failure and schedules a retry.
                        JSONObject statusJson = resJson.optJSONObject("res_status");
                        int rpc = statusJson.optInt("rpc");
                        String rpm = statusJson.optString("rpm");

                        if (rpc == 200) {
                            String encryptedContent = resJson.optString("res_content");
                            // The reply is decrypted with cryptoKey, not with the realKey used for
                            // the request.
                            String decryptedContent = decryptBody(encryptedContent, cryptoKey);
                            notifySuccess(rid, callback, decryptedContent);
                        } else {
                            notifyFailure(rid, callback, "rpc code: " + rpc + " , " + rpm);
                            // Retry attempts are sent with defaultRetry false, so they never start
                            // a second chain. Their own failure callback continues the existing
                            // one.
                            if (defaultRetry) {
                                scheduleRetry(new RetryRequest(url, info));
                            }
                        }
                    } else {
                        notifyFailure(rid, callback, "response err code: " + code);
                        if (defaultRetry) {
                            scheduleRetry(new RetryRequest(url, info));
                        }
                    }

                } catch (Exception e) {
                    // The message may be null for some exceptions, and the callback then receives
                    // null.
                    notifyFailure(rid, callback, e.getMessage());
                    if (defaultRetry) {
                        scheduleRetry(new RetryRequest(url, info));
                    }
                } finally {
                    if (connection != null) {
                        // The finally block disconnects on every path, whether the call succeeded,
                        // failed or threw.
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread. When the delay is positive it waits, bumps the retry count and
     * resends through postRetry, and the network work goes back to EXECUTOR. The failure callback
     * calls this method again, so the chain ends only on success or when getDelay stops returning
     * a positive value.
     */
    public static void scheduleRetry(final RetryRequest retry) {
        int delay = retry.getDelay();
        if (delay > 0) {
            LogUtil.d("http_post", delay + "毫秒后重试", retry);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("http_post", "第" + (retry.retryCount + 1) + "次重试", retry);
                    retry.incrementRetry();
                    postRetry(retry, new ResponseCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            LogUtil.i("http_post", "执行成功不再重试", retry);
                        }

                        @Override
                        public void onFailure(String error) {
                            scheduleRetry(retry);
                        }
                    });
                }
            }, retry.getDelay());
        } else {
            LogUtil.d("http_post", "重试次数超过限制，不再重试", retry);
        }
    }

    /**
     * The caller's callback replaces the original one, so the first requester is not told when a
     * retry succeeds.
     */
    public static void postRetry(RetryRequest retry, ResponseCallback callback) {
        postJsonRaw(retry.url, retry.info, callback, false);
    }

    /**
     * No encryption, no header block and no retry. The success callback gets the raw body with
     * line breaks removed.
     */
    public static void getUrl(final String url, final ResponseCallback callback) {
        LogUtil.d(HttpRequester.logTag, "URL", url);

        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                String rid = "【old-" + requestCounter.incrementAndGet() + "】";
                try {
                    URL realUrl = new URL(url);

                    connection = (HttpURLConnection) realUrl.openConnection();
                    connection.setRequestMethod("GET");
                    // This asks the server to close the connection after the reply instead of
                    // keeping it alive.
                    connection.setRequestProperty("Connection", "close");
                    connection.connect();

                    int code = connection.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        InputStream is = connection.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
                        StringBuilder sb = new StringBuilder();
                        String str = null;
                        while ((str = br.readLine()) != null) {
                            sb.append(str);
                        }
                        br.close();
                        is.close();
                        notifySuccess(rid, callback, sb.toString());
                    } else {
                        notifyFailure(rid, callback, "response err code: " + code);
                    }
                } catch (Exception e) {
                    notifyFailure(rid, callback, e.getMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

}
