package com.to.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.fullscreen.FullScreenAd;
import com.to.adsdk.splash.BaseSplashAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.interstitial.InterstitialAdListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        AdTestEnv.start();
        AdTestEnv.fetchScenes();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static AdWaterfall waterfall(String adType, String scene, boolean preload) {
        return new AdWaterfall.Builder(adType).withSourceName(scene).withPlacementId(scene + "-key")
                .withExhausted(preload).build();
    }

    @Test
    public void failingFirstNetworkFallsThroughToTheNextAndShows() {
        Loaded<FullScreenAd> loaded = new Loaded<>();
        AdManager.getInstance().fetchAd(activity, waterfall("13", "t_waterfall", false), loaded);
        AdTestEnv.waitFor(() -> loaded.ad != null || loaded.error != null, 5_000);

        assertNotNull(String.valueOf(loaded.error), loaded.ad);
        assertEquals("4009020001", loaded.ad.getAdId());
        List<String> events = new ArrayList<>();
        loaded.ad.show(activity, new InterstitialEvents(events));
        AdTestEnv.waitFor(() -> events.contains("show"), 2_000);
        assertTrue(events.toString(), events.contains("show"));
    }

    @Test
    public void secondRequestWaitingOnAFailingWaterfallGetsItsErrorToo() {
        Loaded<FullScreenAd> first = new Loaded<>();
        Loaded<FullScreenAd> second = new Loaded<>();
        AdManager.getInstance().fetchAd(activity, waterfall("13", "t_no_fill", false), first);
        AdManager.getInstance().fetchAd(activity, waterfall("13", "t_no_fill", false), second);
        AdTestEnv.waitFor(() -> first.error != null && second.error != null, 5_000);

        assertNotNull(first.error);
        assertNotNull("the waiting request got no callback", second.error);
        assertEquals(null, second.ad);
    }

    @Test
    public void gdtEntryWithoutAnAppIdFallsThroughToTheNextNetwork() {
        Loaded<FullScreenAd> loaded = new Loaded<>();
        AdManager.getInstance().fetchAd(activity, waterfall("13", "t_gdt_no_app", false), loaded);
        AdTestEnv.waitFor(() -> loaded.ad != null || loaded.error != null, 5_000);

        assertNotNull(String.valueOf(loaded.error), loaded.ad);
        assertEquals("887920001", loaded.ad.getAdId());
    }

    @Test
    public void splashShowsInItsContainerAndClosesAfterItsTime() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = new ArrayList<>();
        // As every splash wrapper and its callers use this listener, onAdShow tells of the show,
        // onAdClose of the dismissal and onAdClick of a click.
        AdManager.getInstance().showAd(activity, waterfall("10", "t_splash", false), container, new AdStatusListener() {
            public void onAdClose(AdTraceInfo info) { events.add("dismissed"); }
            public void onAdShow(AdTraceInfo info) { events.add("shown"); }
            public void onAdClick(AdTraceInfo info) { events.add("clicked"); }
            public void onAdError(AdErrorInfo error, AdTraceInfo info) { events.add("error " + error); }
            public void onAdLoaded(BaseSplashAd splashAd, AdTraceInfo info) {
                splashAd.show(activity, container);
            }
            public void onAdRequest(AdTraceInfo info) { }
        });
        AdTestEnv.waitFor(() -> events.contains("shown"), 3_000);
        assertEquals("[shown]", events.toString());
        assertTrue(container.getChildCount() > 0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("[shown, dismissed]", events.toString());
    }

    @Test
    public void sharedCacheHandsAPreloadedAdToTheNextRequestForTheSameKey() {
        Loaded<FullScreenAd> preload = new Loaded<>();
        AdManager.getInstance().fetchAd(activity, waterfall("13", "t_cache", true), preload);
        AdTestEnv.waitFor(() -> cached("3", "4009160001"), 5_000);
        assertTrue(cached("3", "4009160001"));
        assertEquals(null, preload.ad);

        Loaded<FullScreenAd> second = new Loaded<>();
        AdManager.getInstance().fetchAd(activity, waterfall("13", "t_cache", false), second);
        AdTestEnv.waitFor(() -> second.ad != null, 2_000);
        assertNotNull(second.ad);
        assertTrue(second.fromCache);
        assertFalse(cached("3", "4009160001"));
    }

    @Test
    public void adEventsReachTheServerWithTheirEventCodes() {
        Loaded<FullScreenAd> loaded = new Loaded<>();
        AdManager.getInstance().fetchAd(activity, waterfall("13", "t_waterfall", false), loaded);
        AdTestEnv.waitFor(() -> loaded.ad != null, 5_000);
        loaded.ad.show(activity, new InterstitialEvents(new ArrayList<>()));

        AdTestEnv.waitFor(() -> eventCodes().contains("9000000041"), 5_000);
        List<String> codes = eventCodes();
        assertTrue(codes.toString(), codes.contains("9000000038"));
        assertTrue(codes.toString(), codes.contains("9000000040"));
        assertTrue(codes.toString(), codes.contains("9000000041"));
    }

    private static boolean cached(String platform, String adId) {
        return com.to.adsdk.ad.loader.AdLoader.isCached(platform, adId);
    }

    private static List<String> eventCodes() {
        List<String> codes = new ArrayList<>();
        for (JsonObject e : new ArrayList<>(AdTestEnv.user().events)) {
            if (e.has("eventId")) {
                codes.add(e.get("eventId").getAsString());
            }
        }
        return codes;
    }

    private static final class Loaded<T> implements AdLoadListener<T> {
        T ad;
        boolean fromCache;
        AdErrorInfo error;

        public void onAdRequest(AdTraceInfo info) { }
        public void onAdError(AdErrorInfo adError, AdTraceInfo info) { error = adError; }
        public void onAdLoaded(T adWrapBase, AdTraceInfo info, boolean reload) {
            ad = adWrapBase;
            fromCache = reload;
        }
    }

    private static final class InterstitialEvents implements InterstitialAdListener {
        private final List<String> events;

        InterstitialEvents(List<String> events) { this.events = events; }

        public void onClose(AdTraceInfo info) { events.add("close"); }
        public void onVideoEnd(AdTraceInfo info) { events.add("end"); }
        public void onClick(AdTraceInfo info) { events.add("click"); }
        public void onShow(AdTraceInfo info) { events.add("show"); }
        public void onVideoStart(AdTraceInfo info) { events.add("start"); }
        public void onVideoError(AdTraceInfo info, AdErrorInfo error) { events.add("error"); }
    }
}
