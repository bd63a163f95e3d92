// Stand-in for Tencent Cloud's QCloudClientException (com.tencent.qcloud.core.common): a failure on
// the client side of a request.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
