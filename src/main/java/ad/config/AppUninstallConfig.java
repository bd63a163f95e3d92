/*
 * Parses a JSON string into one shared static set of values and exposes them through read-only
 * getters. Until load runs, every getter returns the Java default of false or 0. Each load writes
 * into the same object field by field, so values persist from one load to the next.
 */
package ad.config;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppUninstallConfig {

    private static class SdkValues{
        private boolean switchOn;
        private int percent;
        private boolean outSwitchOn;
        private int outInterval;
        private int install;
    }

    private static final SdkValues values = new SdkValues();

    public static int getOutInterval() {
        return values.outInterval;
    }

    public static boolean isSwitchOn() {
        return values.switchOn;
    }

    public static int getPercent() {
        return values.percent;
    }

    public static boolean isOutSwitchOn() {
        return values.outSwitchOn;
    }

    /**
     * If the constructor rejects malformed content, nothing is assigned and all previous values
     * stay in effect. Missing keys become 0 through optInt, and a flag is true only when its key
     * holds exactly 1.
     */
    protected static void load(String content) {
        try {
            JSONObject object = new JSONObject(content);
            values.switchOn = object.optInt("sw") == 1;
            values.percent = object.optInt("percent");

            values.outSwitchOn = object.optInt("out_sw") == 1;
            values.outInterval = object.optInt("out_interval");

            values.install = object.optInt("install");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static int getInstall() {
        return values.install;
    }
}
