/*
 * Turns strings into encoded text and back by XOR-ing their UTF-8 bytes with the bytes of a key
 * and passing the result through TextCodec. Decryption decodes with TextCodec and repeats the same
 * XOR, which undoes itself. The one-argument forms use a shared static key that setDefaultKey
 * replaces for all later calls.
 */
package com.to.base.common;

import com.to.base.network.TextCodec;

/**
 * 加解密方案以异或为核心。
 */

final public class CryptUtils {
    private static String defaultKey = "YOUR_CRYPT_KEY";

    public final static void setDefaultKey(String key) {
        defaultKey = key;
    }

    public final static String encrypt(String to_encrypt) {
        return encryptWithKey(to_encrypt, defaultKey);
    }

    /**
     * Any exception is logged and returned as null, including one caused by a null input or a null
     * key.
     */
    public final static String encryptWithKey(String to_encrypt, String key) {
        try {
            byte[] data = xorWithKey(to_encrypt.getBytes("utf-8"), key.getBytes("utf-8"));
            String ret = TextCodec.encode(data);
            LogUtil.info("test_encrypt", "加密结果", ret);
            return ret;
        } catch (Exception e) {
            LogUtil.error("test_encrypt", "加密错误", e.getMessage());
        }
        return null;
    }

    /**
     * Each key byte is XOR-ed over the whole array in turn, so the output equals one XOR with all
     * key bytes combined. For example, key bytes 0x01 and 0x03 give the same result as a single
     * 0x02. An empty key returns the input array itself, not a copy.
     */
    public final static byte[] xorWithKey(byte[] to_encrypt, byte[] keys) {
        byte[] data = to_encrypt;
        for (byte key : keys) {
            data = xorByte(data, key);
        }
        return data;
    }

    /**
     * Always allocates a new array, so the caller's array is left unchanged.
     */
    public final static byte[] xorByte(byte[] data, byte key) {
        byte[] ret = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            ret[i] = (byte) (data[i] ^ key);

        }
        return ret;
    }

    final static private String TAG = "CrypUtils";

    public final static String decrypt(String to_decrypt) {
        return decryptWithKey(to_decrypt, defaultKey);
    }

    /**
     * A null input returns null before any work; decode or charset failures are logged and also
     * give null.
     */
    public final static String decryptWithKey(String to_decrypt, String key) {
        if (to_decrypt == null)
            return null;
        try {
            byte[] data_bytes = TextCodec.decode(to_decrypt);
            byte[] ret = xorWithKey(data_bytes, key.getBytes("utf-8"));
            String res = new String(ret, "utf-8");
            return res;
        } catch (Exception e) {
            LogUtil.error("test_decrypt", "解密错误", e.getMessage());
        }
        return null;
    }
}
