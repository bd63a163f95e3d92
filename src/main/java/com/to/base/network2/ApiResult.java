package com.to.base.network2;

public class ApiResult {
    public int code;
    public String data;
    public String message;
    public String tag;
    public int status;

    /**
     * Argument order differs from field order: code, message, status, tag, data.
     */
    public ApiResult(int code, String message, int status, String tag, String data) {
        this.code = code;
        this.message = message;
        this.status = status;
        this.tag = tag;
        this.data = data;
    }

    /**
     * Only code 200 counts as success.
     */
    public boolean isSuccess() {
        return 200 == this.code;
    }
}
