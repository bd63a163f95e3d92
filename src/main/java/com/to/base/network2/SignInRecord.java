/*
 * Holds one day of a sign-in activity: its day number, name, checked flag and that day's prize,
 * built from a JSON object by fromJson.
 */
package com.to.base.network2;

import org.json.JSONObject;

/**
 * Description:签到记录
 */

public class SignInRecord {

    private boolean checked;
    private int id;
    private int day;
    private String name;
    private int prizeConfigId;
    private int activityId;
    /**
     * May be null (see fromJson). prizeConfigId is read as a separate key and is never compared
     * with this object's id.
     */
    private LotteryPrizeConfigBean prizeConfig;

    public boolean isChecked() {
        return checked;
    }

    public int getId() {
        return id;
    }

    public void setPrizeConfigId(int prizeConfigId) {
        this.prizeConfigId = prizeConfigId;
    }

    public LotteryPrizeConfigBean getPrizeConfig() {
        return prizeConfig;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getName() {
        return name;
    }

    public int getPrizeConfigId() {
        return prizeConfigId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setPrizeConfig(LotteryPrizeConfigBean prizeConfig) {
        this.prizeConfig = prizeConfig;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * The JSON key "isChecked" fills checked, and the nested "drawPrizeConfig" object becomes
     * prizeConfig through LotteryPrizeConfigBean.fromJson. When that key is missing or not an
     * object, optJSONObject returns null, so prizeConfig is null. Returns null only for a null
     * argument.
     */
    public static SignInRecord fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        SignInRecord signInRecord = new SignInRecord();
        signInRecord.activityId = json.optInt("activityId");
        signInRecord.day = json.optInt("day");
        signInRecord.id = json.optInt("id");
        signInRecord.checked = json.optBoolean("isChecked");
        signInRecord.name = json.optString("name");
        signInRecord.prizeConfigId = json.optInt("prizeConfigId");
        signInRecord.prizeConfig = LotteryPrizeConfigBean.fromJson(json.optJSONObject("drawPrizeConfig"));
        return signInRecord;
    }

}
