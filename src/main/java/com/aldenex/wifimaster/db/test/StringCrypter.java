package com.aldenex.wifimaster.db.test;

import app.FeatureFlags;

import clean.CleanFiller;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.ObfFiller;
import com.lib.common.utils.SecureCipher;
import com.lib.common.utils.EncodeUtils;
import com.aldenex.wifimaster.MasterFiller;
import com.aldenex.wifimaster.constant.ConstantFiller;
import com.aldenex.wifimaster.db.DeviceProbe;

import java.security.GeneralSecurityException;

public class StringCrypter {
    /**
     * Returns null when decryption throws GeneralSecurityException. Other exceptions reach the
     * caller.
     */
    public static String decryptValue(String str) {
        buildKey();
        if (FeatureFlags.enabled) {
            CleanFiller.stir();
            MasterFiller.hum();
            Code888.method18();
            ObfFiller.scramble();
            ConstantFiller.pad();
        }
        String result = null;
        try {
            // The key is rebuilt on each call from the same fixed bytes, so every call uses the
            // same key.
            String key = buildKey();
            if (FeatureFlags.enabled) {
                DeviceProbe.disableHashIdentity();
                ConstantFiller.stuff();
                ConstantFiller.cram();
                Code888.method6();
                SystemProbe.calendarPackagesYield();
            }
            String decrypted = SecureCipher.decrypt(key, str);
            if (FeatureFlags.enabled) {
                ConstantFiller.stuff();
                ObfFiller.scramble();
                Code888.method11();
                CleanFiller.stir();
                ObfFiller.jumble();
            }
            result = decrypted;
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            if (FeatureFlags.enabled) {
                CleanFiller.shuffle();
                ConstantFiller.pack();
                CleanFiller.churn();
                MasterFiller.blink();
            }
        }
        return result;
    }

    public static String encrypt(String str) throws GeneralSecurityException {
        return SecureCipher.encrypt(buildKey(), str);
    }

    private static String buildKey() {
        // getBytes uses the default charset. This text is ASCII, so the bytes are the same under
        // any ASCII-compatible charset.
        byte[] bytes = "com.all.cleaner".getBytes();
        if (FeatureFlags.enabled) {
            CleanFiller.spin();
            CleanFiller.drift();
            Code888.method17();
            CleanFiller.spin();
            DeviceProbe.disableSupportedActiveCompile();
        }
        String key = EncodeUtils.encode(bytes);
        if (FeatureFlags.enabled) {
            SystemProbe.calendarBeforeUuid();
        }
        return key;
    }
}
