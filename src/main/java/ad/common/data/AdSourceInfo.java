/*
 * Wraps an AdsInfo record and picks which of its two ad names applies, based on how recently
 * initialization happened.
 */
package ad.common.data;

import android.text.TextUtils;

import app.ad.sdk.lifecycle.InitTimeTracker;

import com.to.base.network2.AdsInfo;

public class AdSourceInfo {

    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String TYPE_3 = "3";
    public static final String TYPE_4 = "4";
    public static final String TYPE_5 = "5";
    public static final String TYPE_7 = "7";

    private String primaryName;
    private String secondaryName;
    private String fallbackName;

    public AdSourceInfo(AdsInfo info) {
        if (info != null) {
            primaryName = info.getAdsPlatform();
            secondaryName = info.getNewUserAdsId();
            fallbackName = info.getOldUserAdsId();
        }
    }

    public String getPrimaryName() {
        return primaryName;
    }

    /**
     * When both names are set, InitTimeTracker.isInitWithinDay picks secondaryName if true and
     * fallbackName if false; otherwise the non-empty one wins, and if both are empty fallbackName
     * is returned as it is, possibly null.
     */
    public String getName() {
        if (TextUtils.isEmpty(secondaryName)) {
            return fallbackName;
        } else if (TextUtils.isEmpty(fallbackName)) {
            return secondaryName;
        } else {
            return InitTimeTracker.isInitWithinDay() ? secondaryName : fallbackName;
        }
    }
}
