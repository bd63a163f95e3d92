package ad.config;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoSwitchConfig {

    public static class AutoSwitchSettings {

        public boolean switchOn;
        public int count;
        public int interval;

        public boolean auto;
        public boolean autoSpeed;

        public boolean notificationResident;
    }

    private static AutoSwitchSettings current;

    //interval 默认 30
    public static int getInterval() {
        return current == null ? 30 : current.interval;
    }

    //count 默认为0
    public static int getCount() {
        return current == null ? 0 : current.count;
    }

    public static boolean isAuto() {
        return current == null ? false : current.auto;
    }

    public static boolean isNotificationResident() {
        return current != null && current.notificationResident;
    }

    public static boolean isSwitchOn() {
        return current != null && (current.switchOn);
    }

    /**
     * If the JSON constructor throws, the settings object has already been created, so current
     * still becomes a fresh object with Java defaults rather than null. In that case the getter
     * fallbacks no longer apply: for example, getInterval returns 0 instead of 30 and isAutoSpeed
     * returns false.
     */
    public static void load(String content) {
        AutoSwitchSettings self = null;
        try {
            self = new AutoSwitchSettings();
            JSONObject object = new JSONObject(content);
            self.switchOn = object.optInt("switch", 0) == 1;
            self.count = object.optInt("count");
            self.interval = object.optInt("interval");
            self.auto = object.optInt("auto") == 1;
            // auto_speed and notification_resident count as on when the key is absent. The other
            // flags need an explicit value of 1.
            self.autoSpeed = object.optInt("auto_speed", 1) == 1;
            self.notificationResident = object.optInt("notification_resident", 1) == 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        current = self;
    }

    public static boolean isAutoSpeed() {
        return current == null ? true : current.autoSpeed;
    }
}
