package com.aldenex.wifimaster.core.model;

public class BooleanHolder {

    public boolean value;

    /**
     * The isHongKong argument becomes value, which stays a public mutable field.
     */
    public BooleanHolder(boolean isHongKong) {
        super();
        this.value = isHongKong;
    }
}
