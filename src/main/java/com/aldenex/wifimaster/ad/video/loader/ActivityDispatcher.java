/*
 * Shows an ad once an activity is ready, using the reward-video wrapper when one was supplied and
 * otherwise the interstitial. Each constructor sets only one of the two fields, so a given
 * instance has one possible path; a null argument leaves both unset and nothing is shown. Extra
 * probe calls run after a show only while Flags.enabled is true.
 */
package com.aldenex.wifimaster.ad.video.loader;

import android.app.Activity;

import app.Flags;
import app.SystemProbe;
import app.ads.interstitial.ToInterstitialAd;
import app.ads.rewardvideo.RewardVideoAdWrapper;

import clean.ChannelCleaner;

public class ActivityDispatcher implements ActivityListener {

    private RewardVideoAdWrapper delegate;

    private ToInterstitialAd fallbackDelegate;

    public ActivityDispatcher(ToInterstitialAd fallbackDelegate) {
        this.fallbackDelegate = fallbackDelegate;
    }

    @Override
    public void onActivityReady(Activity activity) {
        if (delegate != null) {
            delegate.show(activity);
            if (Flags.enabled) {
                DeviceProbe.computeNameHash();
                SystemProbe.refreshCalendar();
            }
        } else if (fallbackDelegate != null) {
            fallbackDelegate.show(activity);
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.test.SystemProbe.holdsLockAndProps();
                ChannelCleaner.clearBuffers();
            }
        }
    }

    public ActivityDispatcher(RewardVideoAdWrapper delegate) {
        this.delegate = delegate;
    }
}
