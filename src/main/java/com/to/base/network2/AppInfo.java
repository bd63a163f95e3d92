/*
 * Parses an app configuration JSON string into an AppInfo holding identity, contact and WeChat
 * fields, plus switches read from a nested jsonParam object. Callers get instances from fromJson.
 * It fills the top-level strings through setters and writes the nested switches straight into
 * private fields, most of which have only getters. A null result means the input was empty or not
 * a parseable JSON object.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo {
    private String appId;
    private String companyName;
    private String contactAddress;
    private String contactName;
    private String contactTel;
    private String productName;
    private String wxAppId;
    private String wxAppKey;
    private boolean noticeSw;
    private String noticeText;
    /**
     * Starts at -1 and stays -1 unless agreementCfg is present and carries an agreementSw value,
     * so -1 marks an absent setting rather than an off switch.
     */
    private int agreementSw = -1;
    private String agreementIntro;
    private String privacyAgreementUrl;
    private String serviceAgreementUrl;
    private boolean locationSw;
    private boolean multiRequest;
    private boolean permissionTopTipsSw;

    public void setWxAppKey(String wxAppKey) {
        this.wxAppKey = wxAppKey;
    }

    public String getPrivacyAgreementUrl() {
        return privacyAgreementUrl;
    }

    public String getContactTel() {
        return this.contactTel;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public boolean isLocationSw() {
        return this.locationSw;
    }

    public String getNoticeText() {
        return this.noticeText;
    }

    public boolean isMultiRequest() {
        return this.multiRequest;
    }

    public String getAppId() {
        return this.appId;
    }

    public boolean isNoticeSw() {
        return this.noticeSw;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public int getAgreementSw() {
        return this.agreementSw;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getServiceAgreementUrl() {
        return this.serviceAgreementUrl;
    }

    public String getWxAppId() {
        return this.wxAppId;
    }

    public String getContactAddress() {
        return this.contactAddress;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public boolean isPermissionTopTipsSw() {
        return this.permissionTopTipsSw;
    }

    public String getProductName() {
        return this.productName;
    }

    /**
     * Returns null for null or empty input, and for text that org.json cannot parse as an object;
     * in that case the JSONException is printed and swallowed.
     */
    public static AppInfo fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            AppInfo fromJson = new AppInfo();
            JSONObject jObj = new JSONObject(json);
            // optString yields an empty string, not null, when a key is missing, so absent
            // top-level fields arrive as "".
            fromJson.setAppId(jObj.optString("appId"));
            fromJson.setCompanyName(jObj.optString("companyName"));
            fromJson.setContactAddress(jObj.optString("contactAddress"));
            fromJson.setContactName(jObj.optString("contactName"));
            fromJson.setContactTel(jObj.optString("contactTel"));
            fromJson.setProductName(jObj.optString("productName"));
            fromJson.setWxAppId(jObj.optString("wxAppId"));
            fromJson.setWxAppKey(jObj.optString("wxAppKey"));
            // Every nested group is optional: a missing jsonParam, or a missing group inside it,
            // leaves the matching fields at their defaults of false, null and -1.
            JSONObject jsonParam = jObj.optJSONObject("jsonParam");
            if (jsonParam != null) {
                JSONObject serviceNotice = jsonParam.optJSONObject("serviceSuspensionNotice");
                if (serviceNotice != null) {
                    // noticeSw becomes true only when the value is exactly 1; 0, 2, a missing
                    // value or a non-numeric value all give false, since optInt falls back to 0.
                    int i = 1;
                    if (serviceNotice.optInt("noticeSw") != 1) {
                        i = 0;
                    }
                    fromJson.noticeSw = i != 0;
                    fromJson.noticeText = serviceNotice.optString("noticeText");
                }
                JSONObject agreementCfg = jsonParam.optJSONObject("agreementCfg");
                if (agreementCfg != null) {
                    // The -1 fallback keeps the sentinel when agreementCfg exists but lacks
                    // agreementSw.
                    fromJson.agreementSw = agreementCfg.optInt("agreementSw", -1);
                    fromJson.agreementIntro = agreementCfg.optString("agreementIntro");
                    fromJson.privacyAgreementUrl = agreementCfg.optString("privacyAgreementUrl");
                    fromJson.serviceAgreementUrl = agreementCfg.optString("serviceAgreementUrl");
                }
                // Example: a permissionCfg of {"locationSw":1,"multiRequest":0} sets locationSw
                // true and leaves multiRequest and permissionTopTipsSw false, because each is true
                // only for a value of 1.
                JSONObject permissionCfg = jsonParam.optJSONObject("permissionCfg");
                if (permissionCfg != null) {
                    fromJson.locationSw = permissionCfg.optInt("locationSw") == 1;
                    fromJson.multiRequest = permissionCfg.optInt("multiRequest") == 1;
                    fromJson.permissionTopTipsSw = permissionCfg.optInt("permissionTopTipsSw") == 1;
                }
            }
            return fromJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getWxAppKey() {
        return this.wxAppKey;
    }

    public String getContactName() {
        return this.contactName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAgreementIntro() {
        return this.agreementIntro;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
