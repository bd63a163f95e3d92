/*
 * Parses a JSON array string into a list of WithdrawOrder objects, one per array element.
 */
package com.to.base.network2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ItemList {
    public List<WithdrawOrder> items;

    public static ItemList fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            ItemList itemList = new ItemList();
            itemList.items = new ArrayList<>();
            // The input must be a top-level JSON array; an object or malformed text throws, and
            // fromJson then returns null.
            JSONArray jsonArr = new JSONArray(json);
            for (int i = 0; i < jsonArr.length(); i++) {
                WithdrawOrder withdrawOrder = WithdrawOrder.fromJsonObject(jsonArr.optJSONObject(i));
                // Each element is added exactly as WithdrawOrder.fromJsonObject returns it,
                // without null filtering, so the list keeps the array's length and order.
                itemList.items.add(withdrawOrder);
            }
            return itemList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
