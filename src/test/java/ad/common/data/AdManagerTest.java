package ad.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.banner.view.BannerAdController;
import ad.banner.view.BannerRouter;
import app.ad.common.controller.AdListener;
import app.ad.common.controller.NativeAdController;
import app.ads.callback.NativeAdListener;
import app.ads.interstitial.InterstitialAdAdapter;
import app.ads.interstitial.ToInterstitialAd;
import app.ads.rewardvideo.RewardVideoAdWrapper;
import app.ads.rewardvideo.RewardVideoEventAdapter;

import com.to.adsdk.AdTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The app's ad facade loads and shows each kind of ad through the ad SDK layer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        AdTestEnv.start();
        AdTestEnv.fetchScenes();
        AdManager.getInstance().init();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private static AdRequest request(String scene) {
        return new AdRequest.AdRequestBuilder().withPlacementName(scene).withPlacementKey(scene + "-key")
                .withScene("主动打开").withSize(320, 0).withStyle(1).build();
    }

    /** A reward video of each network (the shipped scenes), closed by the user without a click. */
    @Test
    public void rewardVideoOfEachNetworkRewardsOnceAndClosesOnce() {
        // TopOn, Pangle, GDT, Kuaishou, TA
        for (String scene : new String[]{"reward_video_internal", "b0643b954602", "红包激励", "318f600c142d", "8051e5598a43"}) {
            List<String> events = new ArrayList<>();
            AtomicReference<RewardVideoAdWrapper> loaded = new AtomicReference<>();
            AdManager.getInstance().loadRewardVideoAd(activity, request(scene), new RewardVideoEventAdapter() {
                @Override
                public void onAdLoaded(RewardVideoAdWrapper ad, AdTraceInfo info, boolean result) {
                    loaded.set(ad);
                }

                @Override
                public void onAdShow(AdTraceInfo info) {
                    events.add("show");
                }

                @Override
                public void onPlayClicked(AdTraceInfo info) {
                    events.add("click");
                }

                @Override
                public void onReward(AdTraceInfo info) {
                    events.add("reward");
                }

                @Override
                public void onClosed(AdTraceInfo info) {
                    events.add("closed");
                }
            });
            AdTestEnv.waitFor(() -> loaded.get() != null, 5_000);
            assertNotNull(scene, loaded.get());

            loaded.get().show(activity);
            AdTestEnv.waitFor(() -> events.contains("reward"), 2_000);
            ShadowDialog.getLatestDialog().dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(scene, "[show, reward, closed]", events.toString());
        }
    }

    @Test
    public void interstitialLoadsAndShows() {
        List<String> events = new ArrayList<>();
        AtomicReference<ToInterstitialAd> loaded = new AtomicReference<>();
        AdManager.getInstance().loadInterstitialAdWithListener(activity, request("t_waterfall"), new InterstitialAdAdapter() {
            @Override
            public void onAdLoaded(ToInterstitialAd ad, AdTraceInfo info, boolean result) {
                loaded.set(ad);
            }

            @Override
            public void onShow(AdTraceInfo info) {
                events.add("show");
            }
        });
        AdTestEnv.waitFor(() -> loaded.get() != null, 5_000);
        assertNotNull(loaded.get());

        assertTrue(loaded.get().show(activity));
        AdTestEnv.waitFor(() -> events.contains("show"), 2_000);
        assertEquals("[show]", events.toString());
    }

    @Test
    public void nativeAdLoadsAndRendersIntoTheScreen() {
        NativeEvents events = new NativeEvents();
        AdManager.getInstance().loadAdWithListener(activity, request("t_native"), events);
        AdTestEnv.waitFor(() -> events.loaded != null, 5_000);
        assertNotNull(events.loaded);

        assertTrue(events.loaded.show(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void closingAGdtExpressNativeAdTellsTheHostAndTheSlotLoadsAgain() {
        NativeEvents events = new NativeEvents();
        AdManager.getInstance().loadAdWithListener(activity, request("t_gdt_express"), events);
        AdTestEnv.waitFor(() -> events.loaded != null, 5_000);
        assertTrue(events.loaded.show(activity));
        shadowOf(Looper.getMainLooper()).idle();

        // The express view's last child is its close mark.
        ViewGroup adView = (ViewGroup) container.getChildAt(0);
        adView.getChildAt(adView.getChildCount() - 1).performClick();
        assertTrue(events.closed);

        NativeEvents again = new NativeEvents();
        AdManager.getInstance().loadAdWithListener(activity, request("t_gdt_express"), again);
        AdTestEnv.waitFor(() -> again.loaded != null, 5_000);
        assertNotNull(again.loaded);
    }

    /** Keeps the loaded controller, puts the rendered view on the screen and notes a close. */
    private final class NativeEvents extends AdListener {
        NativeAdController loaded;
        boolean closed;

        @Override
        public void onAdLoaded(NativeAdController adController, AdTraceInfo traceInfo, boolean isHasAd) {
            loaded = adController;
        }

        @Override
        public void onAdError(AdErrorInfo info) {
        }

        @Override
        public void onAdRendered(View nativeView) {
            container.addView(nativeView);
        }

        @Override
        public void onAdClicked(View nativeView) {
        }

        @Override
        public void onAdClosed() {
            closed = true;
        }
    }

    @Test
    public void bannerLoadsAndShowsInItsParent() {
        List<String> events = new ArrayList<>();
        AtomicReference<BannerAdController> loaded = new AtomicReference<>();
        AdManager.getInstance().loadBannerAd(activity, request("t_banner"), new BannerRouter() {
            @Override
            public void dispatchEvent(BannerAdController controller, AdTraceInfo info, boolean result) {
                loaded.set(controller);
            }

            // The banner wraps report a show through dispatchRefresh.
            @Override
            public void dispatchRefresh(AdTraceInfo info) {
                events.add("show");
            }
        });
        AdTestEnv.waitFor(() -> loaded.get() != null, 5_000);
        assertNotNull(loaded.get());

        loaded.get().show(container);
        AdTestEnv.waitFor(() -> events.contains("show"), 2_000);
        assertTrue(container.getChildCount() > 0);
        assertEquals("[show]", events.toString());
    }

    @Test
    public void drawVideoLoadsAndRenders() {
        AtomicReference<View> rendered = new AtomicReference<>();
        AdManager.getInstance().loadDrawAd(activity, request("t_draw"), new NativeAdListener() {
            @Override
            public void onAdError(AdErrorInfo info) {
            }

            @Override
            public void onAdRendered(View nativeView) {
                rendered.set(nativeView);
            }

            @Override
            public void onAdClicked(View nativeView) {
            }
        });
        AdTestEnv.waitFor(() -> rendered.get() != null, 5_000);
        assertNotNull(rendered.get());
    }

    @Test
    public void preloadedRewardVideoCountsAsAvailable() {
        assertFalse(AdManager.getInstance().isSourceEnabled("t_preload"));
        AdManager.getInstance().preloadAd(activity, request("t_preload"));
        AdTestEnv.waitFor(() -> AdManager.getInstance().isSourceEnabled("t_preload"), 5_000);
        assertTrue(AdManager.getInstance().isSourceEnabled("t_preload"));
    }
}
