package com.aldenex.wifimaster.model;

public class CodeLabel {

    public final int code;
    public final String label;

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
