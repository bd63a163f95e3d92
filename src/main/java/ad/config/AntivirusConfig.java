/*
 * Builds an AntivirusConfig from a remote JSON string, with AntivirusRiskItem holding each tip
 * section. parse reads the scalar switches first. It then passes each tip section whose value is
 * non-empty text to parseItem, which copies string arrays and integer settings. Most key names
 * come from CryptUtils.decrypt, while the last three sections use plain literal keys. Failures are
 * caught once in parse, so a caller always gets an object back, possibly only partly filled.
 */
package ad.config;

import com.to.base.common.CryptUtils;
import com.to.base.common.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AntivirusConfig {

    public AntivirusRiskItem mainTips;
    public AntivirusRiskItem secondaryTips;
    public AntivirusRiskItem riskTips;
    public AntivirusRiskItem scanTips;
    public AntivirusRiskItem retryTips;
    public AntivirusRiskItem otherTips;
    public AntivirusRiskItem antivirusTips;
    public AntivirusRiskItem antivirusRisk;
    public AntivirusRiskItem versionTips;
    public AntivirusRiskItem trackingTips;
    public AntivirusRiskItem channelTips;
    public AntivirusRiskItem userTips;
    public AntivirusRiskItem deviceTips;


    public boolean riskSwitch;

    /**
     * 消息日志开关
     */
    public boolean logTipsEnabled;
    public int tipsVersion;
    public boolean tipsEnabled;
    public int tipsCount;
    public boolean statTipsEnabled;


    /**
     * Never returns null. On malformed input the exception is printed and the object is returned
     * with whatever fields were assigned before the failure. For example, if the main tips section
     * is bad JSON, the switches and secondary tips are kept, but every section read after it stays
     * null.
     */
    public static AntivirusConfig parse(String jsonData) {
        AntivirusConfig antivirusConfig = new AntivirusConfig();
        try {
            JSONObject json = new JSONObject(jsonData);
            // 1开启  0关闭 默认关闭
            antivirusConfig.logTipsEnabled = json.optInt(CryptUtils.decrypt("")) == 1;

            // Both counters fall back to 0 when the key is missing or not numeric.
            antivirusConfig.tipsCount = json.optInt(CryptUtils.decrypt(""));
            antivirusConfig.tipsVersion = json.optInt(CryptUtils.decrypt(""));
            // 1开启  0关闭 默认开启
            antivirusConfig.tipsEnabled = json.optInt(CryptUtils.decrypt(""), 1) == 1;
            antivirusConfig.riskSwitch = json.optInt(CryptUtils.decrypt(""), 1) == 1;

            antivirusConfig.statTipsEnabled = json.optInt(CryptUtils.decrypt(""), 1) == 1;

            // optString yields an empty string for a missing key, which the isNotEmpty check
            // skips, leaving the field null. A present value is parsed again as a JSON object; a
            // failure there jumps to the catch and abandons all later sections.
            String secondTipsData = json.optString(CryptUtils.decrypt(""));
            if (StringUtils.isNotEmpty(secondTipsData)) {
                antivirusConfig.secondaryTips = parseItem(new JSONObject(secondTipsData));
            }
            String mainTipsData = json.optString(CryptUtils.decrypt(""));
            if (StringUtils.isNotEmpty(mainTipsData)) {
                antivirusConfig.mainTips = parseItem(new JSONObject(mainTipsData));
            }
            String versionTipsData = json.optString(CryptUtils.decrypt(""));
            if (StringUtils.isNotEmpty(versionTipsData)) {
                antivirusConfig.versionTips = parseItem(new JSONObject(versionTipsData));
            }
            String trackingTipData = json.optString(CryptUtils.decrypt(""));
            if (StringUtils.isNotEmpty(trackingTipData)) {
                antivirusConfig.trackingTips = parseItem(new JSONObject(trackingTipData));
            }
            String riskTipData = json.optString(CryptUtils.decrypt(""));
            if (StringUtils.isNotEmpty(riskTipData)) {
                antivirusConfig.riskTips = parseItem(new JSONObject(riskTipData));
            }
            String channelTipData = json.optString(CryptUtils.decrypt(""));
            if (StringUtils.isNotEmpty(channelTipData)) {
                antivirusConfig.channelTips = parseItem(new JSONObject(channelTipData));
            }
            String userTipData = json.optString(CryptUtils.decrypt(""));
            if (StringUtils.isNotEmpty(userTipData)) {
                antivirusConfig.userTips = parseItem(new JSONObject(userTipData));
            }
            String safeCheckTipsData = json.optString(CryptUtils.decrypt(""));
            if (StringUtils.isNotEmpty(safeCheckTipsData)) {
                antivirusConfig.scanTips = parseItem(new JSONObject(safeCheckTipsData));
            }
            String reUpvTipsData = json.optString(CryptUtils.decrypt(""));
            if (StringUtils.isNotEmpty(reUpvTipsData)) {
                antivirusConfig.retryTips = parseItem(new JSONObject(reUpvTipsData));
            }
            String deviceTipData = json.optString(CryptUtils.decrypt(""));
            if (StringUtils.isNotEmpty(deviceTipData)) {
                antivirusConfig.deviceTips = parseItem(new JSONObject(deviceTipData));
            }
            // 其他配置
            String othersData = json.optString("others");
            if (StringUtils.isNotEmpty(othersData)) {
                antivirusConfig.otherTips = parseItem(new JSONObject(othersData));
            }
            //tips  t_antivirus_tips配置
            String virusTipsData = json.optString("t_antivirus_tips");
            if (StringUtils.isNotEmpty(virusTipsData)) {
                antivirusConfig.antivirusTips = parseItem(new JSONObject(virusTipsData));
            }
            //tips  t_antivirus_risk 配置
            String virusRiskData = json.optString("t_antivirus_risk");
            if (StringUtils.isNotEmpty(virusRiskData)) {
                antivirusConfig.antivirusRisk = parseItem(new JSONObject(virusRiskData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return antivirusConfig;
    }

    /**
     * Fills a fresh item from one section. Any JSONException raised while reading array elements
     * propagates to parse, which then stops reading further sections.
     */
    private static AntivirusRiskItem parseItem(JSONObject json) throws JSONException {
        AntivirusRiskItem item = new AntivirusRiskItem();
        // Follows the same convention as the top-level switches: visible only when the value is 1.
        item.visible = json.optInt(CryptUtils.decrypt("")) == 1;

        // optJSONArray returns null when the key is missing or its value is not an array, which
        // leaves titleTexts null rather than empty; an empty array gives a zero-length one. The
        // other three arrays follow the same rule.
        JSONArray titleArray = json.optJSONArray(CryptUtils.decrypt(""));
        if (titleArray != null) {
            item.titleTexts = new String[titleArray.length()];
            for (int i = 0; i < titleArray.length(); i++) {
                item.titleTexts[i] = titleArray.getString(i);
            }
        }

        JSONArray tipArray = json.optJSONArray(CryptUtils.decrypt(""));
        if (tipArray != null) {
            item.tipTexts = new String[tipArray.length()];
            for (int i = 0; i < tipArray.length(); i++) {
                item.tipTexts[i] = tipArray.getString(i);
            }
        }

        JSONArray actionArray = json.optJSONArray(CryptUtils.decrypt(""));
        if (actionArray != null) {
            item.actionTexts = new String[actionArray.length()];
            for (int i = 0; i < actionArray.length(); i++) {
                item.actionTexts[i] = actionArray.getString(i);
            }
        }

        JSONArray buttonArray = json.optJSONArray(CryptUtils.decrypt(""));
        if (buttonArray != null) {
            item.buttonTexts = new String[buttonArray.length()];
            for (int i = 0; i < buttonArray.length(); i++) {
                item.buttonTexts[i] = buttonArray.getString(i);
            }
        }

        // Missing numeric settings default to 0, and enabled is true only for the value 1.
        item.type = json.optInt(CryptUtils.decrypt(""));
        item.level = json.optInt(CryptUtils.decrypt(""));
        item.weight = json.optInt(CryptUtils.decrypt(""));
        item.priority = json.optInt(CryptUtils.decrypt(""));
        item.enabled = json.optInt(CryptUtils.decrypt("")) == 1;

        return item;
    }

    /**
     * Plain data holder. A null array means the section had no such list, so readers must check
     * for null before indexing.
     */
    public static class AntivirusRiskItem {

        /**
         * 标题配置
         */
        public String[] titleTexts;
        /**
         * 按钮配置
         */
        public String[] buttonTexts;
        /**
         * 提示配置
         */
        public String[] tipTexts;
        /**
         * action 按钮配置
         */
        public String[] actionTexts;
        /**
         * 类型
         * */
        public int type;

        /**
         * 风险等级
         * */
        public int level;
        /**
         * 权重
         * */
        public int weight;
        /**
         * 优先级
         * */
        public int priority;
        /**
         * 是否开启
         * */
        public boolean enabled;
        /**
         * 是否显示
         * */
        public boolean visible;

    }

}
