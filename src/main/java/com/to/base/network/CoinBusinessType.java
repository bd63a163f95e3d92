package com.to.base.network;

/**
 * 金币订单的业务类型，按名称上报。
 */
public final class CoinBusinessType {
    private final String name;

    public CoinBusinessType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
