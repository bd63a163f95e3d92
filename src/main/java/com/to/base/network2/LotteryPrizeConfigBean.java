/*
 * Holds one prize's settings: name, picture, type, target type, value and owning activity.
 * fromJson builds it from a JSON object, and the Parcel constructor rebuilds it from a parcel.
 * Both parcel directions use the order activityId, id, name, picUrl, targetType, type, value.
 */
package com.to.base.network2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Description:奖品配置
 */

public class LotteryPrizeConfigBean implements Parcelable {

    private int id;
    /**
     * 奖品名称
     */
    private String name;
    /**
     * 奖品图
     */
    private String picUrl;
    private int type;
    /**
     * 活动ID
     */
    private int activityId;
    private int targetType;
    private double value;

    /**
     * Must read in exactly writeToParcel's order. value is read with readDouble to match
     * writeDouble.
     */
    protected LotteryPrizeConfigBean(Parcel in) {
        activityId = in.readInt();
        id = in.readInt();
        name = in.readString();
        picUrl = in.readString();
        targetType = in.readInt();
        type = in.readInt();
        value = in.readDouble();
    }

    public LotteryPrizeConfigBean() {
    }


    public static final Parcelable.Creator<LotteryPrizeConfigBean> CREATOR = new Parcelable.Creator<LotteryPrizeConfigBean>() {
        @Override
        public LotteryPrizeConfigBean createFromParcel(Parcel source) {
            return new LotteryPrizeConfigBean(source);
        }

        @Override
        public LotteryPrizeConfigBean[] newArray(int size) {
            return new LotteryPrizeConfigBean[size];
        }
    };

    public double getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getActivityId() {
        return activityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this in step with the Parcel constructor. A field added, removed or moved here must
     * change there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.activityId);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.picUrl);
        dest.writeInt(this.targetType);
        dest.writeInt(this.type);
        dest.writeDouble(this.value);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Takes an int, so this setter can only store whole values. fromJson and the parcel can carry
     * fractions such as 0.5.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null only for null input. Missing ints become 0, missing strings become "", and a
     * missing value becomes NaN from optDouble.
     */
    public static LotteryPrizeConfigBean fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        LotteryPrizeConfigBean lotteryPrize = new LotteryPrizeConfigBean();
        lotteryPrize.activityId = json.optInt("activityId");
        lotteryPrize.id = json.optInt("id");
        lotteryPrize.name = json.optString("name");
        lotteryPrize.picUrl = json.optString("picUrl");
        lotteryPrize.targetType = json.optInt("targetType");
        lotteryPrize.type = json.optInt("type");
        lotteryPrize.value = json.optDouble("value");
        return lotteryPrize;
    }
}
