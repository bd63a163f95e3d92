/*
 * Parses a switch, an hour window, a count limit and a map from scene IDs to replacement scene
 * IDs, with every key name produced by CryptUtils.decrypt. getHookSceneId then decides per request
 * whether the replacement applies. It checks the time since InitTimeTracker's first init, then a
 * counter kept in SharedPrefs, and returns null when neither rule allows it.
 */
package ad.config;

import android.text.TextUtils;

import app.ad.sdk.lifecycle.InitTimeTracker;

import com.to.base.common.CryptUtils;
import com.to.base.common.LogUtil;
import com.to.base.common.SharedPrefs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HookConfig {

    private static final String TAG = "RewardVideoHoConfig";

    public boolean enabled;

    public int hookHours;
    public int hookCount;
    
    public Map<String, String> sceneIds;

    public static HookConfig fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        HookConfig conf = new HookConfig();
        try {
            JSONObject root = new JSONObject(json);

            conf.enabled = root.optInt(CryptUtils.decrypt("")) == 1;

            conf.hookCount = root.optInt(CryptUtils.decrypt(""));
            conf.hookHours = root.optInt(CryptUtils.decrypt(""));

            // If this key is absent or not an object, sceneIds stays null, and getHookSceneId then
            // returns null for every scene.
            JSONObject sceneIdsObj = root.optJSONObject(CryptUtils.decrypt(""));
            if (sceneIdsObj != null) {
                Map<String, String> sceneIds = new HashMap<>();
                Iterator<String> iterator = sceneIdsObj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = sceneIdsObj.optString(key);
                    sceneIds.put(key, value);
                }
                conf.sceneIds = sceneIds;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return conf;
    }

    /**
     * Example: with hookHours 2 and the first init 90 minutes ago, the elapsed 5,400,000 ms is
     * within 7,200,000, so the replacement is returned. Once the window has passed, the count rule
     * decides. The stored counter is only read here, never incremented.
     */
    public String getHookSceneId(String sceneId) {
        if (enabled && sceneIds != null && sceneIds.containsKey(sceneId)) {
            String hookSceneId = sceneIds.get(sceneId);
            if (hookHours > 0) {
                long firstInitTime = InitTimeTracker.getFirstInitTime();
                long interval = System.currentTimeMillis() - firstInitTime;
                if (interval <= hookHours * 60 * 60 * 1000) {
                    LogUtil.log("ToSdk", TAG, "hookHours", hookHours, sceneId, "hookSceneId", hookSceneId);
                    return hookSceneId;
                }
            }
            // Reached when hookHours is 0 or less or the time window has passed. A hookCount of 0
            // or less then makes the method return null.
            if (hookCount > 0) {
                int currentHookCount= SharedPrefs.getInstance("sp_name_common")
                        .getIntOrDefault("sp_key_reward_video_hook_count", 0);
                if (currentHookCount < hookCount) {
                    LogUtil.log("ToSdk", TAG, "hookCount", currentHookCount, hookCount, sceneId, "hookSceneId", hookSceneId);
                    return hookSceneId;
                }
            }
        }
        return null;
    }

}
