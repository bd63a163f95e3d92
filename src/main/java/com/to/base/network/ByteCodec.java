package com.to.base.network;

import android.util.Base64;

/**
 * 请求体字节编解码（Base64）
 */
public final class ByteCodec {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    private ByteCodec() {
    }
}
