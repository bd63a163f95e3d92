/*
 * Parses a JSON response into a single cpa flag and reports whether that flag equals "1".
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CpaInfo {

    private String cpa;

    /**
     * optString also turns a numeric 1 into "1", so both forms give true. A missing key gives ""
     * and false.
     */
    public boolean isCpa() {
        return "1".equals(cpa);
    }

    public static CpaInfo parse(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(response);
            CpaInfo cpaInfo = new CpaInfo();
            cpaInfo.cpa = object.optString("cpa");
            return cpaInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
