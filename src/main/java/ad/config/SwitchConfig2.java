package ad.config;

import android.text.TextUtils;

import com.to.base.common.CryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchConfig2 {

    public boolean enabled;

    public static SwitchConfig2 fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            SwitchConfig2 conf = new SwitchConfig2();

            conf.enabled = root.optInt(CryptUtils.decrypt("")) == 1;

            return conf;
        } catch (JSONException e) {
            return null;
        }
    }
}
