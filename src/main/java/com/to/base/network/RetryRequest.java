package com.to.base.network;

import org.json.JSONObject;

/**
 * 失败请求的重试记录：等待 5 秒、10 秒、30 秒，最多重试三次。
 */
public class RetryRequest {
    private static final int[] DELAYS_MS = {5 * 1000, 10 * 1000, 30 * 1000};

    public final String url;
    public final JSONObject info;
    public int retryCount;

    public RetryRequest(String url, JSONObject info) {
        this.url = url;
        this.info = info;
    }

    public void incrementRetry() {
        retryCount++;
    }

    /**
     * @return 下次重试前的等待毫秒数，重试次数用完时为 0
     */
    public int getDelay() {
        return retryCount < DELAYS_MS.length ? DELAYS_MS[retryCount] : 0;
    }

    @Override
    public String toString() {
        return "RetryRequest{url=" + url + ", retryCount=" + retryCount + "}";
    }
}
