/*
 * Maps a flat JSON object onto public fields: a rules URL, an internal splash ad switch and
 * interval, and display texts for withdraw messages and for the level, balance, sign-in and
 * activity shortfall dialogs. fromJson returns null for empty input. Otherwise it returns an
 * object, even when the JSON is malformed.
 */
package ad.config;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawConfig {

    public String withdrawRulesUrl;

    public boolean internalSplashAdSwitch;
    /**
     * Default interval kept when the JSON omits internal_splash_ad_interval, because fromJson
     * passes this field as optInt's fallback.
     */
    public int internalSplashAdInterval = 60;

    public String withdrawTransferTips;

    public String withdrawGoneMsg;

    public String withdrawSignInMsg;

    public String currentLevelText;
    public String targetLevelText;
    public String goPlayGameText;
    public String levelNotEnoughTitle;
    public String levelNotEnoughSubTitle;
    public String levelNotEnoughText;
    public String levelNotEnoughBtn;

    public String balanceNotEnoughTitle;
    public String balanceNotEnoughSubTitle;
    public String balanceNotEnoughText;
    public String balanceNotEnoughBtn;

    public String signInNotEnoughTitle;
    public String signInNotEnoughSubTitle;
    public String signInNotEnoughText;
    public String signInNotEnoughBtn;

    public String cashRewardCarouselText;
    public String cashRewardTips;
    public String currentActiveText;
    public String targetActiveText;

    public String activeNotEnoughTitle;
    public String activeNotEnoughSubTitle;
    public String activeNotEnoughText;
    public String activeNotEnoughBtn;

    public String withdrawAppWidgetScene;

    public static WithdrawConfig fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        WithdrawConfig conf = new WithdrawConfig();
        try {
            // If this constructor throws, every string field stays null, the switch stays off and
            // the interval stays 60. A missing key in valid JSON instead gives an empty string
            // through optString, so callers should treat null and empty alike.
            JSONObject root = new JSONObject(json);

            conf.withdrawRulesUrl = root.optString("withdraw_rules_url");

            // The switch is on only for exactly 1.
            conf.internalSplashAdSwitch = root.optInt("internal_splash_ad_switch") == 1;
            conf.internalSplashAdInterval = root.optInt("internal_splash_ad_interval", conf.internalSplashAdInterval);

            conf.withdrawTransferTips = root.optString("withdraw_transfer_tips");

            conf.withdrawGoneMsg = root.optString("withdraw_gone_msg");

            conf.withdrawSignInMsg = root.optString("withdraw_sign_in_msg");

            conf.currentLevelText = root.optString("current_level_text");
            conf.targetLevelText = root.optString("target_level_text");
            conf.goPlayGameText = root.optString("go_play_game_text");
            conf.levelNotEnoughTitle = root.optString("level_not_enough_title");
            conf.levelNotEnoughSubTitle = root.optString("level_not_enough_sub_title");
            conf.levelNotEnoughText = root.optString("level_not_enough_text");
            conf.levelNotEnoughBtn = root.optString("level_not_enough_btn");

            conf.balanceNotEnoughTitle = root.optString("balance_not_enough_title");
            conf.balanceNotEnoughSubTitle = root.optString("balance_not_enough_sub_title");
            conf.balanceNotEnoughText = root.optString("balance_not_enough_text");
            conf.balanceNotEnoughBtn = root.optString("balance_not_enough_btn");

            conf.signInNotEnoughTitle = root.optString("sign_in_not_enough_title");
            conf.signInNotEnoughSubTitle = root.optString("sign_in_not_enough_sub_title");
            conf.signInNotEnoughText = root.optString("sign_in_not_enough_text");
            conf.signInNotEnoughBtn = root.optString("sign_in_not_enough_btn");

            conf.cashRewardCarouselText = root.optString("cash_reward_carousel_text");
            conf.cashRewardTips = root.optString("cash_reward_tips");

            conf.currentActiveText = root.optString("current_active_text");
            conf.targetActiveText = root.optString("target_active_text");

            conf.activeNotEnoughTitle = root.optString("active_not_enough_title");
            conf.activeNotEnoughSubTitle = root.optString("active_not_enough_sub_title");
            conf.activeNotEnoughText = root.optString("active_not_enough_text");
            conf.activeNotEnoughBtn = root.optString("active_not_enough_btn");

            // Read like the other texts, so it is an empty string rather than null when the key is
            // absent.
            conf.withdrawAppWidgetScene = root.optString("withdraw_app_widget_scene");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return conf;
    }
}
