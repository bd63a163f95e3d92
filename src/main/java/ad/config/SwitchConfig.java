package ad.config;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exit ad settings; mode 1 leaves through the exit page, any other mode through the exit splash.
 */
public class SwitchConfig extends BaseSwitchConfig {

    public int mode;

    public boolean isModeOne() {
        return mode == 1;
    }

    public static SwitchConfig parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        SwitchConfig self = new SwitchConfig();
        try {
            JSONObject object = new JSONObject(json);
            self.enabled = object.optInt("switch") == 1;
            self.count = object.optInt("count");
            self.interval = object.optInt("interval");
            self.mode = object.optInt("mode");
        } catch (JSONException e) {
            return null;
        }
        return self;
    }
}
