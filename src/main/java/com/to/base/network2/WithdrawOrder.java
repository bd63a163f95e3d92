/*
 * Holds one withdrawal order as returned by the server. fromJson parses text and passes the object
 * to fromJsonObject, which does the field mapping and can also be called directly with an already
 * parsed JSONObject. Missing keys give 0 or empty strings rather than errors. isSuccess is the
 * only accessor that derives a value instead of returning a field.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawOrder {
    private String orderId;//用户提现订单号
    private String income;//提现后预计收入
    private String failErrorMsg;//失败描述
    private String sysUserId;
    /**
     * createdDate, applyTime and finishedTime are raw longs as sent by the server. A missing key
     * gives 0.
     */
    private long createdDate;
    private long applyTime;//申请时间
    private String orderStatusName;//审核状态字符串提示
    /**
     * 订单完成时间
     */
    private long finishedTime;
    /**
     * 订单状态
     */
    private int orderStatus;
    private String gold;
    private String appId;

    /**
     * 从JSON字符串解析订单
     *
     * @return 订单，解析失败时为null
     */
    public static WithdrawOrder fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        // fromJsonObject returns null only for a null argument, which cannot happen here, so null
        // from this method means empty or malformed input.
        try {

            return fromJsonObject(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getIncome() {
        return income;
    }

    public String getFailErrorMsg() {
        return failErrorMsg;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public boolean isSuccess() {
        // Status 2 is the only value counted as success. Any other status, including the 0
        // produced by a missing "orderStatus", gives false.
        return orderStatus == 2;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getGold() {
        return gold;
    }

    public String getAppId() {
        return appId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setFinishedTime(long finishedTime) {
        this.finishedTime = finishedTime;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setFailErrorMsg(String failErrorMsg) {
        this.failErrorMsg = failErrorMsg;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Example: a JSON object with only "orderId" and "orderStatus":2 yields an order with that id,
     * isSuccess true, empty strings for the other text fields, and 0 for all three times.
     */
    public static WithdrawOrder fromJsonObject(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        WithdrawOrder order = new WithdrawOrder();
        order.setAppId(jsonObj.optString("appId"));
        order.setApplyTime(jsonObj.optLong("applyTime"));
        order.setCreatedDate(jsonObj.optLong("createdDate"));
        order.setFailErrorMsg(jsonObj.optString("failErrorMsg"));
        order.setFinishedTime(jsonObj.optLong("finishedTime"));
        order.setGold(jsonObj.optString("gold"));
        order.setIncome(jsonObj.optString("income"));
        order.setOrderId(jsonObj.optString("orderId"));
        order.setOrderStatus(jsonObj.optInt("orderStatus"));
        order.setOrderStatusName(jsonObj.optString("orderStatusName"));
        order.setSysUserId(jsonObj.optString("sysUserId"));
        return order;
    }
}
