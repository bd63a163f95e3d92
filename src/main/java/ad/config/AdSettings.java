package ad.config;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Double splash settings: one switch for users within their first day, one for later users, and
 * the most second splashes to show (0 = no limit).
 */
public class AdSettings {

    public boolean newUserEnabled;

    public boolean oldUserEnabled;

    public int maxCount;

    public static AdSettings parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        AdSettings self = new AdSettings();
        try {
            JSONObject object = new JSONObject(json);
            self.newUserEnabled = object.optInt("new_user_switch") == 1;
            self.oldUserEnabled = object.optInt("old_user_switch") == 1;
            self.maxCount = object.optInt("count");
        } catch (JSONException e) {
            return null;
        }
        return self;
    }
}
