package com.lib.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first-launch flag, the clean screens' running total and the interstitial's daily count are
 * kept in "cleaner_cache" through PrefStore and must be read back by the next screen that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefStoreTest {

    @Test
    public void valuesComeBackFromANewlyOpenedStoreOfTheSameName() {
        PrefStore store = PrefStore.open("cleaner_cache");
        assertTrue(store.getBooleanOr("sp_key_first_enter_main", true));
        assertEquals(0L, store.getLongOr("key_all_clean_size", 0L));
        assertEquals(-1L, store.getLong("sp_key_interstitial_ad_show_time"));
        store.setBoolean("sp_key_first_enter_main", false);
        store.setLong("key_all_clean_size", 300L);
        store.setInt("sp_key_interstitial_ad_show_times", 2);
        store.setString("sp_key_interstitial_ad_today_str", "2026-12-16");

        PrefStore reopened = PrefStore.open("cleaner_cache");
        assertFalse(reopened.getBooleanOr("sp_key_first_enter_main", true));
        assertEquals(300L, reopened.getLongOr("key_all_clean_size", 0L));
        assertEquals(2, reopened.getInt("sp_key_interstitial_ad_show_times"));
        assertEquals("2026-12-16", reopened.getString("sp_key_interstitial_ad_today_str"));
        assertEquals(300L, RuntimeEnvironment.getApplication()
                .getSharedPreferences("cleaner_cache", Context.MODE_PRIVATE).getLong("key_all_clean_size", 0L));
        assertTrue(PrefStore.open("other").getBooleanOr("sp_key_first_enter_main", true));
    }
}
