/*
 * Static facade that forwards every call to one shared XorCipher along with the class-wide key.
 * The key is public and mutable, so callers may change it before use.
 */
package com.lib.common.cipher;

/**
 * 默认编解码
 */
public final class CipherUtil {

    private static final XorCipher cipher = new XorCipher();

    public static String key = "YOUR_CIPHER_KEY";
    
    public static boolean isTooLarge(String msg){
    	return cipher.isTooLarge(msg, key);
    }

    /**
     * 解码
     */
    public static String decrypt(String msg) {
        return cipher.decrypt(msg, key);
    }

    /**
     * 编码
     */
    public static String encrypt(String msg) {
        return cipher.encrypt(msg, key);
    }
}
