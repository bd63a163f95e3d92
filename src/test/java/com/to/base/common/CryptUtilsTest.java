package com.to.base.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HttpRequester's request/response bodies and UserInfoManager's stored user info go through CryptUtils. */
@RunWith(RobolectricTestRunner.class)
public class CryptUtilsTest {

    private static final String JSON = "{\"sysUserId\":\"42\",\"nick\":\"小明\",\"gold\":\"1.5\"}";

    @Test
    public void textDecryptsOnlyWithTheKeyItWasEncryptedWith() {
        String body = CryptUtils.encryptWithKey(JSON, "k1");
        assertNotEquals(JSON, body);
        assertEquals(JSON, CryptUtils.decryptWithKey(body, "k1"));
        assertNotEquals(JSON, CryptUtils.decryptWithKey(body, "k2"));
        assertNull(CryptUtils.decryptWithKey(null, "k1"));
        assertEquals(JSON, CryptUtils.decrypt(CryptUtils.encrypt(JSON)));
    }
}
