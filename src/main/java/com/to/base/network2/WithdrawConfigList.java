/*
 * Decodes a JSON array string into a list of withdraw configuration entries.
 */
package com.to.base.network2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WithdrawConfigList {
    /**
     * Null on an instance made directly; parse always sets it to a new list.
     */
    public List<WithdrawConfigBean> items;


    /**
     * Null for empty input or for text that is not a JSON array. Each element goes through
     * optJSONObject, which gives null for a non-object element. Whatever
     * WithdrawConfigBean.fromJson returns is added, so the list keeps the array's length.
     */
    public static WithdrawConfigList parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            WithdrawConfigList ret = new WithdrawConfigList();
            ret.items = new ArrayList<>();
            JSONArray arr = new JSONArray(str);
            for (int i = 0; i < arr.length(); i++) {
                WithdrawConfigBean item = WithdrawConfigBean.fromJson(arr.optJSONObject(i));
                ret.items.add(item);
            }
            return ret;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
