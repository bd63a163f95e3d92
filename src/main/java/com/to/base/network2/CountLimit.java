/*
 * Holds three counters from a JSON object string: a limit, the current total and the remaining
 * count. The values are kept as sent; nothing checks that restLimitCount equals limitCount minus
 * curTotalCount.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CountLimit {

    private int restLimitCount;
    private int limitCount;
    private int curTotalCount;

    public int getRestLimitCount() {
        return restLimitCount;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getCurTotalCount() {
        return curTotalCount;
    }

    public void setRestLimitCount(int restLimitCount) {
        this.restLimitCount = restLimitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setCurTotalCount(int curTotalCount) {
        this.curTotalCount = curTotalCount;
    }


    /**
     * Null for empty input or invalid JSON. Absent keys read as 0, so {"limitCount":5} gives limit
     * 5, total 0 and rest 0.
     */
    public static CountLimit parse(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            CountLimit countLimit = new CountLimit();
            JSONObject jsonObject = new JSONObject(data);
            countLimit.curTotalCount = jsonObject.optInt("curTotalCount");
            countLimit.limitCount = jsonObject.optInt("limitCount");
            countLimit.restLimitCount = jsonObject.optInt("restLimitCount");

            return countLimit;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
