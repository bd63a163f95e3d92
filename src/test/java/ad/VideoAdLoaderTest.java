package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import ad.config.RewardSwitch;

import com.aldenex.wifimaster.ad.video.loader.ActivityListener;
import com.aldenex.wifimaster.ad.video.loader.FlowController;
import com.aldenex.wifimaster.ad.video.loader.VideoAdLoader;
import com.to.adsdk.AdTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** VideoAdLoader loads a reward video when RewardSwitch is on and an interaction video when it is off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoAdLoaderTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        AdTestEnv.start();
        AdTestEnv.fetchScenes();
        AdManager.getInstance().init();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private String loadedScene(String appAdConfig) {
        RewardSwitch.load(appAdConfig);
        AdRequest interaction = new AdRequest.AdRequestBuilder().withPlacementName("t_interaction")
                .withPlacementKey("interaction").build();
        AdRequest reward = new AdRequest.AdRequestBuilder().withPlacementName("t_reward")
                .withPlacementKey("reward").build();
        AtomicReference<AdTraceInfo> dispatched = new AtomicReference<>();
        VideoAdLoader.newInstance().startWith(activity, interaction, reward, new FlowController() {
            @Override
            public void onEnter(AdTraceInfo adTraceInfo) {
            }

            @Override
            public void onExit(AdTraceInfo adTraceInfo) {
            }

            @Override
            public void onDispatch(ActivityListener listener, AdTraceInfo adTraceInfo) {
                dispatched.set(adTraceInfo);
            }
        });
        AdTestEnv.waitFor(() -> dispatched.get() != null, 5_000);
        assertNotNull(dispatched.get());
        return dispatched.get().getAdScene();
    }

    @Test
    public void rewardSwitchPicksRewardOrInteractionVideo() {
        assertEquals("reward", loadedScene("{\"reward_video_switch\":1}"));
        assertEquals("interaction", loadedScene("{\"reward_video_switch\":0}"));
    }
}
