/*
 * Turns a JSON response string into an agreement state that holds a consent code, a remark and two
 * agreement URLs; parse is the only code that fills the fields, and the getters read them back.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementStatus {

    private int agreementStatus;
    private String remark;
    private String privacyAgreementUrl;
    private String serviceAgreementUrl;

    /**
     * Only the value 1 counts as agreed. A missing agreementStatus key parses as 0, so it reads as
     * not agreed.
     */
    public boolean isAgreed() {
        return agreementStatus == 1;
    }

    public String getServiceAgreementUrl() {
        return serviceAgreementUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrivacyAgreementUrl() {
        return privacyAgreementUrl;
    }

    /**
     * Returns null for a null or empty string, and for text that is not a JSON object. Missing
     * keys give 0 or an empty string, not null.
     */
    public static AgreementStatus parse(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(response);
            AgreementStatus status = new AgreementStatus();
            status.agreementStatus = object.optInt("agreementStatus");
            status.remark = object.optString("remark");
            status.privacyAgreementUrl = object.optString("privacyAgreementUrl");
            status.serviceAgreementUrl = object.optString("serviceAgreementUrl");
            return status;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
