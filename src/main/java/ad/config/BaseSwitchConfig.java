/*
 * Parses switch, count and interval from JSON into a new object, which is never null. Malformed
 * input is ignored and yields enabled false with both numbers at 0.
 */
package ad.config;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseSwitchConfig {

    public boolean enabled;

    public int count;

    public int interval;

    public static BaseSwitchConfig parse(String json) {
        BaseSwitchConfig self = new BaseSwitchConfig();
        try {
            JSONObject object = new JSONObject(json);
            // Enabled only when the value is exactly 1, so 2 or a missing key both leave it off.
            self.enabled = object.optInt("switch") == 1;
            self.count = object.optInt("count");
            self.interval = object.optInt("interval");
        } catch (JSONException e) {
            // ignore
        }
        return self;
    }
}
