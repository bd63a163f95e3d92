package com.aldenex.wifimaster.cleaner;

/**
 * A code with its display text, such as a detail tab's id and title or a sort group's code and
 * label.
 */
public class ResultDetail {

    private int code;
    private String message;

    public ResultDetail(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
