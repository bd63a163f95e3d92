/*
 * Reads a single enabled flag from JSON, with the key name produced by CryptUtils.decrypt.
 */
package ad.config;

import android.text.TextUtils;

import com.to.base.common.CryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GuoshenAdConfig {

    public boolean enabled;

    /**
     * Both empty input and malformed JSON return null, unlike FlagConfig, so callers must check
     * for null before reading enabled.
     */
    public static GuoshenAdConfig fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            GuoshenAdConfig conf = new GuoshenAdConfig();

            conf.enabled = root.optInt(CryptUtils.decrypt("")) == 1;

            return conf;
        } catch (JSONException e) {
            return null;
        }
    }
}
