/*
 * Holds one lottery activity's settings. fromJson fills them from a JSON string, or setters fill
 * them one by one, and the object travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the same fifteen fields in the same order. That
 * shared order is what lets CREATOR rebuild an object from a parcel.
 */
package com.to.base.network2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryActivityConfig implements Parcelable {

    private int id;
    private String appId;
    private String startTime;
    private String endTime;
    /**
     * The activity's on/off flag, read through isStatus. In a parcel it is one byte, 1 for true
     * and 0 for false.
     */
    private boolean status;
    private int addCountLimit;
    private String title;
    private String prizeName;
    private String prizePicUrl;
    private String headerPicUrl;
    private int finishValue;

    private boolean abTest;
    private String abTestStatus;
    private String ruleUrl;

    public String getHeaderPicUrl() {
        return headerPicUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getPrizePicUrl() {
        return prizePicUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isAbTest() {
        return abTest;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizePicUrl(String prizePicUrl) {
        this.prizePicUrl = prizePicUrl;
    }

    public int getId() {
        return id;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setAddCountLimit(int addCountLimit) {
        this.addCountLimit = addCountLimit;
    }

    public int getAddCountLimit() {
        return addCountLimit;
    }

    public String getAppId() {
        return appId;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFinishValue(int finishValue) {
        this.finishValue = finishValue;
    }

    public int getFinishValue() {
        return finishValue;
    }

    public String getTitle() {
        return title;
    }

    public String getAbTestStatus() {
        return abTestStatus;
    }

    public void setAbTestStatus(String abTestStatus) {
        this.abTestStatus = abTestStatus;
    }

    /**
     * Fields stay 0, false or null until they are set. fromJson differs: it gives "" for missing
     * strings.
     */
    public LotteryActivityConfig() {

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor field by field. Add a new field at the same
     * position in both methods, or every later field is read into the wrong slot. For example, if
     * a string were inserted here only, its value would be read into title and shift everything
     * after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.appId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeInt(this.addCountLimit);
        dest.writeString(this.title);
        dest.writeString(this.prizeName);
        dest.writeString(this.prizePicUrl);
        dest.writeString(this.headerPicUrl);
        dest.writeInt(this.finishValue);
        dest.writeByte(this.abTest ? (byte) 1 : (byte) 0);
        dest.writeString(this.abTestStatus);
        dest.writeString(this.ruleUrl);
        dest.writeString(this.footerExplainDesc);
    }

    /**
     * Reads in writeToParcel's order. Any non-zero byte becomes true.
     */
    protected LotteryActivityConfig(Parcel in) {
        this.id = in.readInt();
        this.appId = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.status = in.readByte() != 0;
        this.addCountLimit = in.readInt();
        this.title = in.readString();
        this.prizeName = in.readString();
        this.prizePicUrl = in.readString();
        this.headerPicUrl = in.readString();
        this.finishValue = in.readInt();
        this.abTest = in.readByte() != 0;
        this.abTestStatus = in.readString();
        this.ruleUrl = in.readString();
        this.footerExplainDesc = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays of this class from a parcel. A
     * Parcelable needs it to be unpacked at all.
     */
    public static final Parcelable.Creator<LotteryActivityConfig> CREATOR = new Parcelable.Creator<LotteryActivityConfig>() {
        @Override
        public LotteryActivityConfig createFromParcel(Parcel source) {
            return new LotteryActivityConfig(source);
        }

        @Override
        public LotteryActivityConfig[] newArray(int size) {
            return new LotteryActivityConfig[size];
        }
    };

    /**
     * Returns null for a null or empty string, or for text that is not a JSON object. Missing keys
     * give 0, false or "", never null. optBoolean also accepts the strings "true" and "false" in
     * any case.
     */
    public static LotteryActivityConfig fromJson(String rsp) {
        if (TextUtils.isEmpty(rsp)) {
            return null;
        }
        try {
            LotteryActivityConfig created = new LotteryActivityConfig();
            JSONObject object = new JSONObject(rsp);
            created.id = object.optInt("id");
            created.appId = object.optString("appId");
            created.startTime = object.optString("startTime");
            created.endTime = object.optString("endTime");
            created.status = object.optBoolean("status");
            created.addCountLimit = object.optInt("addCountLimit");
            created.title = object.optString("title");
            created.prizeName = object.optString("prizeName");
            created.prizePicUrl = object.optString("prizePicUrl");
            created.headerPicUrl = object.optString("headerPicUrl");
            created.finishValue = object.optInt("finishValue");
            created.abTest = object.optBoolean("abTest");
            created.abTestStatus = object.optString("abTestStatus");
            created.ruleUrl = object.optString("ruleUrl");
            created.footerExplainDesc = object.optString("footerExplainDesc");
            return created;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    public String getFooterExplainDesc() {
        return footerExplainDesc;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setAbTest(boolean abTest) {
        this.abTest = abTest;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Declared last but handled like every other field: it is written and read last in the parcel
     * and filled by fromJson.
     */
    private String footerExplainDesc;
}
