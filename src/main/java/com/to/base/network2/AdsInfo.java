/*
 * Holds one ad configuration entry built from a JSON object by parse and decides which of two ad
 * ids to use. getAdsId chooses between the new-user and old-user ids and consults InitTimeTracker
 * only when both are present. isSelectedPlatform tests the platform code against a fixed set of
 * three values.
 */
package com.to.base.network2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.ad.sdk.lifecycle.InitTimeTracker;

public class AdsInfo {

    private String id;

    private String adsPlatform;

    private String newUserAdsId;

    private String oldUserAdsId;

    private String b1;

    private String b2;

    private String b3;

    private String b4;

    private String b5;

    private String extra;

    public String getExtra() {
        return extra;
    }

    public String getB5() {
        return b5;
    }

    public String getB2() {
        return b2;
    }

    public String getOldUserAdsId() {
        return oldUserAdsId;
    }

    public String getB1() {
        return b1;
    }

    public String getAdsPlatform() {
        return adsPlatform;
    }

    public String getNewUserAdsId() {
        return newUserAdsId;
    }

    /**
     * True only for the exact strings "1", "4" or "7". A null or empty platform gives false, and a
     * numeric JSON value still matches because optString turns it into text.
     */
    public boolean isSelectedPlatform() {
        return "1".equals(adsPlatform) ||
                "4".equals(adsPlatform) ||
                "7".equals(adsPlatform);
    }


    public String getB3() {
        return b3;
    }

    public String getId() {
        return id;
    }

    public String getB4() {
        return b4;
    }

    /**
     * An empty or null id on one side lets the other side win outright, so new "" and old "X"
     * returns "X". With both set, the new-user id is returned when
     * InitTimeTracker.isInitWithinDay() is true, otherwise the old-user id. If both are empty, the
     * old-user value is returned as it is.
     */
    public String getAdsId() {
        if (TextUtils.isEmpty(newUserAdsId)) {
            return oldUserAdsId;
        }
        if (TextUtils.isEmpty(oldUserAdsId)) {
            return newUserAdsId;
        }

        return InitTimeTracker.isInitWithinDay() ? newUserAdsId : oldUserAdsId;
    }


    /**
     * Debug text in brace form; null fields print as "null" because StringBuilder appends that for
     * null references.
     */
    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("id:").append(id);
        sb.append(",adsPlatform:").append(adsPlatform);
        sb.append(",newUserAdsId:").append(newUserAdsId);
        sb.append(",oldUserAdsId:").append(oldUserAdsId);
        sb.append(",b1:").append(b1);
        sb.append(",b2:").append(b2);
        sb.append(",b3:").append(b3);
        sb.append(",b4:").append(b4);
        sb.append(",b5:").append(b5);
        sb.append(",extra:").append(extra);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Null input gives null. Every field is read with optString, so absent keys become empty
     * strings rather than null.
     */
    public static AdsInfo parse(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        AdsInfo info = new AdsInfo();
        info.id = jo.optString("id");
        info.adsPlatform = jo.optString("adsPlatform");
        info.newUserAdsId = jo.optString("newUserAdsId");
        info.oldUserAdsId = jo.optString("oldUserAdsId");
        info.b1 = jo.optString("b1");
        info.b2 = jo.optString("b2");
        info.b3 = jo.optString("b3");
        info.b4 = jo.optString("b4");
        info.b5 = jo.optString("b5");
        info.extra = jo.optString("extra");
        return info;
    }
}
