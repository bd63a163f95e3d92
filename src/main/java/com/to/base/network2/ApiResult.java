/*
 * Holds one API response's numeric code and status, plus its message, body message and raw data
 * string.
 */
package com.to.base.network2;

public class ApiResult {
    public int code;
    public String data;
    public String message;
    public String bodyMessage;
    public int status;

    /**
     * Argument order differs from field order: code, message, status, bodyMessage, data.
     */
    public ApiResult(int code, String message, int status, String bodyMessage, String data) {
        this.code = code;
        this.message = message;
        this.status = status;
        this.bodyMessage = bodyMessage;
        this.data = data;
    }

    /**
     * Success depends only on code being 200; status is not consulted, so a result with code 200
     * counts as successful whatever its status.
     */
    public boolean isSuccess() {
        return 200 == this.code;
    }
}
