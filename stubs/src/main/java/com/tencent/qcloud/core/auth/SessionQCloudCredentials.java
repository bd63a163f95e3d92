// Stand-in for Tencent Cloud's SessionQCloudCredentials (com.tencent.qcloud.core.auth): temporary
// credentials with a session token.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long beginTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long beginTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.beginTime = beginTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public long getBeginTime() {
        return beginTime;
    }

    @Override
    public long getExpiredTime() {
        return expiredTime;
    }
}
