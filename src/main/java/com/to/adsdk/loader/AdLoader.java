package com.to.adsdk.loader;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.ad.loader.AdLoadListener;

/**
 * One implementation per ad network. loadRewardVideoAd takes an AdLoadListener, loadDrawVideoAd
 * an AdLoader. Formats a network does not serve move on through the waterfall.
 */
public interface AdLoader {
    void loadFeedAd(Context context, com.to.adsdk.AdWaterfall item, AdLoadListener adLoadListener);

    void loadFullScreenVideoAd(Context context, com.to.adsdk.AdWaterfall item, AdLoadListener adLoadListener);

    void loadBannerAd(Context context, com.to.adsdk.AdWaterfall item, AdLoadListener adLoadListener);

    void loadRewardVideoAd(Context context, com.to.adsdk.AdWaterfall item, AdLoadListener listener);

    void loadSplashAd(Activity activity, com.to.adsdk.AdWaterfall item, ViewGroup container, AdStatusListener statusListener);

    void loadDrawVideoAd(Context context, com.to.adsdk.AdWaterfall item, com.to.adsdk.callback.AdLoader listener);
}
