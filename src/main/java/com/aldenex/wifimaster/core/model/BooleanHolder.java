package com.aldenex.wifimaster.core.model;

public class BooleanHolder {

    public boolean value;

    /**
     * The argument becomes value, which stays a public mutable field.
     */
    public BooleanHolder(boolean value) {
        super();
        this.value = value;
    }
}
