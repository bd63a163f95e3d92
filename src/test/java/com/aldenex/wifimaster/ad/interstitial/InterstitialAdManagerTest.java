package com.aldenex.wifimaster.ad.interstitial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lib.common.utils.PrefStore;
import com.to.base.common.SharedPrefs;

import ad.config.RemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private static final String SHOW_TIME = "sp_key_interstitial_ad_show_time";
    private Activity activity;

    @Before
    public void setUp() {
        // The stores are cached across Robolectric's tests: start each one as a new install.
        PrefStore.open("cleaner_cache").edit().clear().commit();
        SharedPrefs.getInstance("to_sdk_sp_name_ad_config").getPreferences().edit().clear().commit();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The tab interstitial's remote switch, daily count and interval in minutes, as the config reply stores them. */
    private static void configure(int count, int intervalMinutes) {
        SharedPrefs.getInstance("to_sdk_sp_name_ad_config").setString("sp_key_cfg_interstitial_ad",
                "{\"switch\":1,\"count\":" + count + ",\"interval\":" + intervalMinutes + "}");
        RemoteConfig.init();
    }

    /** A manager of a later visit to the main screen: the very first visit shows none. */
    private InterstitialAdManager laterVisit() {
        assertFalse(new InterstitialAdManager(activity).canShowAd(1));
        return new InterstitialAdManager(activity);
    }

    /** Dates the last show that many minutes further back, as if they had passed since. */
    private static void minutesPass(int minutes) {
        PrefStore store = PrefStore.open("cleaner_cache");
        store.setLong(SHOW_TIME, store.getLong(SHOW_TIME) - minutes * 60_000L);
    }

    @Test
    public void noneWhenTheSwitchIsOff() {
        RemoteConfig.init();
        assertFalse(laterVisit().canShowAd(1));
    }

    @Test
    public void stopsAtTheDailyLimitUntilTheNextDay() {
        configure(2, 30);
        InterstitialAdManager manager = laterVisit();
        assertTrue(manager.canShowAd(1));
        manager.recordShow();
        minutesPass(31);
        assertTrue(manager.canShowAd(0));
        manager.recordShow();
        minutesPass(31);

        assertFalse(manager.canShowAd(1));

        PrefStore.open("cleaner_cache").setString("sp_key_interstitial_ad_today_str", "20000101");
        assertTrue(manager.canShowAd(1));
    }

    @Test
    public void waitsOutTheIntervalAfterAShow() {
        configure(5, 30);
        InterstitialAdManager manager = laterVisit();
        assertTrue(manager.canShowAd(1));
        manager.recordShow();

        minutesPass(29);
        assertFalse(manager.canShowAd(1));

        minutesPass(2);
        assertTrue(manager.canShowAd(1));
    }

    @Test
    public void asksForOneAdAtATimeUntilItShows() {
        configure(5, 30);
        InterstitialAdManager manager = laterVisit();
        assertTrue(manager.canShowAd(1));
        assertFalse(manager.canShowAd(0));
        manager.recordShow();
        minutesPass(31);
        assertTrue(manager.canShowAd(1));
    }
}
