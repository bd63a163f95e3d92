/*
 * Parses a check-in response into a flag for whether the user has checked in today and a list of
 * SignInRecord entries ordered by ascending day.
 */
package com.to.base.network2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckInConfig {
    public List<SignInRecord> checkInList;
    public boolean checkedInToday;

    public static CheckInConfig fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            CheckInConfig fromJson = new CheckInConfig();
            fromJson.checkInList = new ArrayList<>();
            JSONObject jObj = new JSONObject(json);
            fromJson.checkedInToday = jObj.optBoolean("toadyIsCheckIn");
            // getJSONArray throws when checkInConfigList is missing or not an array, so such input
            // makes fromJson print the error and return null instead of an empty list.
            JSONArray checkInConfigList = jObj.getJSONArray("checkInConfigList");
            for (int i = 0; i < checkInConfigList.length(); i++) {
                // Entries that SignInRecord.fromJson turns into null are dropped.
                SignInRecord record = SignInRecord.fromJson(checkInConfigList.optJSONObject(i));
                if (record != null) {
                    fromJson.checkInList.add(record);
                }
            }
            Collections.sort(fromJson.checkInList, new Comparator<SignInRecord>() {
                @Override
                public int compare(SignInRecord record, SignInRecord record2) {
                    // Subtracting the days sorts by ascending getDay(); for example, days 3, 1, 2
                    // become 1, 2, 3.
                    return record.getDay() - record2.getDay();
                }
            });
            return fromJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
