package com.lib.common.cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's hidden names (intent actions, the settings Uri scheme) are stored as CipherUtil.decrypt
 * output and read back with CipherUtil.encrypt under the key WiFiApp sets: the two names are swapped
 * on purpose, so only this direction round-trips.
 */
@RunWith(RobolectricTestRunner.class)
public class CipherUtilTest {

    @Test
    public void storedTextReadsBackThroughEncryptWithTheAppKey() {
        String text = "android.settings.APPLICATION_DETAILS_SETTINGS/包";
        String stored = CipherUtil.decrypt(text);
        assertNotEquals(text, stored);
        assertEquals(text, CipherUtil.encrypt(stored));
    }
}
