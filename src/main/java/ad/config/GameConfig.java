package ad.config;

import org.json.JSONException;
import org.json.JSONObject;

public class GameConfig extends BaseSwitchConfig {

    public static GameConfig parse(String json) {
        GameConfig self = new GameConfig();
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
