package ad.config;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdUnitConfig {

    public boolean autoRefresh;
    public boolean preload;
    public boolean useDislike;
    public String installText;
    public String noText;
    private List<String> sources = new ArrayList<>();

    public static AdUnitConfig parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        AdUnitConfig config = new AdUnitConfig();
        try {
            JSONObject object = new JSONObject(json);
            config.autoRefresh = object.optInt("auto_refresh") == 1;
            config.preload = object.optInt("preload") == 1;
            config.useDislike = object.optInt("use_dislike") == 1;
            config.installText = object.optString("install_text");
            config.noText = object.optString("no_text");
            JSONArray array = object.optJSONArray("sources");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    config.sources.add(array.optString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    public boolean isAllowed(String adSource) {
        return sources.contains(adSource);
    }
}
