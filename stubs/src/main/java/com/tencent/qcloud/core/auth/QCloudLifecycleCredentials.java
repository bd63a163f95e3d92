// Stand-in for Tencent Cloud's QCloudLifecycleCredentials (com.tencent.qcloud.core.auth):
// credentials valid from a start time to an end time (seconds).
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    String getSecretKey();

    String getToken();

    long getBeginTime();

    long getExpiredTime();
}
