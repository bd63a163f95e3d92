/*
 * Builds an income entry from a JSON object by copying seven fields. setStatus is its only setter.
 */
package com.to.base.network2;

import org.json.JSONObject;

public class IncomeRecord {

    private int dayNum;
    private double income;
    private String statusName;
    private String recordId;
    private int status;
    private String documents;
    private String appId;

    /**
     * Returns null only for a null object. Missing keys give 0 or "", and a missing income gives
     * NaN because NaN is optDouble's default. The JSON key "id" is stored as recordId.
     */
    public static IncomeRecord fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        IncomeRecord incomeRecord = new IncomeRecord();
        incomeRecord.appId = json.optString("appId");
        incomeRecord.dayNum = json.optInt("dayNum");
        incomeRecord.documents = json.optString("documents");
        incomeRecord.recordId = json.optString("id");
        incomeRecord.income = json.optDouble("income");
        incomeRecord.status = json.optInt("status");
        incomeRecord.statusName = json.optString("statusName");
        return incomeRecord;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getDocuments() {
        return documents;
    }

    public int getDayNum() {
        return dayNum;
    }

    public double getIncome() {
        return income;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getAppId() {
        return appId;
    }
}
