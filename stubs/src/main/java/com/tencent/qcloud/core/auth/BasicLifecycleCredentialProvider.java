// Stand-in for Tencent Cloud's BasicLifecycleCredentialProvider (com.tencent.qcloud.core.auth):
// fetches credentials through fetchNewCredentials and reuses them until they expire.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider {

    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    public synchronized QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        long now = System.currentTimeMillis() / 1000;
        if (credentials == null || credentials.getExpiredTime() <= now) {
            credentials = fetchNewCredentials();
        }
        if (credentials == null) {
            throw new QCloudClientException("no credentials");
        }
        return credentials;
    }
}
