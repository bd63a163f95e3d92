package ad.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chooses the in-app video ad: a reward video when on, an interaction video when off.
 */
public class RewardSwitch {

    private static boolean rewardAdEnabled;

    public static void load(String content) {
        boolean enabled = false;
        try {
            enabled = new JSONObject(content).optInt("reward_video_switch") == 1;
        } catch (JSONException e) {
            // ignore
        }
        rewardAdEnabled = enabled;
    }

    public static boolean isRewardAdEnabled() {
        return rewardAdEnabled;
    }
}
