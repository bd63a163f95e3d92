package com.aldenex.wifimaster.db.test;

import com.lib.common.utils.EncodeUtils;
import com.lib.common.utils.SecureCipher;

import java.security.GeneralSecurityException;

/**
 * Encrypts a file path with the key RubbishQuery decrypts the fp column with.
 */
public class PathEncoder {

    /**
     * Returns null when encryption throws GeneralSecurityException.
     */
    public static String encode(String path) {
        try {
            String key = EncodeUtils.encode("YOUR_CIPHER_KEY".getBytes());
            return SecureCipher.encrypt(key, path);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
