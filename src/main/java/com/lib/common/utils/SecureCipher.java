/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, using a key made by
 * hashing a passphrase with SHA-256. encrypt hashes the secret in getKey, encrypts the UTF-8 bytes
 * with the fixed ZERO_IV and Base64-encodes the result without line breaks. decrypt reverses those
 * steps, so both sides must pass the same string and use the same IV.
 */
package com.lib.common.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureCipher {

    private static final String HASH_ALGORITHM = "SHA-256";
    private static final String CHARSET = "UTF-8";
    private static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";
    private static final String NAME = "AESCrypt";
    private static final byte[] ZERO_IV = new byte[16];
    public static boolean enabled = false;

    private SecureCipher() {
    }

    public static String encrypt(String secret, String message) throws GeneralSecurityException {
        try {
            SecretKeySpec key = getKey(secret);
            byte[] encrypted = encryptBytes(key, ZERO_IV, message.getBytes(CHARSET));
            String encryptedString = Base64.encodeToString(encrypted, Base64.NO_WRAP);
            return encryptedString;
        } catch (UnsupportedEncodingException e) {
            // Wrapping the charset exception lets callers handle a single exception type.
            throw new GeneralSecurityException(e);
        }
    }

    private static SecretKeySpec getKey(String secret) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
        byte[] bytes = secret.getBytes(CHARSET);
        digest.update(bytes, 0, bytes.length);
        // SHA-256 yields 32 bytes, so the key is always 256-bit AES whatever the secret's length.
        byte[] key = digest.digest();
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        return secretKeySpec;
    }

    public static byte[] encryptBytes(SecretKeySpec secretKeySpec, byte[] initializationVector, byte[] message) throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        IvParameterSpec ivSpec = new IvParameterSpec(initializationVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
        // Padding rounds the output up to the next multiple of 16 bytes: a 5-byte message gives 16
        // bytes, and a 16-byte message gives 32 because a whole padding block is added.
        byte[] encrypted = cipher.doFinal(message);
        return encrypted;
    }

    public static String decrypt(String cleartext, String base64encodedCipherText) throws GeneralSecurityException {
        try {
            // The first argument is hashed exactly like encrypt's secret, so it must be the same
            // string that was used to encrypt.
            SecretKeySpec key = getKey(cleartext);
            byte[] decodedValue = Base64.decode(base64encodedCipherText, Base64.NO_WRAP);
            byte[] decryptedVal = decryptBytes(key, ZERO_IV, decodedValue);
            String result = new String(decryptedVal, CHARSET);
            return result;
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }

    }

    public static byte[] decryptBytes(SecretKeySpec secretKeySpec, byte[] initializationVector, byte[] encryptedMessage) throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        IvParameterSpec ivSpec = new IvParameterSpec(initializationVector);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
        byte[] decrypted = cipher.doFinal(encryptedMessage);
        return decrypted;
    }

    private static String toHex(byte[] buf) {
        char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
        int n = buf.length;
        // Each byte becomes two uppercase hex digits. Masking with 0xFF keeps negative bytes in 0
        // to 255, so byte -1 becomes "FF" and 0x3A becomes "3A".
        char[] result = new char[2 * n];
        for (int i = 0; i < n; i++) {
            int bHex = buf[i] & 0xFF;
            result[2 * i] = HEX_CHARS[bHex >>> 4];
            result[2 * i + 1] = HEX_CHARS[bHex & 0x0F];
        }
        return new String(result);
    }

}
