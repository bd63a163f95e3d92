/*
 * Holds the server's reply to a withdrawal request and can be passed between Android components as
 * a Parcelable. fromJson fills it from a JSON object string. writeToParcel and the protected
 * Parcel constructor must keep the same field order and types. CREATOR is the entry point Android
 * uses to rebuild instances from a Parcel.
 */
package com.to.base.network2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawApplyResult implements Parcelable {
    private int isPoll;//是否需要轮询订单结果 0-不需要；1-需要
    private String orderId;//用户提现订单号
    private int pollNum;//轮询间隔
    private String income;//提现后预计收入
    private long applyTime;//申请时间
    private int orderStatus;//订单状态
    private String orderStatusName;//审核状态字符串提示

    /**
     * Needed because the Parcel constructor is the only other constructor, and fromJson builds an
     * empty object and fills it through setters.
     */
    public WithdrawApplyResult() {
    }

    public static WithdrawApplyResult fromJson(String json){
        if(TextUtils.isEmpty(json)){
            return null;
        }

        try {
            JSONObject jsonObject=new JSONObject(json);
            WithdrawApplyResult withdrawApplyResult=new WithdrawApplyResult();
            // Missing integer and long keys become 0 and missing strings become empty strings, so
            // a reply without "isPoll" is treated as not needing polling.
            withdrawApplyResult.setIsPoll(jsonObject.optInt("isPoll"));
            withdrawApplyResult.setOrderId(jsonObject.optString("orderId"));
            withdrawApplyResult.setPollNum(jsonObject.optInt("pollNum"));
            withdrawApplyResult.setIncome(jsonObject.optString("income"));
            withdrawApplyResult.setApplyTime(jsonObject.optLong("applyTime"));
            withdrawApplyResult.setOrderStatus(jsonObject.optInt("orderStatus"));
            withdrawApplyResult.setOrderStatusName(jsonObject.optString("orderStatusName"));

            return withdrawApplyResult;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isPoll() {
        // True only for 1. A 0, a missing key, or any other number means no polling.
        return isPoll ==1;
    }

    public int getPollNum() {
        return pollNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setIsPoll(int isPoll) {
        this.isPoll = isPoll;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors. Every field is an int, long or String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor exactly. Adding a
        // field means adding it at the same position in both places, or every later field is read
        // from the wrong slot.
        dest.writeInt(this.isPoll);
        dest.writeString(this.orderId);
        dest.writeInt(this.pollNum);
        dest.writeString(this.income);
        dest.writeLong(this.applyTime);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.orderStatusName);
    }

    protected WithdrawApplyResult(Parcel in) {
        // Reads in the same order writeToParcel writes: int, String, int, String, long, int,
        // String.
        this.isPoll = in.readInt();
        this.orderId = in.readString();
        this.pollNum = in.readInt();
        this.income = in.readString();
        this.applyTime = in.readLong();
        this.orderStatus = in.readInt();
        this.orderStatusName = in.readString();
    }

    /**
     * Android needs a public static CREATOR to unparcel this type. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<WithdrawApplyResult> CREATOR = new Creator<WithdrawApplyResult>() {
        @Override
        public WithdrawApplyResult createFromParcel(Parcel source) {
            return new WithdrawApplyResult(source);
        }

        @Override
        public WithdrawApplyResult[] newArray(int size) {
            return new WithdrawApplyResult[size];
        }
    };

    public void setPollNum(int pollNum) {
        this.pollNum = pollNum;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
