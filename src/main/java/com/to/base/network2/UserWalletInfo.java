/*
 * Holds a user's wallet and check-in state, with fromJson to build it from a JSON object string
 * and toJson to write it back. The two methods use the same key names, so toJson output can be
 * parsed again by fromJson. Amounts are kept as strings, except leftCost, which is a double.
 * Missing string keys become empty strings and missing numbers become 0.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserWalletInfo {
    private String currentRedpacket;
    private String appId;
    private String leftGold;
    private String sysUserId;
    private String leftRedpacket;
    private int isNewUserRedPacket;
    private int currentRedPacketSeq;
    /**
     * Stored in JSON under "continuousChekcinDays", and isTodayCheckin under "isTodayChekcin".
     * Both fromJson and toJson use these spellings, so changing one side alone breaks the round
     * trip.
     */
    private int continuousCheckinDays;
    private int isTodayCheckin;
    private String appUserId;
    private int isNewUserWithdraw;
    private int totalCheckinDays;
    /**
     * leftCost, newLeftRedpacket, newSumRedpacket and totalLoginDays have no setters. Only
     * fromJson assigns them, by direct field access.
     */
    private double leftCost;
    private String newLeftRedpacket;
    private String newSumRedpacket;
    private int totalLoginDays;

    public int getIsTodayCheckin() {
        return isTodayCheckin;
    }

    public int getIsNewUserWithdraw() {
        return isNewUserWithdraw;
    }

    public void setLeftGold(String leftGold) {
        this.leftGold = leftGold;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public int getCurrentRedPacketSeq() {
        return currentRedPacketSeq;
    }

    public void setIsNewUserWithdraw(int isNewUserWithdraw) {
        this.isNewUserWithdraw = isNewUserWithdraw;
    }

    public String getLeftRedpacket() {
        return leftRedpacket;
    }

    public int getTotalCheckinDays() {
        return totalCheckinDays;
    }

    /**
     * Writes all sixteen fields. JSONObject.put drops a key whose value is null, so string fields
     * that were never set are left out instead of written as null.
     */
    public String toJson() {
        try {
            JSONObject jsonObject =new JSONObject();
            jsonObject.put("appId", appId);
            jsonObject.put("appUserId", appUserId);
            jsonObject.put("sysUserId", sysUserId);
            jsonObject.put("leftRedpacket", leftRedpacket);
            jsonObject.put("leftGold", leftGold);
            jsonObject.put("isNewUserRedPacket", isNewUserRedPacket);
            jsonObject.put("currentRedpacket", currentRedpacket);
            jsonObject.put("continuousChekcinDays", continuousCheckinDays);
            jsonObject.put("isTodayChekcin", isTodayCheckin);
            jsonObject.put("isNewUserWithdraw", isNewUserWithdraw);
            jsonObject.put("totalCheckinDays", totalCheckinDays);
            jsonObject.put("currentRedPacketSeq", currentRedPacketSeq);
            // put throws JSONException for a NaN or infinite double. The catch then makes toJson
            // return null instead of a partial object.
            jsonObject.put("leftCost", leftCost);
            jsonObject.put("newLeftRedpacket", newLeftRedpacket);
            jsonObject.put("newSumRedpacket", newSumRedpacket);
            jsonObject.put("totalLoginDays", totalLoginDays);

            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getLeftGold() {
        return leftGold;
    }

    public String getNewLeftRedpacket() {
        return newLeftRedpacket;
    }

    public void setLeftRedpacket(String leftRedpacket) {
        this.leftRedpacket = leftRedpacket;
    }

    public int getTotalLoginDays() {
        return totalLoginDays;
    }

    public double getLeftCost() {
        return leftCost;
    }

    public String getNewSumRedpacket() {
        return newSumRedpacket;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public int getContinuousCheckinDays() {
        return continuousCheckinDays;
    }

    public void setIsNewUserRedPacket(int isNewUserRedPacket) {
        this.isNewUserRedPacket = isNewUserRedPacket;
    }

    public void setCurrentRedpacket(String currentRedpacket) {
        this.currentRedpacket = currentRedpacket;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setCurrentRedPacketSeq(int currentRedPacketSeq) {
        this.currentRedPacketSeq = currentRedPacketSeq;
    }

    public String getAppId() {
        return appId;
    }

    public int getIsNewUserRedPacket() {
        return isNewUserRedPacket;
    }

    public void setIsTodayCheckin(int isTodayCheckin) {
        this.isTodayCheckin = isTodayCheckin;
    }

    public void setTotalCheckinDays(int totalCheckinDays) {
        this.totalCheckinDays = totalCheckinDays;
    }

    public void setContinuousCheckinDays(int continuousCheckinDays) {
        this.continuousCheckinDays = continuousCheckinDays;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCurrentRedpacket() {
        return currentRedpacket;
    }

    /**
     * Null or empty input returns null. Otherwise every key is optional: a missing key never fails
     * the parse and just leaves the field at its default.
     */
    public static UserWalletInfo fromJson(String json){
        if(TextUtils.isEmpty(json)){
            return null;
        }
        try {
            UserWalletInfo userWalletInfo=new UserWalletInfo();

            JSONObject jsonObject=new JSONObject(json);
            userWalletInfo.setAppId(jsonObject.optString("appId"));
            userWalletInfo.setAppUserId(jsonObject.optString("appUserId"));
            userWalletInfo.setLeftRedpacket(jsonObject.optString("leftRedpacket"));
            userWalletInfo.setLeftGold(jsonObject.optString("leftGold"));
            userWalletInfo.setSysUserId(jsonObject.optString("sysUserId"));
            userWalletInfo.setIsNewUserRedPacket(jsonObject.optInt("isNewUserRedPacket"));
            userWalletInfo.setCurrentRedpacket(jsonObject.optString("currentRedpacket"));
            userWalletInfo.setContinuousCheckinDays(jsonObject.optInt("continuousChekcinDays"));
            userWalletInfo.setIsTodayCheckin(jsonObject.optInt("isTodayChekcin"));
            userWalletInfo.setIsNewUserWithdraw(jsonObject.optInt("isNewUserWithdraw"));
            userWalletInfo.setTotalCheckinDays(jsonObject.optInt("totalCheckinDays"));
            userWalletInfo.setCurrentRedPacketSeq(jsonObject.optInt("currentRedPacketSeq"));
            // optDouble with fallback 0 keeps leftCost at 0 when the key is absent or not a
            // number, instead of the NaN the one-argument form would give.
            userWalletInfo.leftCost=jsonObject.optDouble("leftCost", 0);
            userWalletInfo.newLeftRedpacket=jsonObject.optString("newLeftRedpacket");
            userWalletInfo.newSumRedpacket=jsonObject.optString("newSumRedpacket");
            userWalletInfo.totalLoginDays=jsonObject.optInt("totalLoginDays");

            return userWalletInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when the JSON text is malformed, since the try block returns on success.
        return null;
    }
}
