/*
 * Holds red-packet settings read from a flat JSON object whose keys match the field names,
 * including "there". A missing integer becomes 0 and a missing documents value becomes an empty
 * string. getGap is the only accessor that changes its stored value.
 */
package com.to.base.network2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketConfig {
    private int two;
    private int there;
    private int gap;//红包间隔
    private int four;
    private int five;
    private int once;
    private int probability;
    private int currentRedPacketSeq;
    private String documents;

    public int getThere() {
        return there;
    }

    public int getProbability() {
        return probability;
    }

    public int getFour() {
        return four;
    }

    public int getFive() {
        return five;
    }

    public String getDocuments() {
        return documents;
    }

    public int getGap() {
        // Only a negative gap falls back to 60. A gap of 0, which is also what a missing "gap" key
        // gives, is returned unchanged. Example: -5 gives 60, 0 gives 0, 30 gives 30.
        return gap<0?60:gap;
    }

    public int getTwo() {
        return two;
    }

    public int getOnce() {
        return once;
    }

    public int getCurrentRedPacketSeq() {
        return currentRedPacketSeq;
    }

    public void setTwo(int two) {
        this.two = two;
    }

    public void setThere(int there) {
        this.there = there;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setFour(int four) {
        this.four = four;
    }

    public void setFive(int five) {
        this.five = five;
    }

    public void setOnce(int once) {
        this.once = once;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

    public void setCurrentRedPacketSeq(int currentRedPacketSeq) {
        this.currentRedPacketSeq = currentRedPacketSeq;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public static RedPacketConfig fromJson(String json){
        // Null or empty input returns null before any parsing. Malformed JSON is caught below and
        // also returns null.
        if(TextUtils.isEmpty(json)){
            return null;
        }

        try {
            JSONObject jsonObject=new JSONObject(json);
            RedPacketConfig config=new RedPacketConfig();
            config.setCurrentRedPacketSeq(jsonObject.optInt("currentRedPacketSeq"));
            config.setDocuments(jsonObject.optString("documents"));
            config.setFive(jsonObject.optInt("five"));
            config.setFour(jsonObject.optInt("four"));
            config.setGap(jsonObject.optInt("gap"));
            config.setOnce(jsonObject.optInt("once"));
            config.setProbability(jsonObject.optInt("probability"));
            config.setThere(jsonObject.optInt("there"));
            config.setTwo(jsonObject.optInt("two"));

            return config;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
