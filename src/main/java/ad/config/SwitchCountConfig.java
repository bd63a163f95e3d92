/*
 * Repeats BaseSwitchConfig's parsing so the result has the SwitchCountConfig type. Calling the
 * static parse through this class runs this copy.
 */
package ad.config;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchCountConfig extends BaseSwitchConfig {

    public static SwitchCountConfig parse(String json) {
        // Malformed JSON still returns this object, with enabled false and zeros.
        SwitchCountConfig self = new SwitchCountConfig();
        try {
            JSONObject object = new JSONObject(json);
            self.enabled = object.optInt("switch") == 1;
            self.count = object.optInt("count");
            self.interval = object.optInt("interval");
        } catch (JSONException e) {
            // ignore
        }
        return self;
    }
}
