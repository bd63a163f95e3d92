/*
 * Turns a JSON array string into a list with one IncomeRecord per element, kept in array order.
 */
package com.to.base.network2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PrizeItemList {
    public List<IncomeRecord> items;

    public static PrizeItemList fromJson(String jsonStr){
        if(TextUtils.isEmpty(jsonStr)){
            return null;
        }

        try {
            PrizeItemList prizeItemList=new PrizeItemList();
            // The list exists before parsing, so an empty array gives an empty list, while
            // malformed input returns null rather than a partial list.
            prizeItemList.items=new ArrayList<>();

            JSONArray jsonArray=new JSONArray(jsonStr);
            for(int i=0;i<jsonArray.length();i++){
                // Whatever IncomeRecord.fromJson returns is added without a null check.
                IncomeRecord incomeRecord=IncomeRecord.fromJson(jsonArray.optJSONObject(i));
                prizeItemList.items.add(incomeRecord);
            }

            return prizeItemList;
        } catch (JSONException e) {
            e.printStackTrace();

            return null;
        }
    }
}
