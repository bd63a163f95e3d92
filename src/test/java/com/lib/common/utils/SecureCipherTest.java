package com.lib.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.GeneralSecurityException;

/** The rubbish database stores file paths encrypted with SecureCipher and reads them back. */
@RunWith(RobolectricTestRunner.class)
public class SecureCipherTest {

    @Test
    public void encryptedPathDecryptsToTheStoredOneOnlyWithItsKey() throws Exception {
        String path = "/sdcard/Android/data/com.example/cache/日志";
        String stored = SecureCipher.encrypt("rule-key", path);
        assertNotEquals(path, stored);
        assertEquals(path, SecureCipher.decrypt("rule-key", stored));
        try {
            assertNotEquals(path, SecureCipher.decrypt("other-key", stored));
        } catch (GeneralSecurityException expected) {
            // a wrong key usually breaks the padding
        }
    }
}
