/*
 * Read-only holder for one activity record decoded from a JSON object string. parse is the only
 * place fields get values, and the getters return them unchanged.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveDayInfo {

    private String sysUserId;

    private String planId;

    private int    id;

    private String appUserId;

    private String appId;

    private String lastActiveDate;

    private int    value;

    private String lastUpdateDate;


    /**
     * Read from the "activeDayCount" key like every other field; nothing here computes or updates
     * it.
     */
    private int    activeDayCount;

    public String getSysUserId() {
        return sysUserId;
    }

    public String getPlanId() {
        return planId;
    }

    public int getId() {
        return id;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getAppId() {
        return appId;
    }

    public String getLastActiveDate() {
        return lastActiveDate;
    }

    public int getValue() {
        return value;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public int getActiveDayCount() {
        return activeDayCount;
    }

    /**
     * Returns null for null or empty input, and for text that is not a JSON object after printing
     * the stack trace. Missing keys do not fail the parse: numeric fields fall back to 0 and text
     * fields to an empty string, so {"id":5} yields id 5, value 0 and appId "".
     */
    public static ActiveDayInfo parse(String data){
        if (TextUtils.isEmpty(data)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            ActiveDayInfo  activeDayInfo= new ActiveDayInfo();
            activeDayInfo.activeDayCount=jsonObject.optInt("activeDayCount");
            activeDayInfo.appId=jsonObject.optString("appId");
            activeDayInfo.appUserId=jsonObject.optString("appUserId");
            activeDayInfo.id=jsonObject.optInt("id");
            activeDayInfo.lastActiveDate=jsonObject.optString("lastActiveDate");
            activeDayInfo.lastUpdateDate=jsonObject.optString("lastUpdateDate");
            activeDayInfo.planId=jsonObject.optString("planId");
            activeDayInfo.sysUserId=jsonObject.optString("sysUserId");
            activeDayInfo.value=jsonObject.optInt("value");

            return activeDayInfo;

        }catch (JSONException e){
            e.printStackTrace();
        }
        return  null;
    }
}
