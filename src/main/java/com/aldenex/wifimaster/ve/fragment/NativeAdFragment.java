/*
 * Shows one native ad inside a blur-backed fragment. loadData builds a request for the
 * NATIVE_INTERNAL scene, and AdManager hands the resulting NativeAdController to an anonymous
 * AdSceneClickHandler, which stores it and calls show. When the ad view is rendered, the handler
 * puts it into mAdLayout below a 12 dip top margin. The stored controller then receives the
 * fragment's resume, pause and destroy callbacks. The mDestroyed flag links onDestroy and the load
 * callback, so a load that finishes after teardown destroys its controller instead of keeping it.
 */
package com.aldenex.wifimaster.ve.fragment;

import ad.FeatureFlags;
import ad.NoiseCalls;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ad.common.controller.NativeAdController;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import clean.CleanNoise;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.ObfNoise;
import com.lib.common.base.BlurFragment;
import com.lib.common.utils.ScreenUtils;
import com.aldenex.wifimaster.AppNoise;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.AdNoise;
import com.aldenex.wifimaster.ad.banner.BannerNoise;
import com.aldenex.wifimaster.ad.cache.CacheNoise;
import com.aldenex.wifimaster.ad.config.ConfigNoise;
import com.aldenex.wifimaster.ad.feed.FeedNoise;
import com.aldenex.wifimaster.ad.interstitial.AdSceneClickHandler;
import com.aldenex.wifimaster.ad.interstitial.InterstitialNoise;
import com.aldenex.wifimaster.ad.interstitial.tracking.TrackingNoise;
import com.aldenex.wifimaster.ad.loader.LoaderNoise;
import com.aldenex.wifimaster.ad.policy.PolicyNoise;
import com.aldenex.wifimaster.ad.report.ReportNoise;
import com.aldenex.wifimaster.ad.reward.RewardNoise;
import com.aldenex.wifimaster.ad.splash.SplashNoise;
import com.aldenex.wifimaster.ad.video.VideoNoise;
import com.aldenex.wifimaster.ad.video.player.PlayerNoise;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.constant.ConstantNoise;
import com.aldenex.wifimaster.core.CoreNoise;
import com.aldenex.wifimaster.db.test.TestNoise;
import com.aldenex.wifimaster.function.antirub.network.NetworkNoise;
import com.aldenex.wifimaster.function.daemon.DaemonNoise;
import com.aldenex.wifimaster.function.free.FreeNoise;
import com.aldenex.wifimaster.function.node.NodeNoise;
import com.aldenex.wifimaster.function.node.feeds.popup.PopupNoise;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticNoise;
import com.aldenex.wifimaster.misc.MiscNoise;
import com.aldenex.wifimaster.misc.extra.ExtraNoise;
import com.aldenex.wifimaster.misc.stats.StatsNoise;
import com.aldenex.wifimaster.provider.ProviderNoise;
import com.aldenex.wifimaster.service.ServiceNoise;
import com.aldenex.wifimaster.view.adapter.AdapterNoise;
import com.aldenex.wifimaster.ve.ay.ScreenNoise;
import com.aldenex.wifimaster.ve.ay.ad.AdScreenNoise;
import com.aldenex.wifimaster.ve.ay.exit.ExitNoise;
import com.aldenex.wifimaster.ve.dialog.DialogNoise;
import com.aldenex.wifimaster.ve.fragment.cctv.CctvNoise;
import com.aldenex.wifimaster.ve.fragment.chat.ChatNoise;
import com.aldenex.wifimaster.ve.fragment.deepclean.DeepCleanNoise;
import com.aldenex.wifimaster.ve.fragment.main.MainNoise;

public class NativeAdFragment extends BlurFragment {

    /**
     * Set by NativeAdFragment_ViewBinding from R.id.ad_lay and cleared to null on unbind, which is
     * why onAdRendered checks it for null before use.
     */
    @BindView(R.id.ad_lay)
    ViewGroup mAdLayout;

    /**
     * Stays null until onAdLoaded runs on a live fragment, so onResume, onPause and onDestroy do
     * nothing before the first successful load.
     */
    private NativeAdController nativeAd;
    /**
     * Becomes true in onDestroy and is never reset; the load callback reads it to decide whether
     * to keep or discard the controller it receives.
     */
    private boolean mDestroyed;

