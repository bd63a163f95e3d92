/*
 * Wraps a list of strings decoded from a JSON array string.
 */
package com.to.base.network2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class StringList {

    /**
     * Starts empty and is public and mutable.
     */
    public List<String> items = new ArrayList<>();



    /**
     * Null for empty input or for text that is not a JSON array. Each element is converted with
     * optString, so ["a",1] becomes "a" and "1".
     */
    public static StringList parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            StringList ret = new StringList();
            JSONArray arr = new JSONArray(str);
            for (int i = 0; i < arr.length(); i++) {
                ret.items.add(arr.optString(i));
            }
            return ret;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
