/*
 * Holds an app user's account ids, WeChat profile fields, timestamps and a nested wallet record,
 * and converts them to and from JSON text. toJson writes the same keys that fromJson reads, and
 * the wallet goes under "payUserRedpacketInfoBo". The seven-argument constructor fills only the
 * ids and profile fields; the dates and wallet stay null until set.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private String appId;

    private String appUserId;

    private String sysUserId;

    private String wechatHeadImgurl;

    private String wechatNickname;

    private String wechatOpenId;

    private String wechatUnionId;

    private String              createdDate;
    private UserWalletInfo      redpacketInfo;
    private String              updatedDate;


    /**
     * The third argument fills sysUserId.
     */
    public UserInfo(String appId, String appUserId, String sysId, String wechatHeadImgurl, String wechatNickname, String wechatOpenId, String wechatUnionId) {
        this.appId = appId;
        this.appUserId = appUserId;
        this.sysUserId = sysId;
        this.wechatHeadImgurl = wechatHeadImgurl;
        this.wechatNickname = wechatNickname;
        this.wechatOpenId = wechatOpenId;
        this.wechatUnionId = wechatUnionId;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    /**
     * Returns null only if JSONObject.put throws. In Android's org.json, put with a null value
     * removes the key, so null fields are left out of the output rather than written as JSON null.
     * The wallet is nested as whatever its own toJson returns.
     */
    public String toJson() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("appId", appId);
            jo.put("appUserId", appUserId);
            jo.put("sysUserId", sysUserId);
            jo.put("wechatHeadImgurl", wechatHeadImgurl);
            jo.put("wechatNickname", wechatNickname);
            jo.put("wechatOpenId", wechatOpenId);
            jo.put("wechatUnionId", wechatUnionId);
            jo.put("createdDate", createdDate);
            jo.put("updatedDate", updatedDate);
            jo.put("payUserRedpacketInfoBo", redpacketInfo == null ? null : redpacketInfo.toJson());
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    public String getCreatedDate() {
        return createdDate;
    }

    public String getAppUserId() {
        return appUserId;
    }


    public UserWalletInfo getRedpacketInfo() {
        return redpacketInfo;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getWechatUnionId() {
        return wechatUnionId;
    }

    public String getWechatHeadImgurl() {
        return wechatHeadImgurl;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * No-argument form used by fromJson; every field stays null until set.
     */
    public UserInfo() {

    }

    /**
     * Null for empty input or for text that is not a JSON object. Absent keys become empty
     * strings, unlike the null fields a constructor leaves. The wallet entry is read with
     * optString, which gives a nested object's JSON text, or an empty string when the key is
     * missing. That text is then passed to UserWalletInfo.fromJson.
     */
    public static UserInfo fromJson(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            UserInfo ret = new UserInfo();
            JSONObject jo = new JSONObject(str);
            ret.setAppId(jo.optString("appId"));
            ret.setAppUserId(jo.optString("appUserId"));
            ret.setSysUserId(jo.optString("sysUserId"));
            ret.setWechatHeadImgurl(jo.optString("wechatHeadImgurl"));
            ret.setWechatNickname(jo.optString("wechatNickname"));
            ret.setWechatOpenId(jo.optString("wechatOpenId"));
            ret.setWechatUnionId(jo.optString("wechatUnionId"));
            ret.setCreatedDate(jo.optString("createdDate"));
            ret.setUpdatedDate(jo.optString("updatedDate"));
            UserWalletInfo u = UserWalletInfo.fromJson(jo.optString("payUserRedpacketInfoBo"));
            ret.setRedpacketInfo(u);
            return ret;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }

    public void setWechatHeadImgurl(String wechatHeadImgurl) {
        this.wechatHeadImgurl = wechatHeadImgurl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setRedpacketInfo(UserWalletInfo redpacketInfo) {
        this.redpacketInfo = redpacketInfo;
    }
}
