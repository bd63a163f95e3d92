/*
 * Turns a JSON array string into a list of LotteryPrizeConfigBean, keeping array order.
 */
package com.to.base.network2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PrizeList {
    public List<LotteryPrizeConfigBean> prizes;

    public static PrizeList fromJson(String jsonData){
        if(TextUtils.isEmpty(jsonData)){
            return null;
        }

        try {
            PrizeList prizeList=new PrizeList();
            prizeList.prizes=new ArrayList<>();
            JSONArray jsonArray=new JSONArray(jsonData);
            for(int i=0;i<jsonArray.length();i++){
                LotteryPrizeConfigBean prize=LotteryPrizeConfigBean.fromJson(jsonArray.optJSONObject(i));
                // Null results are dropped, so the list can be shorter than the array. Example: a
                // 5-element array with one unparsable entry gives 4 prizes.
                if(prize!=null){
                    prizeList.prizes.add(prize);
                }
            }

            // An empty array gives an empty list. Null, empty or malformed input returns null.
            return prizeList;
        } catch (JSONException e) {
            e.printStackTrace();

            return  null;
        }
    }
}
