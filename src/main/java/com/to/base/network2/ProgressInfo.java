/*
 * Holds a current and a target progress value decoded from a JSON object string.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressInfo {

    private double targetProgressValue;

    public double getTargetProgress() {
        return targetProgressValue;
    }

    public void setTargetProgress(double targetProgressValue) {
        this.targetProgressValue = targetProgressValue;
    }

    public double getCurProgress() {
        return curProgressValue;
    }

    public void setCurProgress(double curProgressValue) {
        this.curProgressValue = curProgressValue;
    }

    private double curProgressValue;

    /**
     * Empty input or invalid JSON gives null. optDouble returns NaN for a missing or non-numeric
     * key, so {"curProgressValue":3} gives current 3.0 and target NaN, and any comparison with NaN
     * is false.
     */
    public static ProgressInfo parse(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            ProgressInfo progressInfo = new ProgressInfo();
            progressInfo.curProgressValue = jsonObject.optDouble("curProgressValue");
            progressInfo.targetProgressValue = jsonObject.optDouble("targetProgressValue");

            return progressInfo;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
