package com.to.base.network;

import com.to.base.common.DeviceInfo;
import com.to.base.common.RandomStrings;

/**
 * 生成单次请求的加密 key，随请求头 AS 一起发送。
 */
public final class RequestKeyProvider {

    public static String getKey(String userToken) {
        String seed = (userToken == null ? "" : userToken) + System.currentTimeMillis() + RandomStrings.randomAlphanumeric(8);
        return DeviceInfo.md5(seed).substring(0, 16);
    }

    private RequestKeyProvider() {
    }
}
