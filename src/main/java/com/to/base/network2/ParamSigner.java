package com.to.base.network2;

import com.to.base.common.DeviceInfo;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：参数按 key 排序拼成 k=v&amp;k=v，末尾接上密钥，取 MD5。
 */
public final class ParamSigner {

    public static String sign(Map<String, Object> params, String secret) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        sb.append(secret == null ? "" : secret);
        return DeviceInfo.md5(sb.toString());
    }

    private ParamSigner() {
    }
}