    // Builds the native ad request for the Wi-Fi tab and shows the ad in mAdLayout once loaded.
    private void loadNativeAd() {
        // The same page title goes into the request extra and into the handler, so both carry the
        // same page.
        final String cur_page = AppSaPage.WIFI_TAB.getPageTitle();
        if (FeatureFlags.enabled) {
            LoaderNoise.ping();
            SplashNoise.ping();
            TrackingNoise.ping();
        }
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        if (FeatureFlags.enabled) {
            NodeNoise.ping();
            ConstantNoise.ping();
            TrackingNoise.poke();
            CleanNoise.ping();
            NodeNoise.ping();
        }
        if (FeatureFlags.enabled) {
            ChatNoise.ping();
            ScreenNoise.ping();
            TestNoise.ping();
            InterstitialNoise.ping();
            CleanNoise.poke();
        }
        // Placement name and placement key come from the id and the description of the same
        // AdScene.NATIVE_INTERNAL constant that the handler below is built with.
        AdRequest.AdRequestBuilder name = builder.withPlacementName(AdScene.NATIVE_INTERNAL.getAdSceneId());
        if (FeatureFlags.enabled) {
            BannerNoise.ping();
            AdScreenNoise.ping();
            SplashNoise.poke();
            NodeNoise.poke();
        }
        if (FeatureFlags.enabled) {
            ObfNoise.ping();
            TestNoise.poke();
        }
        AdRequest.AdRequestBuilder key = name.withPlacementKey(AdScene.NATIVE_INTERNAL.getAdSceneDesc());
        if (FeatureFlags.enabled) {
            PopupNoise.ping();
            NoiseCalls.ping();
            MainNoise.ping();
        }
        // The requested width is ScreenUtils.screenWidth and the height argument is 0.
        AdRequest.AdRequestBuilder size = key.withSize(ScreenUtils.screenWidth, 0);
        if (FeatureFlags.enabled) {
            StatsNoise.ping();
            DialogNoise.ping();
            NodeNoise.nudge();
            ExtraNoise.ping();
            ServiceNoise.ping();
        }
        AdRequest.AdRequestBuilder style = size.withStyle(7);
        if (FeatureFlags.enabled) {
            DialogNoise.poke();
            AdNoise.ping();
            PlayerNoise.ping();
        }
        // The handler below repeats this exact scene string literal, so the two must be changed
        // together.
        AdRequest.AdRequestBuilder scene = style.withScene("主动打开");
        if (FeatureFlags.enabled) {
            StatisticNoise.ping();
            ConfigNoise.ping();
        }
        AdRequest.AdRequestBuilder extra = scene.withExtra(cur_page);
        if (FeatureFlags.enabled) {
            ObfNoise.poke();
            MiscNoise.ping();
            DialogNoise.nudge();
            CoreNoise.ping();
            ExitNoise.ping();
        }
        AdRequest adRequest = extra.build();
        if (FeatureFlags.enabled) {
            InterstitialNoise.poke();
            StatsNoise.poke();
            InterstitialNoise.nudge();
            ServiceNoise.poke();
            StatsNoise.nudge();
        }
        AdManager adManager = AdManager.getInstance();
        if (FeatureFlags.enabled) {
            LoaderNoise.poke();
            Code888.secureHashVal();
        }
        FragmentActivity activity = getActivity();
        if (FeatureFlags.enabled) {
            ServiceNoise.nudge();
            DeepCleanNoise.ping();
        }
        // Only onAdLoaded and onAdRendered act; the error, click and close callbacks are empty, so
        // a failed load leaves mAdLayout and nativeAd unchanged.
        AdSceneClickHandler adSceneClickHandler = new AdSceneClickHandler(AdScene.NATIVE_INTERNAL, "主动打开", cur_page) {

            @Override
            public void onAdLoaded(NativeAdController pAdController, AdTraceInfo pAdTraceInfo, boolean fromCache) {
                // A load that completes after onDestroy has run is released at once and never
                // stored, since the fragment's own onDestroy will not run again to release it.
                if (mDestroyed) {
                    pAdController.onDestroy();
                    return;
                }
                // The controller is stored before show so that onResume, onPause and onDestroy
                // reach it from this point on.
                nativeAd = pAdController;
                if (FeatureFlags.enabled) {
                    MainNoise.tap();
                    ReportNoise.ping();
                    MainNoise.touch();
                    RewardNoise.ping();
                }
                if (FeatureFlags.enabled) {
                    DialogNoise.tap();
                    DeepCleanNoise.nudge();
                }
                if (FeatureFlags.enabled) {
                    LoaderNoise.ping();
                    BannerNoise.poke();
                }
                // Uses the fragment's activity at callback time, not the activity captured when
                // the request was made.
                nativeAd.show(NativeAdFragment.this.getActivity());
                if (FeatureFlags.enabled) {
                    CctvNoise.ping();
                    CoreNoise.poke();
                    Code888.pulse();
                }
            }

            @Override
            public void onAdError(AdErrorInfo error) {
            }

            @Override
            public void onAdRendered(View pView) {
                // Runs the base handler's rendered handling before the view is placed in the
                // layout.
                super.onAdRendered(pView);
                if (FeatureFlags.enabled) {
                    TestNoise.nudge();
                    CacheNoise.ping();
                    MainNoise.poke();
                    ExtraNoise.poke();
                    StatsNoise.tap();
                }
                // The field is read when the callback runs; if the binding has been unbound by
                // then, the rendered view is simply not attached.
                ViewGroup adLay = mAdLayout;
                if (adLay != null) {
                    // Clearing first means a repeated render replaces the previous ad view instead
                    // of adding a second one.
                    adLay.removeAllViews();
                    if (FeatureFlags.enabled) {
                        DeepCleanNoise.poke();
                        MiscNoise.poke();
                        FeedNoise.ping();
                    }
                    // The ad fills the container's width and takes only the height it needs.
                    ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (FeatureFlags.enabled) {
                        DaemonNoise.ping();
                        FeedNoise.poke();
                    }
                    // 12 dip is converted by ScreenUtils into a rounded pixel count for the gap
                    // above the ad.
                    int topMargin = ScreenUtils.dipToPxRounded(12f);
                    if (FeatureFlags.enabled) {
                        ScreenNoise.poke();
                    }
                    p.topMargin = topMargin;
                    adLay.addView(pView, p);
                    if (FeatureFlags.enabled) {
                        MainNoise.nudge();
                        SplashNoise.nudge();
                        AdapterNoise.ping();
                        TrackingNoise.poke();
                    }
                    // The container is made visible only here, after it holds an ad view; nothing
                    // in this class changes its visibility on error.
                    adLay.setVisibility(View.VISIBLE);
                    if (FeatureFlags.enabled) {
                        ReportNoise.ping();
                        StatisticNoise.poke();
                        AdNoise.ping();
                        ServiceNoise.tap();
                        ScreenNoise.nudge();
                    }
                }
            }

            @Override
            public void onAdClicked(View pView) {
            }

            @Override
            public void onAdClosed() {
            }
        };
        if (FeatureFlags.enabled) {
            AdNoise.ping();
            MainNoise.tick();
            ScreenNoise.tap();
            Code888.logUuid();
            CacheNoise.poke();
        }
        // Starts the load; its outcome comes back only through the handler's callbacks defined
        // above.
        adManager.loadAdWithListener(activity, adRequest, adSceneClickHandler);
        if (FeatureFlags.enabled) {
            PolicyNoise.ping();
            PolicyNoise.poke();
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain a view with id ad_lay, because the binding looks it up as a
        // required ViewGroup.
        return R.layout.fragment_native_ad;
    }

    @Override
    public void loadData() {
        // Runs the base loading first; each call then issues a fresh ad request.
        super.loadData();
        if (FeatureFlags.enabled) {
            FragmentNoise.ping();
        }
        loadNativeAd();
        if (FeatureFlags.enabled) {
            ObfNoise.poke();
            DeepCleanNoise.poke();
            ObfNoise.nudge();
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (FeatureFlags.enabled) {
            ScreenNoise.ping();
            StatisticNoise.touch();
            AppNoise.ping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FeatureFlags.enabled) {
            BannerNoise.touch();
            FeedNoise.nudge();
            FreeNoise.ping();
            ProviderNoise.ping();
            TestNoise.tap();
        }
        // The controller is only resumed once an ad has been loaded and stored.
        if (nativeAd != null) {
            nativeAd.onResume();
            if (FeatureFlags.enabled) {
                NodeNoise.tap();
                VideoNoise.ping();
                MiscNoise.tap();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (FeatureFlags.enabled) {
            CleanNoise.nudge();
            NetworkNoise.poke();
            ExitNoise.poke();
            BannerNoise.tap();
            NetworkNoise.nudge();
        }
        // The controller is only paused once an ad has been loaded and stored.
        if (nativeAd != null) {
            nativeAd.onPause();
            if (FeatureFlags.enabled) {
                MiscNoise.nudge();
                DeepCleanNoise.poke();
                DaemonNoise.ping();
                AdNoise.ping();
                StatisticNoise.tap();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before the controller is released, so any onAdLoaded arriving afterwards
        // destroys its own controller instead of storing it.
        mDestroyed = true;
        if (FeatureFlags.enabled) {
            NetworkNoise.ping();
            PolicyNoise.nudge();
            StatisticNoise.nudge();
            BannerNoise.nudge();
        }
        // Releases the stored controller; a controller that loads after this point is handled by
        // the mDestroyed check instead.
        if (nativeAd != null) {
            nativeAd.onDestroy();
            if (FeatureFlags.enabled) {
                StatsNoise.touch();
            }
        }
    }
}
