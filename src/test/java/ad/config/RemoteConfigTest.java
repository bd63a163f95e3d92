package ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.FrameLayout;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ads.abnormal.AbnormalUserChecker;
import app.ads.interstitial.InterstitialAdAdapter;
import app.ads.interstitial.ToInterstitialAd;

import com.google.gson.JsonObject;
import com.to.adsdk.AdTestEnv;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.splash.BaseSplashAd;
import com.to.base.common.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AdTestEnv.start();
        RemoteConfig.init();
    }

    @Test
    public void configFromTheServerSetsTheSwitchesAndIsAnnounced() {
        JsonObject clientConfig = server.backend().clientConfig();
        String appAdConfig = clientConfig.get("app_ad_config").getAsString();
        clientConfig.addProperty("app_ad_config", "{\"reward_video_switch\":1}");
        List<Intent> broadcasts = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(RemoteConfig.ACTION_LOAD_CONFIG_SUCCESS));
        AtomicReference<RemoteConfigValues> loaded = new AtomicReference<>();
        try {
            RemoteConfig.loadConfig("", new RemoteConfig.ConfigListener() {
                @Override
                public void onLoaded(RemoteConfigValues config) {
                    loaded.set(config);
                }

                @Override
                public void onError() {
                }
            });
            AdTestEnv.waitFor(() -> !broadcasts.isEmpty(), 10_000);
        } finally {
            clientConfig.addProperty("app_ad_config", appAdConfig);
        }

        assertNotNull(loaded.get());
        assertEquals(1, broadcasts.size());
        assertTrue(broadcasts.get(0).getBooleanExtra(RemoteConfig.EXTRA_PLAY_SILENT_AUDIO, false));
        assertTrue(RewardSwitch.isRewardAdEnabled());
        assertEquals(60, loaded.get().timeoutSeconds);
        // Switches the server leaves out keep their defaults: tabs on, double splash off.
        assertTrue(RemoteConfig.isShowMineTab());
        assertTrue(RemoteConfig.isShowCalendarTab());
        assertFalse(RemoteConfig.isDoubleSplashEnabled());

        // Stored: a restart applies the same switches before any request.
        RewardSwitch.load("");
        RemoteConfig.init();
        assertTrue(RewardSwitch.isRewardAdEnabled());
    }

    @Test
    public void abnormalUserIsRefusedAds() {
        RemoteConfig.fetchRemoteConfig();
        SpUtils.put("sp_key_ad_abnormal_show_count", 200);
        AdTestEnv.waitFor(() -> AbnormalUserChecker.getInstance().isAbnormal(), 5_000);
        assertTrue(AbnormalUserChecker.getInstance().isAbnormal());

        AdTestEnv.fetchScenes();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<AdErrorInfo> splashError = new AtomicReference<>();
        com.to.adsdk.AdManager.getInstance().showAd(activity,
                new AdWaterfall.Builder("10").withSourceName("t_splash").build(), new FrameLayout(activity),
                new AdStatusListener() {
                    public void onAdClose(AdTraceInfo info) { }
                    public void onAdShow(AdTraceInfo info) { }
                    public void onAdClick(AdTraceInfo info) { }
                    public void onAdError(AdErrorInfo error, AdTraceInfo info) { splashError.set(error); }
                    public void onAdLoaded(BaseSplashAd splashAd, AdTraceInfo info) { }
                    public void onAdRequest(AdTraceInfo info) { }
                });
        assertEquals("-9990", splashError.get().getCode());

        AdManager.getInstance().init();
        AtomicReference<Boolean> hasAd = new AtomicReference<>();
        AdManager.getInstance().loadInterstitialAdWithListener(activity,
                new AdRequest.AdRequestBuilder().withPlacementName("t_waterfall").withPlacementKey("k").build(),
                new InterstitialAdAdapter() {
                    @Override
                    public void onAdLoaded(ToInterstitialAd ad, AdTraceInfo info, boolean result) {
                        hasAd.set(result);
                    }
                });
        assertEquals(Boolean.FALSE, hasAd.get());
    }

    @After
    public void tearDown() {
        SpUtils.put("sp_key_ad_abnormal_show_count", 0);
    }
}
