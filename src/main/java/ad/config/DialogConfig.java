/*
 * Keeps one static DialogConfig built by load and reads its switch, interval in minutes and count
 * through static getters. Each getter returns false or 0 until a load succeeds.
 */
package ad.config;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogConfig {

    private static DialogConfig sDialogConfig;

    public static boolean isEnabled() {
        return sDialogConfig!= null && sDialogConfig.enabled;
    }

    private boolean enabled;
    private int limitIntervalMins;
    private int limitCount;

    public static int getLimitIntervalMins() {
        return sDialogConfig != null ? sDialogConfig.limitIntervalMins : 0;
    }

    /**
     * Empty or null content and malformed JSON both leave sDialogConfig untouched, so the last
     * good config stays in effect. The new object is published only after all three fields are
     * set, so readers never see a half-filled config.
     */
    public static void load(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(content);

            DialogConfig dialogConfig = new DialogConfig();
            dialogConfig.enabled = object.optInt("dialogSw") == 1;
            dialogConfig.limitIntervalMins = object.optInt("limitIntervalMins");
            dialogConfig.limitCount = object.optInt("limitCount");

            sDialogConfig = dialogConfig;
        } catch (JSONException e) {
        }
    }

    public static int getLimitCount() {
        return sDialogConfig != null ? sDialogConfig.limitCount : 0;
    }
}
