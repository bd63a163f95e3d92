/*
 * Holds the tracing details of one ad event, such as source, platform, scene, position, trace ids
 * and eCPM, filled once through AdTraceInfoBuilder and read through getters. toString turns the
 * fields that are set into a JSON string for logging. Two getters derive their values instead of
 * returning a field directly: an eCPM level taken from the attached ATAdInfo, and a callback trace
 * id that falls back to the main trace id.
 */
package ad.common.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTraceInfo {

    private String adSource;
    private String adSourceAdId;
    private String adPlatform;
    private String adPlatformAdId;
    private String adScene;
    private String extraInfo;
    private String adTraceId;
    /**
     * Optional; when present it supplies getEcpmLevel and is embedded in toString in its own
     * string form.
     */
    private ATAdInfo atAdInfo;
    /**
     * 0 when never set; toString treats any value not above 0 as absent.
     */
    private double ecpm;
    private String adPosId;
    private String adEntrance;
    private String callbackAdTraceId;

    public String getAdSource() {
        return adSource;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getAdPlatformAdId() {
        return adPlatformAdId;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public String getAdEntrance() {
        return adEntrance;
    }

    public String getAdTraceId() {
        return adTraceId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getAdSourceAdId() {
        return adSourceAdId;
    }

    public String getAdScene() {
        return adScene;
    }

    public ATAdInfo getAtAdInfo() {
        return atAdInfo;
    }

    public double getEcpm() {
        return ecpm;
    }

    /**
     * Returns -1 when no ATAdInfo is attached; otherwise it passes that object's own level through
     * unchanged.
     */
    public int getEcpmLevel() {
        return atAdInfo != null ? atAdInfo.getEcpmLevel() : -1;
    }

    /**
     * Empty and null callbackAdTraceId are both treated as unset, e.g. callback "" with trace "t1"
     * returns "t1"; if both are unset, adTraceId is returned, possibly null.
     */
    public String getCallbackAdTraceId() {
        return !TextUtils.isEmpty(callbackAdTraceId) ? callbackAdTraceId : adTraceId;
    }

    @NonNull
    @Override
    public String toString() {
        // Only non-empty strings are written, so a null or "" field leaves its key out entirely
        // instead of writing null; extraInfo is never written.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(this.adTraceId)) {
                jsonObject.put("adTraceId", this.adTraceId);
            }
            if (!TextUtils.isEmpty(this.adSource)) {
                jsonObject.put("adSource", this.adSource);
            }
            if (!TextUtils.isEmpty(this.adSourceAdId)) {
                jsonObject.put("adSourceAdId", this.adSourceAdId);
            }
            if (!TextUtils.isEmpty(this.adPlatform)) {
                jsonObject.put("adPlatform", this.adPlatform);
            }
            if (!TextUtils.isEmpty(this.adPlatformAdId)) {
                jsonObject.put("adPlatformAdId", this.adPlatformAdId);
            }
            if (!TextUtils.isEmpty(this.adScene)) {
                jsonObject.put("adScene", this.adScene);
            }
            if (!TextUtils.isEmpty(this.adPosId)) {
                jsonObject.put("adPosId", this.adPosId);
            }
            if (!TextUtils.isEmpty(this.adEntrance)) {
                jsonObject.put("adEntrance", this.adEntrance);
            }
            if (!TextUtils.isEmpty(this.callbackAdTraceId)) {
                jsonObject.put("callbackAdTraceId", this.callbackAdTraceId);
            }
            // A zero or negative eCPM is skipped like an unset one, so a real 0 cannot be told
            // apart from a missing value in the output.
            if (ecpm > 0) {
                jsonObject.put("ecpm", ecpm);
            }
            if (atAdInfo != null) {
                jsonObject.put("atAdInfo", atAdInfo.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Builder fields mirror those of AdTraceInfo; unset ones stay null, or 0 for ecpm, and each
     * with method replaces its value and returns this for chaining.
     */
    public static class AdTraceInfoBuilder {
        private String adSource;
        private String adSourceAdId;
        private String adPlatform;
        private String adPlatformAdId;
        private String adPosId;
        private String adScene;
        private String adTraceId;
        private String extraInfo;
        private ATAdInfo atAdInfo;
        private double ecpm;
        private String adEntrance;
        private String callbackAdTraceId;

        public AdTraceInfoBuilder withAdSourceAdId(String adSourceAdId) {
            this.adSourceAdId = adSourceAdId;
            return this;
        }

        public AdTraceInfoBuilder withAdSource(String adSource) {
            this.adSource = adSource;
            return this;
        }

        public AdTraceInfoBuilder withAdPosId(String adPosId) {
            this.adPosId = adPosId;
            return this;
        }

        public AdTraceInfoBuilder withAdPlatformAdId(String adPlatformAdId) {
            this.adPlatformAdId = adPlatformAdId;
            return this;
        }

        public AdTraceInfoBuilder withAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
            return this;
        }

        public AdTraceInfoBuilder withCallbackAdTraceId(String callbackAdTraceId) {
            this.callbackAdTraceId = callbackAdTraceId;
            return this;
        }

        public AdTraceInfoBuilder withAdScene(String adScene) {
            this.adScene = adScene;
            return this;
        }

        public AdTraceInfoBuilder withAdTraceId(String adTraceId) {
            this.adTraceId = adTraceId;
            return this;
        }

        public AdTraceInfoBuilder withExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public AdTraceInfoBuilder withAtAdInfo(ATAdInfo atAdInfo) {
            this.atAdInfo = atAdInfo;
            return this;
        }

        public AdTraceInfoBuilder withEcpm(double ecpm) {
            this.ecpm = ecpm;
            return this;

        }

        public AdTraceInfoBuilder withAdEntrance(String adEntrance) {
            this.adEntrance = adEntrance;
            return this;
        }

        /**
         * Copies each builder field into a new AdTraceInfo, so the builder can be changed and
         * reused without affecting objects already built; the ATAdInfo is shared by reference.
         */
        public AdTraceInfo build() {
            AdTraceInfo adTraceInfo = new AdTraceInfo();
            adTraceInfo.adSource = adSource;
            adTraceInfo.adSourceAdId = adSourceAdId;
            adTraceInfo.adPlatform = adPlatform;
            adTraceInfo.adPlatformAdId = adPlatformAdId;
            adTraceInfo.adScene = adScene;
            adTraceInfo.extraInfo = extraInfo;
            adTraceInfo.atAdInfo = atAdInfo;
            adTraceInfo.adTraceId = adTraceId;
            adTraceInfo.ecpm = ecpm;
            adTraceInfo.adPosId = adPosId;

            adTraceInfo.adEntrance = adEntrance;
            adTraceInfo.callbackAdTraceId = callbackAdTraceId;
            return adTraceInfo;
        }
    }
}
