/*
 * Singleton deciding whether the current user is abnormal, either from a server flag or from
 * persisted show and click counters reaching a rule threshold. parseRules loads the flag and rules
 * from a JSON string. recordShow and recordClick increment the counters in SpUtils storage, which
 * isAbnormal then compares against. Until parseRules succeeds, only the default false flag
 * applies.
 */
package app.ads.abnormal;

import android.text.TextUtils;

import com.to.base.common.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbnormalUserChecker {

    private boolean abnormalUser = false;
    private List<AbnormalRule> rules;

    private AbnormalUserChecker() {
    }

    public static AbnormalUserChecker getInstance() {
        return AbnormalRuleHolder.INSTANCE;
    }

    /**
     * With a click rule of threshold 5 and a stored click count of 5, this returns true. Rules
     * with a threshold of 0 or less are skipped, and fields other than show or click are ignored.
     */
    public boolean isAbnormal() {
        if (abnormalUser) return true;
        if (rules == null || rules.isEmpty()) return false;

        for (AbnormalRule rule : rules) {
            if (AbnormalRule.TYPE_SHOW.equals(rule.getRuleField())) {
                int threshold = rule.getThreshold();
                if (threshold <= 0) continue;
                int showCount = SpUtils.getInt("sp_key_ad_abnormal_show_count", 0);
                if (showCount >= threshold)
                    return true;
            } else if (AbnormalRule.TYPE_CLICK.equals(rule.getRuleField())) {
                int threshold = rule.getThreshold();
                if (threshold <= 0) continue;
                int clickCount = SpUtils.getInt("sp_key_ad_abnormal_click_count", 0);
                if (clickCount >= threshold)
                    return true;
            }
        }
        return false;
    }

    /**
     * Adds one to the stored show count that show rules compare against.
     */
    public void recordShow() {
        int showCount = SpUtils.getInt("sp_key_ad_abnormal_show_count", 0);
        SpUtils.put("sp_key_ad_abnormal_show_count", showCount + 1);
    }

    public void recordClick() {
        int clickCount = SpUtils.getInt("sp_key_ad_abnormal_click_count", 0);
        SpUtils.put("sp_key_ad_abnormal_click_count", clickCount + 1);
    }

    /**
     * Empty input returns early and keeps the previous flag and rules. If the string is not a JSON
     * object, the flag is kept but the rules become an empty list. Entries that are not objects
     * are skipped.
     */
    public void parseRules(String ruleStr) {
        if (TextUtils.isEmpty(ruleStr)) return;

        List<AbnormalRule> list = new ArrayList<>();
        try {
            JSONObject rulesObject = new JSONObject(ruleStr);
            abnormalUser = rulesObject.optBoolean("abnormalUser");

            JSONArray rulesArray = rulesObject.optJSONArray("ruleList");
            if (rulesArray != null) {
                for (int i = 0; i < rulesArray.length(); i++) {
                    JSONObject ruleObject = rulesArray.optJSONObject(i);
                    AbnormalRule rule = AbnormalRule.fromJson(ruleObject);
                    if (rule != null)
                        list.add(rule);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rules = list;
    }

    static final class AbnormalRuleHolder {
        static final AbnormalUserChecker INSTANCE = new AbnormalUserChecker();
    }
}
