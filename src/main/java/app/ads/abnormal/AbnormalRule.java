/*
 * One threshold rule parsed from JSON. ruleField names the counter it limits ("show" or "click"),
 * and ruleValue is its threshold. fromJson returns null for null input, and missing keys become an
 * empty string and 0.
 */
package app.ads.abnormal;

import org.json.JSONObject;

public class AbnormalRule {

    private int threshold;
    private String ruleField;

    public static final String TYPE_SHOW = "show";
    public static final String TYPE_CLICK = "click";

    public int getThreshold() {
        return threshold;
    }

    public String getRuleField() {
        return ruleField;
    }

    public static AbnormalRule fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            AbnormalRule rule = new AbnormalRule();
            rule.ruleField = jsonObject.optString("ruleField");
            rule.threshold = jsonObject.optInt("ruleValue");
            return rule;
        }
        return null;

    }
}
